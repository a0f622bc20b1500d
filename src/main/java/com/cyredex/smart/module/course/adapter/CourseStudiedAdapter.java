/*
 * Binds study-history rows with a cover, a course name and an album name, and registers clicks on
 * both text views so the host's child-click listener receives them. The type passed at
 * construction never changes, so every row takes the same branch. Type 1 restyles both lines,
 * while any other type keeps the layout's own text sizes and colors and leaves the second line
 * unset.
 */
package com.cyredex.smart.module.course.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.loader.GlideImageLoader;

import java.util.List;

public class CourseStudiedAdapter extends BaseQuickAdapter<StudyLessonItem, BaseViewHolder> {

    private int type;

    public CourseStudiedAdapter(List<StudyLessonItem> data, int type) {
        super(R.layout.adapter_course_study_history, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLessonItem item) {
        GlideImageLoader.loader(mContext, item.getCover(), helper.getView(R.id.adapter_course_study_history_img));
        // Child clicks are registered on each bind for both name views, whatever the type.
        helper.addOnClickListener(R.id.adapter_course_study_history_tv_course_name);
        helper.addOnClickListener(R.id.adapter_course_study_history_tv_lesson_name);

        TextView tv_course_name = helper.getView(R.id.adapter_course_study_history_tv_course_name);
        TextView tv_lesson_name = helper.getView(R.id.adapter_course_study_history_tv_lesson_name);

        tv_course_name.setText(item.getName());

        if (type==1){
            // getDimension returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling
            // it a second time.
            tv_course_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize16));
            tv_course_name.setTextColor(mContext.getResources().getColor(R.color.course_history_sub));
            tv_course_name.setText(item.getName());
            tv_lesson_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize12));
            tv_lesson_name.setTextColor(mContext.getResources().getColor(R.color.course_history_main));
            tv_lesson_name.setText(item.getAlbumName());
        }


    }
}
