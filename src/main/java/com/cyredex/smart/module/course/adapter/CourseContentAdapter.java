/*
 * Each section's template id serves as its view type. The constructor registers a layout for every
 * type found in the starting list, and convert maps the holder's view type back through
 * getLayoutId to choose which generated binding to fill. Menu and course sections each build a
 * nested list with its own adapter and tap handling on every bind. Other sections reuse
 * ParentTypeOtherAdapter in a three-column grid. Menu taps open a category's child screen and
 * course taps open course details, both behind a fast-click guard.
 */
package com.cyredex.smart.module.course.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.NetworkUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.AdapterCourseContentTypeMenuBinding;
import com.cyredex.smart.databinding.AdapterCourseContentTypeNewBinding;
import com.cyredex.smart.databinding.AdapterCourseContentTypeOtherBinding;
import com.cyredex.smart.module.course.CourseChildActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.utils.ToastUtils;

import java.util.List;

/**
 * Sections of the course centre: the category menu (template 120000), course lists (course
 * templates 15xxxx) and tiles of any other kind. A section's "more" view (view_more) goes to the
 * owner's child click listener.
 */
public class CourseContentAdapter extends BaseMultiItemQuickAdapter<ListenBooksBean, BaseViewHolder> {

    /**
     * Registers one layout per item type in the list passed here. A type that appears several
     * times in the list is registered again with the same layout.
     */
    public CourseContentAdapter(List<ListenBooksBean> data) {
        super(data);
        if (data != null) {
            for (ListenBooksBean bean : data) {
                addItemType(bean.getItemType(), getLayoutId(bean.getItemType()));
            }
        }
    }

    /**
     * Maps a template id to a layout by its first two digits, using integer division. For example,
     * 150003 / 10000 is 15 and gives the course layout, while 140001 gives 14 and falls to the
     * other layout. 120000 is checked first because its quotient, 12, would otherwise land on the
     * other layout.
     */
    private static int getLayoutId(int templetId) {
        if (templetId == 120000) {
            return R.layout.adapter_course_content_type_menu;
        }
        // 模板id前两位为15时是课程
        return templetId / 10000 == 15 ? R.layout.adapter_course_content_type_new
                : R.layout.adapter_course_content_type_other;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean item) {
        // The holder's view type is the template id registered in the constructor. Running it
        // through getLayoutId again tells which layout was inflated, and so which binding class
        // fits itemView.
        int layoutId = getLayoutId(helper.getItemViewType());
        if (layoutId == R.layout.adapter_course_content_type_menu) {
            menu(AdapterCourseContentTypeMenuBinding.bind(helper.itemView).rvType, item);
        } else if (layoutId == R.layout.adapter_course_content_type_new) {
            AdapterCourseContentTypeNewBinding binding = AdapterCourseContentTypeNewBinding.bind(helper.itemView);
            binding.itemTypeTitle.setText(item.getName());
            showMore(helper, binding.viewMore, binding.ivMore, item);
            courses(binding.rvContent, item);
        } else {
            AdapterCourseContentTypeOtherBinding binding = AdapterCourseContentTypeOtherBinding.bind(helper.itemView);
            binding.itemTypeTitle.setText(item.getName());
            showMore(helper, binding.viewMore, binding.ivMore, item);
            // Nested scrolling is turned off so the inner grid does not take part in nested
            // scrolling with the outer list. A new layout manager and adapter are made on every
            // bind.
            binding.rvContent.setNestedScrollingEnabled(false);
            binding.rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
            binding.rvContent.setAdapter(new ParentTypeOtherAdapter(item.getItems()));
        }
    }

    /**
     * "More" shows only for a section with a more type; its click goes to the child click listener.
     */
    private void showMore(BaseViewHolder helper, View viewMore, View ivMore, ListenBooksBean item) {
        int visibility = item.getMoreType() != 0 ? View.VISIBLE : View.GONE;
        viewMore.setVisibility(visibility);
        ivMore.setVisibility(visibility);
        // Registering view_more sends its taps to the owner's child click listener with this row's
        // position. A view set to GONE receives no taps.
        helper.addOnClickListener(R.id.view_more);
    }

    // 课程分类菜单
    private void menu(RecyclerView recyclerView, ListenBooksBean item) {
        List<ListenBooksBean.ItemsBean> items = item.getItems();
        recyclerView.setNestedScrollingEnabled(false);
        // Up to three entries fill one row of three; more use rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,
                items != null && items.size() <= 3 ? 3 : 4));
        // A fresh menu adapter is made on each bind. Its listener reads entries back from that
        // same adapter by position, so the entry opened is the one shown.
        CourseTypeMenuAdapter adapter = new CourseTypeMenuAdapter(items);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // An offline tap stops here with the network toast, before the fast-click check runs.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showNetError();
                return;
            }
            if (ClickUtils.isFastClick()) {
                return;
            }
            // An entry is a course category: its child categories open as tabs.
            ListenBooksBean.ItemsBean menu = adapter.getItem(position);
            // The null check skips a position that has no entry.
            if (menu != null) {
                CourseChildActivity.start(mContext, menu.getCategoryId(), menu.getName());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    // 课程列表
    private void courses(RecyclerView recyclerView, ListenBooksBean item) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Unlike menu taps, course taps skip the network check and only guard against fast
        // repeats. The entry's albumId is what reaches the course details page.
        CourseChildListAdapter adapter = new CourseChildListAdapter(item.getItems());
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            ListenBooksBean.ItemsBean course = adapter.getItem(position);
            if (course != null) {
                Navigator.navigateToCourseDetails(mContext, course.getAlbumId());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
