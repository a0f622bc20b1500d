/*
 * Lists a user's course study history fetched from the remote API, in one of two modes chosen by
 * the "type" argument: 2 loads studied courses, and any other value loads courses in progress.
 * initView builds the adapter with that mode and wires the click handlers, then
 * refreshLocalHistory fills the list or switches the loading view to an error state with a retry.
 * In mode 1, tapping a lesson name fetches the whole course through loadCourse and hands the
 * chosen lesson to toAudioOrVideo, which either opens the course detail page for video or starts
 * audio playback.
 */
package com.cyredex.smart.module.user;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentCourseStudyHistoryBinding;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.adapter.CourseStudyAdapter;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseStudyHistoryFragment extends BaseFragment<FragmentCourseStudyHistoryBinding> {

    private CourseStudyAdapter courseStudyAdapter;
    /**
     * Display mode read from the arguments. It stays 0 if no arguments were set and becomes 1 if
     * the bundle lacks the key. It decides both which endpoint is queried and which click listener
     * reacts.
     */
    private int type;

    /**
     * Stores the mode in the arguments bundle, which the fragment keeps across recreation;
     * initView reads it back under the same "type" key.
     */
    public static CourseStudyHistoryFragment getInstance(int type) {
        CourseStudyHistoryFragment fragment = new CourseStudyHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_course_study_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
        }
        // The loading state is shown before the request starts; refreshLocalHistory later replaces
        // it with either success or an error view.
        viewBinding.loadingView.showLoading();
        // The adapter keeps its own copy of the mode, and both listeners check that copy, so each
        // listener acts in one mode only.
        courseStudyAdapter = new CourseStudyAdapter(type);
        courseStudyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child-view clicks only matter in mode 1; in mode 2 rows are handled by the item
                // click listener below.
                if (courseStudyAdapter.getType() != 1) {
                    return;
                }
                StudyLessonItem item = (StudyLessonItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    // 课程
                    case R.id.adapter_course_study_history_tv_course_name:
                        CourseDetailActivity.start(getContext(), item.getAlbumId());
                        break;
                    // 课节
                    case R.id.adapter_course_study_history_tv_lesson_name:
                        // 跳转课程
                        if (item.getResId() == 0) {
                            // With a resource id of 0 there is no lesson to look up, so the course
                            // page opens instead of fetching the course.
                            CourseDetailActivity.start(getContext(), item.getAlbumId());
                        } else {
                            // albumId selects the course to fetch and resId the lesson inside it.
                            loadCourse(item.getAlbumId(), item.getResId());
                        }
                        break;

                }
            }
        });
        courseStudyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Whole-row clicks only act in mode 2, where they open the course by the item's
                // own id rather than its album id.
                if (courseStudyAdapter.getType() != 2) {
                    return;
                }
                StudyLessonItem item = (StudyLessonItem) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // 课程
                CourseDetailActivity.start(getContext(), item.getId());
            }
        });
        viewBinding.fragmentCourseStudyHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.fragmentCourseStudyHistoryList.setAdapter(courseStudyAdapter);
        refreshLocalHistory();
    }

    /**
     * Video lessons open the course detail page positioned on that lesson. Other lessons are
     * wrapped as a one-item playlist, started at index 0, and the music player screen is opened.
     */
    private void toAudioOrVideo(Course course, Lesson lesson) {
        // type 2 is a video lesson, anything else is played as audio
        if (lesson.getType() == Lesson.TYPE_VIDEO) {
            CourseDetailActivity.start(getActivity(), course.getId(), lesson.getId());
        } else {
            ArrayList<Music> musics = new ArrayList<>();
            musics.add(lesson.toMusic(course));
            LocalPlayer.playMusics(musics, 0);
            Navigator.navigateToMusicPlay(getActivity(), 0);
        }
    }

    private void loadCourse(long albumId, long lessonId) {
        // The dialog is stopped on both the success and the error path. When the response is
        // unsuccessful, or the course has no lesson with that id, nothing else happens.
        startProgressDialog();
        mCompositeDisposable.add(SmartApiHelper.getCourse(albumId).subscribe(new Consumer<Resp<Course>>() {
            @Override
            public void accept(Resp<Course> resp) throws Exception {
                stopProgressDialog();
                if (resp.isSuccess()) {
                    Course course = resp.getData();
                    Lesson lesson = course.getLesson(lessonId);
                    if (lesson != null) {
                        toAudioOrVideo(course, lesson);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopProgressDialog();
            }
        }));
    }

    private void refreshLocalHistory() {
        viewBinding.fragmentCourseStudyHistoryList.setVisibility(View.VISIBLE);
        Flowable<Resp<List<StudyLessonItem>>> flowable;
        // Example: type 2 calls getStudiedCourse, while types 0 and 1 call getStudyingCourse, both
        // with the same fixed id argument.
        if (type == 2) {
            flowable = SmartApiHelper.getStudiedCourse(100200000000L);
        } else {
            flowable = SmartApiHelper.getStudyingCourse(100200000000L);
        }
        mCompositeDisposable.add(flowable.subscribe(new Consumer<Resp<List<StudyLessonItem>>>() {
            @Override
            public void accept(Resp<List<StudyLessonItem>> resp) throws Exception {
                // A null or empty list is handled like a failure, so the error view also serves as
                // the empty state.
                if (resp.isSuccess() && resp.getData() != null && resp.getData().size() > 0) {
                    viewBinding.loadingView.showSuccess();
                    // addData appends to whatever the adapter already holds rather than replacing
                    // it.
                    courseStudyAdapter.addData(resp.getData());
                } else {
                    loadError();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                loadError();
            }
        }));
    }

    private void loadError() {
        // Retry puts the view back into loading and repeats the same request.
        viewBinding.loadingView.showDefaultError(courseStudyAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBinding.loadingView.showLoading();
                refreshLocalHistory();
            }
        });
    }

}
