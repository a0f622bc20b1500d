/*
 * Builds play history from two sources before opening the history screen: a course record written
 * straight into the local database, and two tracks played through the local player from an album.
 * The history screen must list both. A tapped track must replace the playlist with that single
 * track and open the music player, and a tapped course entry must start the course detail screen.
 * Servers run once for the class, and login and navigation helpers come from the player tests.
 */
package com.cyredex.smart.module.user;

import static com.cyredex.smart.module.play.PlayerJobTest.click;
import static com.cyredex.smart.module.play.PlayerJobTest.find;
import static com.cyredex.smart.module.play.PlayerJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.SmartDatabase;
import com.cyredex.smart.data.persistence.course.record.CourseRecord;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.play.PlayerJobTest;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.LocalPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: play history: tracks played on the phone (local database) and course videos watched. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void playHistory() {
        Activity main = PlayerJobTest.logIn();
        // a video lesson watched earlier, recorded as the course screen records it
        CourseRecord watched = new CourseRecord();
        watched.setCourseId(40000002L);
        watched.setCourseName("幼小衔接数学");
        watched.setLessonId(50000004L);
        watched.setLessonName("认识数字");
        // Type 2 is the value the record carries for this video lesson.
        watched.setType(2);
        // setSync takes the current time in milliseconds.
        watched.setSync(System.currentTimeMillis());
        // Inserted through the DAO before any screen opens, so the history list reads it on first
        // load.
        SmartDatabase.getInstance().courseRecordDao().insert(watched);
        // two tracks played on the phone
        Activity album = PlayerJobTest.openAlbum(main, "儿歌精选", "小星星");
        tap(album, "小星星");
        Activity player = AppHost.next(album);
        // Skipping ahead makes the second track the one played last; the assert confirms which
        // track is current.
        click(player, R.id.button_play_next);
        assertEquals("两只老虎", LocalPlayer.getInstance().getCurrentMusic().getName());

        click(main, R.id.ll_mine);
        click(main, R.id.activity_settings_item_play_history);
        Activity history = AppHost.next(main);
        // Both sources must appear: the track by its name and the course record by its course
        // name.
        assertNotNull(find(history.getWindow().getDecorView(), "两只老虎"));
        assertNotNull(find(history.getWindow().getDecorView(), "幼小衔接数学"));
        tap(history, "小星星");
        // Tapping a history track plays it alone; the playlist size of 1 shows that the album
        // queue was replaced.
        assertEquals("小星星", LocalPlayer.getInstance().getCurrentMusic().getName());
        assertEquals(1, LocalPlayer.getInstance().getPlayList().size());
        // The same tap also starts the music player screen.
        assertEquals(MusicPlayerActivity.class, AppHost.next(history).getClass());

        tap(history, "认识数字");
        // The course entry is checked only through the intent it started; the detail screen itself
        // is not launched.
        Intent lesson = shadowOf(history).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), lesson.getComponent().getClassName());
    }
}
