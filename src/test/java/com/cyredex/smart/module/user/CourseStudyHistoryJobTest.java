/*
 * Seeds study progress on the backend through the same update call the app uses, then walks from
 * the mine tab into the course history screen. Tapping a lesson in progress opens it with its
 * video playing, and tapping a finished course opens its detail with the lessons marked studied.
 * The UI helpers tap, text, shown, row and next are shared from the course tests, and the servers
 * run once for the whole class.
 */
package com.cyredex.smart.module.user;

import static com.cyredex.smart.module.course.CourseJobTest.fetch;
import static com.cyredex.smart.module.course.CourseJobTest.next;
import static com.cyredex.smart.module.course.CourseJobTest.row;
import static com.cyredex.smart.module.course.CourseJobTest.shown;
import static com.cyredex.smart.module.course.CourseJobTest.tap;
import static com.cyredex.smart.module.course.CourseJobTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.request.StudyItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.course.CourseJobTest;
import com.cyredex.smart.view.widget.media.AliVideoPlayerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13: my courses, the lessons being studied and the courses studied, from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class CourseStudyHistoryJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void studyingLessonAndStudiedCourseOpen() {
        // Sets the network state through the course test's helper before any screen opens; a later
        // assert expects the video to be playing already.
        CourseJobTest.onWifi();
        Activity main = AppHost.logIn();
        // Studied earlier: half of a video lesson, and both lessons of a free course to the end.
        study(100202000000L, 40000002L, 50000004L, StudyItem.StudyStatus.STUDYING, 2);
        // The same course gets an end record for each of its two lessons with type 1, while the
        // lesson in progress uses type 2.
        study(100203010000L, 40000003L, 50000006L, StudyItem.StudyStatus.STUDY_END, 1);
        study(100203010000L, 40000003L, 50000007L, StudyItem.StudyStatus.STUDY_END, 1);

        tap(main.findViewById(R.id.ll_mine));
        tap(main.findViewById(R.id.activity_settings_item_my_course));
        // The activity the tap on the my course item started.
        Activity history = next(main);
        tap(text(history, "认识数字"));
        Activity lesson = next(history);
        AliVideoPlayerView video = lesson.findViewById(R.id.fragment_course_detail_ad_video_player);
        // Confirms the tapped history row opened the lesson whose title it showed.
        assertEquals("认识数字", video.getPlayInfo().getTitle());
        assertEquals(IAliyunVodPlayer.PlayerState.Started, video.getPlayerState());

        // Switches to the finished courses tab, found by label in the history window.
        tap(shown(history.getWindow().getDecorView(), "已完成课程"));
        // row climbs from the course title to the row that takes the click.
        tap(row(text(history, "古诗词启蒙")));
        Activity course = next(history);
        assertTrue(course instanceof CourseDetailActivity);
        // The course's lessons show as studied.
        View lessonRow = row(text(course, "静夜思"));
        // The studied marker is a separate view in each lesson row; VISIBLE shows the seeded end
        // records reached the course screen.
        assertEquals(View.VISIBLE, lessonRow.findViewById(R.id.adapter_course_lesson_tv_studied).getVisibility());
    }

    private static void study(long categoryId, long courseId, long lessonId, int status, int type) {
        // fetch waits for the request's result; every item here carries 60000 as its last value,
        // and the backend must answer success or the test fails at this point.
        assertTrue(fetch(SmartApiHelper.updateStudy(new StudyItem(categoryId, courseId, lessonId, status, type, 60000))).isSuccess());
    }
}
