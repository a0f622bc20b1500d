package com.cyredex.smart.module.course.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.databinding.AdapterCourseChildListBinding;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

/**
 * Course rows of a section (cover, name, intro, price). A tap is left to the owner's item click
 * listener; the entry's albumId is the course id.
 */
public class CourseChildListAdapter extends BaseQuickAdapter<ListenBooksBean.ItemsBean, BaseViewHolder> {

    public CourseChildListAdapter(List<ListenBooksBean.ItemsBean> data) {
        super(R.layout.adapter_course_child_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenBooksBean.ItemsBean item) {
        AdapterCourseChildListBinding binding = AdapterCourseChildListBinding.bind(helper.itemView);
        GlideImageLoader.loadRoundCircleImage(mContext, item.getIcon(), binding.imgContent,
                10, R.drawable.ic_placeholder, 0);
        binding.tvTitle.setText(item.getName());
        binding.tvContent.setText(item.getIntro());
        // Only a positive price counts as paid. Zero or less hides the price label and shows the
        // free text.
        if (item.getPrice() > 0) {
            binding.tvPriceDesc.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(StringUtils.getPrice(item.getPrice()));
        } else {
            binding.tvPriceDesc.setVisibility(View.GONE);
            binding.tvPrice.setText(R.string.course_price_free);
        }
        // A section entry carries no lesson count.
        binding.tvNum.setVisibility(View.GONE);
    }
}
