/*
 * Plays one lesson in an audio or video player and reports study progress when the user leaves.
 * Both start variants put the Lesson and a FromType into the intent; the second uses
 * startActivityForResult so the caller receives the progress. init shows the lesson's introduction
 * URL in a web view and puts a player fragment for the lesson type into the container. On back in
 * landscape, a video player is returned to the small screen and the activity stays open. On back
 * in portrait, the player's position and total become a StudyItem, which is set as the result,
 * posted to the server unless the lesson is an audition, and the activity finishes.
 * onConfigurationChanged switches the container between a fullscreen landscape layout and a
 * portrait layout below the toolbar.
 */
package com.cyredex.smart.module.course;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ebensz.shop.net.Resp;
import com.gyf.barlibrary.ImmersionBar;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityLessonDetailBinding;
import com.cyredex.smart.ui.base.XFragmentActivity;

public class LessonDetailActivity extends XFragmentActivity<ActivityLessonDetailBinding> {

    /**
     * 来源类型在 Intent 中的 key 值
     */
    private static final String BUNDLE_FROM_TYPE = "FromType";

    /**
     * The caller gets no result from this variant, but progress is still posted from
     * onBackPressed.
     */
    public static void start(Activity activity, Lesson lesson, @FromType int goType) {
        Intent intent = new Intent(activity, LessonDetailActivity.class);
        intent.putExtra("Lesson", lesson);
        intent.putExtra(BUNDLE_FROM_TYPE, goType);
        activity.startActivity(intent);
    }

    /**
     * The StudyItem set in onBackPressed reaches the caller's result callback under the
     * "StudyItem" key, together with RESULT_OK.
     */
    public static void start(Activity activity, Lesson lesson, @FromType int goType, int requestCode) {
        Intent intent = new Intent(activity, LessonDetailActivity.class);
        intent.putExtra("Lesson", lesson);
        intent.putExtra(BUNDLE_FROM_TYPE, goType);
        activity.startActivityForResult(intent, requestCode);
    }

    private Lesson lesson;
    /**
     * Kept so onBackPressed can read the player's state. It stays null for lesson types that are
     * neither audio nor video, and back then only finishes.
     */
    Fragment fragment = null;
    /**
     * Defaults to 0, the default type, when the extra is missing.
     */
    private int fromType = 0;

