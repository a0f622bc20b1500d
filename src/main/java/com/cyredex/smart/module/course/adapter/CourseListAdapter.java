/*
 * Binds course cards that show a rounded cover, name, intro, price and lesson count.
 */
package com.cyredex.smart.module.course.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.common.utils.StringUtils;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<Course, BaseViewHolder> {


    public CourseListAdapter(List<Course> data) {
        super(R.layout.adapter_course_child_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Course item) {


        GlideImageLoader.loadRoundCircleImage(mContext, item.getCover(), helper.getView(R.id.img_content),
                10, R.drawable.ic_placeholder, 0);
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_content, item.getIntro());
        // A price of exactly zero hides the price label and shows the course_free text. Any other
        // value, negative included, is formatted by StringUtils.getPrice.
        helper.setGone(R.id.tv_price_desc, item.getPrice() != 0);
        helper.setText(R.id.tv_price, item.getPrice() == 0 ? mContext.getString(R.string.course_free) : StringUtils.getPrice(item.getPrice()));
        // The lesson count is the course size followed by a fixed unit suffix.
        helper.setText(R.id.tv_num, item.getSize()+"节");


    }

}
