package com.cyredex.smart.module.course;

import android.os.Bundle;
import android.util.Log;

import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.PlayInfo;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentVideoPlayerBinding;
import com.cyredex.smart.ui.base.BaseFragment;

/**
 * Plays a video lesson in AliVideoPlayerView from the play info the server gives for it. The host
 * reads the position and total (ms) when leaving, to record study progress.
 */
public class VideoPlayerFragment extends BaseFragment<FragmentVideoPlayerBinding> {

    private static final String TAG = VideoPlayerFragment.class.getSimpleName();

    private Lesson lesson = null;
    /**
     * Set once playback reaches the end. getPosition then reports the full duration.
     */
    private boolean completion = false;

    public VideoPlayerFragment() {

    }

    /**
     * The only path that sets the lesson argument. initView dereferences lesson, so the fragment
     * must be created here.
     */
    public static VideoPlayerFragment newInstance(Lesson lesson) {
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Lesson", lesson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lesson = getArguments().getParcelable("Lesson");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewBinding.aliPlayer2.setTitle(lesson.getName());
        // The back button only shows in full screen; it returns to portrait through the host.
        viewBinding.aliPlayer2.setBackClickListener(v -> mBaseActivity.onBackPressed());
        // Playback starts once the first preparation is done.
        viewBinding.aliPlayer2.setOutPreparedListener(() -> viewBinding.aliPlayer2.start());
        viewBinding.aliPlayer2.setOutCompletionListener(() -> {
            completion = true;
            // Prepared again without starting, so the play button can start the lesson from the
            // beginning.
            viewBinding.aliPlayer2.setOutPreparedListener(null);
            viewBinding.aliPlayer2.setAutoPlay(false);
            viewBinding.aliPlayer2.setPlayInfo(viewBinding.aliPlayer2.getPlayInfo());
        });
        loadPlayInfo();
    }

    private void loadPlayInfo() {
        mCompositeDisposable.add(SmartApiHelper.getMediaPlayInfo(lesson.getCourseId(), String.valueOf(lesson.getId()))
                .subscribe(resp -> {
                    if (resp.isSuccess() && resp.getData() != null) {
                        PlayInfo playInfo = resp.getData();
                        playInfo.setTitle(lesson.getName());
                        viewBinding.aliPlayer2.setPlayInfo(playInfo);
                    } else {
                        // No play info (e.g. not bought): the controls are hidden, nothing plays.
                        viewBinding.aliPlayer2.getMediaControlView().hide(2);
                    }
                }, throwable -> {
                    Log.e(TAG, throwable.toString());
                    viewBinding.aliPlayer2.getMediaControlView().hide(2);
                }));
    }

    /**
     * 0 small screen, 1 full screen.
     */
    public void changeScreenMode(int mode) {
        viewBinding.aliPlayer2.changeScreenMode(mode);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the fragment leaves the foreground. Playback does not resume by
        // itself afterwards.
        viewBinding.aliPlayer2.pause();
    }

    @Override
    public void onDestroyView() {
        // The player belongs to this view and is released with it.
        viewBinding.aliPlayer2.onDestroy();
        super.onDestroyView();
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_video_player;
    }

    public int getPosition() {
        // After completion the position may no longer be at the end, so the total is reported.
        if (completion) {
            return getTotal();
        }
        return viewBinding.aliPlayer2.getCurrentPosition();
    }

    public int getTotal() {
        return viewBinding.aliPlayer2.getDuration();
    }
}