    /**
     * A history launch shows the right-text button. An audition launch returns progress to the
     * caller without posting it to the server.
     */
    public @interface FromType {
        int defaultType = 0;//其他
        int historyType = 1;//历史
        int auditionType = 2;//试听
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        lesson = getIntent().getParcelableExtra("Lesson");
        fromType = getIntent().getIntExtra(BUNDLE_FROM_TYPE, 0);
        // The right-text button, which opens the course detail, is shown only when the lesson was
        // opened from history.
        if (fromType == FromType.historyType) {
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }
        // With no lesson, the title, web view and player are all left empty.
        if (lesson != null) {
            tvTitle.setText(lesson.getName());
            viewBinding.fragmentLessonDetailWeb.loadUrl(lesson.getIntroductionUrl());
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Any other lesson type adds no player fragment.
            switch (lesson.getType()) {
                case Lesson.TYPE_AUDIO:
                    fragment = AudioPlayerFragment.newInstance(lesson);
                    fragmentTransaction.replace(R.id.fragment_lesson_detail_fragment_container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    // Committing while allowing state loss avoids an exception if the activity's
                    // state has already been saved.
                    fragmentTransaction.commitAllowingStateLoss();
                    break;
                case Lesson.TYPE_VIDEO:
                    fragment = VideoPlayerFragment.newInstance(lesson);
                    fragmentTransaction.replace(R.id.fragment_lesson_detail_fragment_container, fragment);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commitAllowingStateLoss();
                    break;
            }
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasRightText() {
        return true;
    }

    @Override
    protected int getRightText() {
        return R.string.course_detail_right_tv;
    }

    @Override
    protected void onRightClick() {
        // This depends on lesson being set; the current screen is finished so that the course
        // detail replaces it.
        CourseDetailActivity.start(this, lesson.getCourseId());
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both values stay 0 unless a player reports them, and zeros mean nothing is reported.
        int currentPosition = 0;
        int total = 0;
        // In landscape, back only leaves video fullscreen and never finishes. With an audio player
        // in landscape, back does nothing.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fragment instanceof VideoPlayerFragment) {
                //大屏返回小屏
                ((VideoPlayerFragment) fragment).changeScreenMode(0);
            }
        } else {
            //退出播放
            if (fragment instanceof AudioPlayerFragment) {
                currentPosition = ((AudioPlayerFragment) fragment).getPosition();
                total = ((AudioPlayerFragment) fragment).getTotal();
            } else if (fragment instanceof VideoPlayerFragment) {
                currentPosition = ((VideoPlayerFragment) fragment).getPosition();
                total = ((VideoPlayerFragment) fragment).getTotal();
            }
            // Both values must be positive. For example, a lesson left at position 0 sends no
            // result and no post.
            if (currentPosition > 0 && total > 0 && lesson != null) {
                // studyType is 2 only when the position equals the total exactly, otherwise 1. For
                // example, 300 of 300 gives 2, and 299 of 300 gives 1.
                int studyType = 1;
                if (currentPosition == total) {
                    studyType = 2;
                }
                StudyItem item = new StudyItem(lesson.getCategoryId(), lesson.getCourseId(),
                        lesson.getId(), studyType, lesson.getType(), currentPosition);
                Intent intent = new Intent();
                intent.putExtra("StudyItem", item);
                // The result is set for every launch type, including auditions.
                setResult(RESULT_OK,intent);
                if (fromType != FromType.auditionType) {
                    postStudyItem(item);
                }
            }
            // Finishing happens in every portrait case, whether or not progress was recorded.
            finish();
        }
    }

    private void postStudyItem(StudyItem item) {
        // Success needs no handling; a failure is only logged, under the CourseDetailActivity
        // class name.
        mCompositeDisposable.add(SmartApiHelper.updateStudy(item).subscribe(
                resp -> {

                },
                throwable -> {
                    Log.e(CourseDetailActivity.class.getName(), throwable.toString());
                }
        ));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation is read from the current resources rather than from newConfig.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //由横屏转为竖屏时需要执行的方法
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            viewBinding.fragmentLessonDetailFragmentContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.fragmentLessonDetailFragmentContainer.getLayoutParams();
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT: in portrait the player is full width
            // and as tall as its content.
            params.height = -2;
            params.width = -1;
            // getLayoutParams returns the same object as params above, so the size set there and
            // the rule and margin set here are applied together by setLayoutParams.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.fragmentLessonDetailFragmentContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The top margin equals the toolbar's measured height, so the player sits just below
            // the toolbar; this relies on the toolbar having been measured already.
            layoutParams.topMargin = toolbar.getMeasuredHeight();
            viewBinding.fragmentLessonDetailFragmentContainer.setLayoutParams(layoutParams);
            setToolbarStyle(1);
            if (hasRightText()) {
                // This restores the history-only rule from init after landscape hid the button.
                tvRight.setVisibility(fromType == FromType.historyType ? View.VISIBLE : View.GONE);
            }
            // The portrait window fits system windows again, so content stays clear of the status
            // bar.
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .init();
        } else {
            //由竖屏转为横屏时需要执行的方法
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //使屏幕强制全屏
            viewBinding.fragmentLessonDetailFragmentContainer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewBinding.fragmentLessonDetailFragmentContainer.getLayoutParams();
            // In landscape the container fills the whole screen, with no top margin, over the
            // hidden toolbar area.
            params.height = -1;
            params.width = -1;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewBinding.fragmentLessonDetailFragmentContainer.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.topMargin = 0;
            viewBinding.fragmentLessonDetailFragmentContainer.setLayoutParams(layoutParams);
            setToolbarStyle(4);
            if (hasRightText()) {
                // The right-text button is always hidden while the screen is in fullscreen
                // landscape.
                tvRight.setVisibility(View.GONE);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .init();
        }
    }


}
