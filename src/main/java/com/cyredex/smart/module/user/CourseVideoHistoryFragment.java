/*
 * Shows locally stored video course records and lets the user reopen them. initView reads every
 * video-type record from the local database and shows the records through AdapterCourseRecord, or
 * shows a no-course view whose button opens the course center. Tapping a course name opens its
 * detail page. Tapping a lesson name fetches the course from the API and, through toAudioOrVideo,
 * opens the video lesson or plays it as audio.
 */
package com.cyredex.smart.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ebensz.shop.net.Resp;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.SmartDatabase;
import com.cyredex.smart.data.persistence.course.Course;
import com.cyredex.smart.data.persistence.course.Lesson;
import com.cyredex.smart.data.persistence.course.record.CourseRecord;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.FragmentCourseVideoHistoryBinding;
import com.cyredex.smart.loader.GlideImageLoader;
import com.cyredex.smart.module.course.CourseCenterActivity;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.ui.base.BaseFragment;
import com.cyredex.smart.utils.Navigator;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoHistoryFragment extends BaseFragment<FragmentCourseVideoHistoryBinding> {

    private AdapterCourseRecord adapter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_course_video_history;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewBinding.fragmentCourseVideoHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterCourseRecord();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseRecord record = (CourseRecord) adapter.getItem(position);
                if (record == null) {
                    return;
                }
                switch (view.getId()) {
                    // 课程
                    case R.id.adapter_course_study_history_tv_course_name:
                        // Course name taps open the course page using only the course id stored in
                        // the record.
                        CourseDetailActivity.start(getActivity(), record.getCourseId());
                        break;
                    // 课节
                    case R.id.adapter_course_study_history_tv_lesson_name:
                        // The lesson's current type comes from the fetched course rather than the
                        // stored record, so the lesson may still be played as audio.
                        loadCourse(record.getCourseId(), record.getLessonId());
                        break;
                }

            }
        });
        viewBinding.fragmentCourseVideoHistoryList.setAdapter(adapter);
        // The query runs synchronously inside initView and is filtered to Lesson.TYPE_VIDEO
        // records.
        List<CourseRecord> records = SmartDatabase.getInstance().courseRecordDao().findAllCourseRecord(Lesson.TYPE_VIDEO);
        // Null and empty results both lead to the no-course view, and initView returns before any
        // data is set.
        if (records == null || records.size() == 0) {
            loadError();
            return;
        }
        viewBinding.loadingView.showSuccess();
        // setNewData replaces the adapter's list with the loaded records.
        adapter.setNewData(records);
    }

    /**
     * Routes the same way as the study history screen. Video lessons open the course detail page
     * at that lesson; otherwise the lesson becomes a one-item playlist started at index 0, and the
     * player screen opens.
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
        startProgressDialog();
        mCompositeDisposable.add(SmartApiHelper.getCourse(albumId).subscribe(new Consumer<Resp<Course>>() {
            @Override
            public void accept(Resp<Course> resp) throws Exception {
                // On success the loading view is set to success before routing. An unsuccessful
                // response or a missing lesson leaves the screen unchanged.
                if (resp.isSuccess()) {
                    viewBinding.loadingView.showSuccess();

                    Course course = resp.getData();
                    Lesson lesson = course.getLesson(lessonId);
                    if (lesson != null) {
                        toAudioOrVideo(course, lesson);
                    }
                }
                // On the success path the progress dialog closes after routing; on failure the
                // error consumer closes it.
                stopProgressDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopProgressDialog();
            }
        }));
    }

    private void loadError() {
        // The empty state offers a shortcut to the course center rather than a retry, because the
        // records come from the local database.
        viewBinding.loadingView.showNoCourse(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CourseCenterActivity.start(getContext(), 100200000000L);
            }
        });
    }

    /**
     * Binds a CourseRecord to the video history row layout.
     */
    final class AdapterCourseRecord extends BaseQuickAdapter<CourseRecord, BaseViewHolder> {

        AdapterCourseRecord() {
            super(R.layout.adapter_video_play_history);
        }

        @Override
        protected void convert(BaseViewHolder helper, CourseRecord item) {
            ImageView ivCover = helper.itemView.findViewById(R.id.adapter_course_study_history_img);
            String cover = item.getCover();
            // The cover is loaded only when a non-empty URL is present; otherwise the image view
            // is left as it is.
            if (!TextUtils.isEmpty(cover)) {
                GlideImageLoader.loader(CourseVideoHistoryFragment.this.getContext(), cover, ivCover);
            }
            // Registering both text views as child-click targets routes their taps to the
            // fragment's onItemChildClick.
            helper.addOnClickListener(R.id.adapter_course_study_history_tv_course_name);
            helper.addOnClickListener(R.id.adapter_course_study_history_tv_lesson_name);
            TextView tvCourse = helper.itemView.findViewById(R.id.adapter_course_study_history_tv_course_name);
            TextView tvLesson = helper.itemView.findViewById(R.id.adapter_course_study_history_tv_lesson_name);
            tvCourse.setText(item.getCourseName());
            tvLesson.setText(item.getLessonName());

        }
    }

}
