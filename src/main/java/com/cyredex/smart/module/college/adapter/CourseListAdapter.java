/*
 * Binds each Course to one list row. It loads the cover as a rounded image with a placeholder,
 * shows the name and intro, shows a price or a free label, and shows the lesson count followed by
 * "节".
 */
package com.cyredex.smart.module.college.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

/**
 * @Description 教程列表
 */
public class CourseListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {

    public CourseListAdapter(List<Course> data) {
        super(R.layout.adapter_college_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {

        GlideImageLoader.loadRoundCircleImage(mContext, item.getCover(), helper.getView(R.id.img_content),
                10, R.drawable.ic_placeholder);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getIntro());
        helper.setText(R.id.tv_price, String.valueOf(item.getPrice()));
        // A positive price shows the price description view and the price formatted by
        // StringUtils.getPrice, replacing the raw value set just above. A price of zero or less,
        // e.g. 0, hides that view and shows the free-course string instead.
        if (item.getPrice() > 0) {
            helper.getView(R.id.tv_price_desc).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, StringUtils.getPrice(item.getPrice()));
        } else {
            helper.getView(R.id.tv_price_desc).setVisibility(View.GONE);
            helper.setText(R.id.tv_price, R.string.course_price_free);
        }
        helper.setText(R.id.tv_num, item.getSize() + "节");
    }
}
