/*
 * Binds study rows in two modes chosen by the type given at construction and exposed through
 * getType. In type 1 the first line shows the album name and the second the resource name, the
 * cover comes from the item, and both lines report child clicks. In any other mode the cover URL
 * is built from the item id by SmartApiHelper. The lines then show name and intro with swapped
 * sizes and colors, and no child clicks are registered.
 */
package com.cyredex.smart.module.course.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.loader.GlideImageLoader;

public class CourseStudyAdapter extends BaseQuickAdapter<StudyLessonItem, BaseViewHolder> {

    private int type;


    public CourseStudyAdapter(int type) {
        super(R.layout.adapter_course_study_history);
        this.type = type;
    }


    public int getType() {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLessonItem item) {

        TextView tv_course_name = helper.getView(R.id.adapter_course_study_history_tv_course_name);
        TextView tv_lesson_name = helper.getView(R.id.adapter_course_study_history_tv_lesson_name);

        // Type 1 overwrites this with the album name.
        tv_course_name.setText(item.getName());
        if (type == 1) {
            GlideImageLoader.loadRoundCircleImage(mContext, item.getCover(), helper.getView(R.id.adapter_course_study_history_img), 8, 0, R.drawable.ic_placeholder);
            helper.addOnClickListener(R.id.adapter_course_study_history_tv_course_name);
            helper.addOnClickListener(R.id.adapter_course_study_history_tv_lesson_name);

            // Sizes come from dimension resources in pixels, hence COMPLEX_UNIT_PX.
            tv_course_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize13));
            tv_course_name.setTextColor(mContext.getResources().getColor(R.color.app_color_gray_1));

            tv_course_name.setText(item.getAlbumName());


            tv_lesson_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize16));
            tv_lesson_name.setTextColor(mContext.getResources().getColor(R.color.app_color_black));

            tv_lesson_name.setText(item.getResName());
        } else {
            // Each branch sets the size, color and text of both lines, so a recycled row carries
            // none of them over from an earlier item.
            GlideImageLoader.loadRoundCircleImage(mContext, SmartApiHelper.getCourseCover(item.getId()), helper.getView(R.id.adapter_course_study_history_img), 8, 0, R.drawable.ic_placeholder);

            tv_course_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize16));
            tv_course_name.setTextColor(mContext.getResources().getColor(R.color.app_color_black));
            tv_course_name.setText(item.getName());

            tv_lesson_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.textsize13));
            tv_lesson_name.setTextColor(mContext.getResources().getColor(R.color.app_color_gray_1));
            tv_lesson_name.setText(item.getIntro());
        }


    }
}
