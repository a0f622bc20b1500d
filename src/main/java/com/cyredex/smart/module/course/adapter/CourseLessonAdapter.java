/*
 * Binds lesson rows of a course, marking which lesson is playing and whether each can be
 * auditioned. Video rows take their playing state from current_selection and pause_selection,
 * which the host sets through setSelectionIndex and setVideoPause. Audio rows instead ask
 * LocalPlayer whether the lesson's music, built with the stored course, is playing. isPay hides
 * the audition badges and decides whether studied lessons show the studied label.
 */
package com.cyredex.smart.module.course.adapter;

import android.graphics.drawable.AnimationDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.player.LocalPlayer;

public class CourseLessonAdapter extends BaseQuickAdapter<Lesson, BaseViewHolder> {

    /**
     * When true, audition badges are hidden on every row, and the studied label becomes visible
     * for studied lessons.
     */
    private boolean isPay = false;

    /**
     * Adapter position of the selected video lesson; the initial -1 matches no row.
     */
    private int current_selection = -1;

    /**
     * Position whose video is paused; when it equals current_selection, that row keeps its playing
     * indicator but the animation is stopped.
     */
    private int pause_selection = -1;

    private Course course;

    public CourseLessonAdapter() {
        super(R.layout.adapter_course_lesson);
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    /**
     * Only stores the index; rows change on the next rebind, such as the full one
     * setSelectionIndex triggers.
     */
    public void setVideoPause(int index) {
        this.pause_selection = index;
    }

    public void setPay(boolean isPay) {
        this.isPay = isPay;
    }

    @Override
    protected void convert(BaseViewHolder helper, Lesson item) {
        helper.setText(R.id.adapter_course_lesson_name, item.getName());
        // Studied values 1 and 2 both count as studied; the two spacer views are then hidden, and
        // they are shown for any other value.
        if (item.getStudied() == 1 || item.getStudied() == 2) {
            // setGone shows the view when the flag is true, so the studied label appears only once
            // the course is paid.
            helper.setGone(R.id.adapter_course_lesson_tv_studied, isPay);
            helper.setGone(R.id.view_temp1, false);
            helper.setGone(R.id.view_temp2, false);
        } else {
            helper.setGone(R.id.adapter_course_lesson_tv_studied, false);
            helper.setGone(R.id.view_temp1, true);
            helper.setGone(R.id.view_temp2, true);
        }

        AnimationDrawable animation = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.ic_fav_playing_anim);
        helper.setImageDrawable(R.id.adapter_lesson_playing, animation);
        helper.setText(R.id.adapter_course_lesson_audition, item.isVideo() ? "免费试看" : "免费试听");
        // Example: current_selection 3 and pause_selection 3 show row 3's indicator with a still
        // animation, while any other pause_selection animates it.
        if (item.isVideo()) {
            helper.itemView.setSelected(helper.getAdapterPosition() == current_selection);
            if (helper.getAdapterPosition() == current_selection) {
                if (pause_selection == current_selection) {
                    animation.stop();
                } else {
                    animation.start();
                }
                helper.setGone(R.id.adapter_lesson_playing, true);
                helper.setGone(R.id.adapter_lesson_audition_audition, false);
                helper.itemView.setSelected(true);
            } else {
                if (animation.isRunning()) {
                    animation.stop();
                }
                helper.setGone(R.id.adapter_lesson_playing, false);
                // The audition badge appears only for an auditionable lesson the user has not paid
                // for, and never on the playing row.
                helper.setGone(R.id.adapter_lesson_audition_audition, item.canAudition() && !isPay);
                helper.itemView.setSelected(false);
            }
        } else {
            // Audio rows ignore both selection fields and follow the local player; the stored
            // course is handed to toMusic here.
            if (LocalPlayer.isLocalPlaying(item.toMusic(course))) {
                helper.itemView.setSelected(true);
                helper.setGone(R.id.adapter_lesson_playing, true);
                helper.setGone(R.id.adapter_lesson_audition_audition, false);
                if (!animation.isRunning()) {
                    animation.start();
                }
            } else {
                helper.itemView.setSelected(false);
                helper.setGone(R.id.adapter_lesson_playing, false);
                helper.setGone(R.id.adapter_lesson_audition_audition, item.canAudition() && !isPay);
                if (animation.isRunning()) {
                    animation.stop();
                }
            }

        }


    }

    /**
     * Rebinds every row, so both the previously selected row and the new one redraw.
     */
    public void setSelectionIndex(int index) {
        current_selection = index;
        notifyDataSetChanged();
    }
}
