/*
 * Each section's template id is its view type. The constructor registers a layout per type, and
 * convert maps the type back and fills the card from the section's first entry. A missing list is
 * handled: with a null or empty list the first entry is null, the intro falls back to empty text,
 * the price shows as free and the badge hides. The cover and badge helpers both accept that
 * possibly null first entry.
 */
package com.cyredex.smart.module.course.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.persistence.Fee;
import com.cyredex.smart.databinding.ItemParentUniversityMenuAlbum1Binding;
import com.cyredex.smart.databinding.ItemParentUniversityMenuAlbum2Binding;
import com.cyredex.smart.databinding.ItemParentUniversityMenuCourseBinding;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

/**
 * 育儿大学菜单列表：one card per section, showing the section's name with its first entry's cover,
 * intro and fee. Course sections (templates 15xxxx) and album sections (14xxxx) pass clicks on
 * their right-hand part (rl_right_layout) to the owner's child click listener; other sections only
 * show their name and entry count.
 */
public class ParentUniversityMenuListAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {

    private Activity mActivity;

    public ParentUniversityMenuListAdapter(List<ListenBooksBean> data, Activity activity) {
        super(data);
        this.mActivity = activity;
        if (data != null) {
            for (ListenBooksBean bean : data) {
                addItemType(bean.getItemType(), getLayoutId(bean.getItemType()));
            }
        }
    }

    /**
     * No id is given its own case here. For example, 150001 gives the course card, 140003 the
     * album card, and any other prefix, such as 13, the simple card.
     */
    private static int getLayoutId(int templetId) {
        // 模板id前两位：15 课程，14 专辑
        switch (templetId / 10000) {
            case 15:
                return R.layout.item_parent_university_menu_course;
            case 14:
                return R.layout.item_parent_university_menu_album_2;
            default:
                return R.layout.item_parent_university_menu_album_1;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean item) {
        List<ListenBooksBean.ItemsBean> items = item.getItems();
        // first is null when the list is null or empty. count is 0 for a null list and also for an
        // empty one. For example, a section with three entries shows entry 0's cover and intro and
        // a count of 3.
        ListenBooksBean.ItemsBean first = items == null || items.isEmpty() ? null : items.get(0);
        int count = items == null ? 0 : items.size();
        int layoutId = getLayoutId(helper.getItemViewType());
        if (layoutId == R.layout.item_parent_university_menu_course) {
            ItemParentUniversityMenuCourseBinding binding = ItemParentUniversityMenuCourseBinding.bind(helper.itemView);
            binding.title.setText(item.getName());
            cover(binding.ivImg, first);
            binding.content.setText(first == null ? "" : first.getIntro());
            mark(binding.tvMark, first);
            // The count is followed by the course unit, so three entries show as 3门课程.
            binding.tvCourseCount.setText(count + "门课程");
            // Only a positive price counts as paid; otherwise the free text shows.
            if (first != null && first.getPrice() > 0) {
                binding.tvPriceDesc.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(StringUtils.getPrice(first.getPrice()));
            } else {
                // The label is hidden explicitly because a recycled row may still show it from an
                // earlier paid section.
                binding.tvPriceDesc.setVisibility(View.GONE);
                binding.tvPrice.setText(R.string.course_price_free);
            }
            // Only the course card and the album card register rl_right_layout, so the owner's
            // child click listener sees taps from these two kinds alone.
            helper.addOnClickListener(R.id.rl_right_layout);
        } else if (layoutId == R.layout.item_parent_university_menu_album_2) {
            ItemParentUniversityMenuAlbum2Binding binding = ItemParentUniversityMenuAlbum2Binding.bind(helper.itemView);
            binding.title.setText(item.getName());
            cover(binding.ivImg, first);
            binding.content.setText(first == null ? "" : first.getIntro());
            mark(binding.tvMark, first);
            helper.addOnClickListener(R.id.rl_right_layout);
        } else {
            ItemParentUniversityMenuAlbum1Binding binding = ItemParentUniversityMenuAlbum1Binding.bind(helper.itemView);
            binding.itemRecommendDailyTitle.setText(item.getName());
            cover(binding.ivImg, first);
            mark(binding.tvMark, first);
            // The simple card shows the entry count as a bare number.
            binding.tvNums.setText(String.valueOf(count));
        }
    }

    private void cover(ImageView imageView, ListenBooksBean.ItemsBean first) {
        // A null first entry passes a null icon to the loader, with the same corner radius of 10
        // and placeholder as the other covers.
        GlideImageLoader.loadRoundCircleImage(mContext, first == null ? null : first.getIcon(), imageView,
                10, R.drawable.ic_placeholder, 0);
    }

    /**
     * The fee badge of the first entry; hidden when the fee needs none.
     */
    private static void mark(TextView tvMark, ListenBooksBean.ItemsBean first) {
        // Fee.showFee decides from the entry's fee whether a badge is needed, and Fee.getFeeString
        // gives its text.
        if (first != null && Fee.showFee(first.getFee())) {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(Fee.getFeeString(first.getFee()));
        } else {
            // Set to GONE explicitly because a recycled row may still carry a visible badge from
            // an earlier section.
            tvMark.setVisibility(View.GONE);
        }
    }
}
