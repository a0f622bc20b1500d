/*
 * Drives the favourites screen from the Mine tab, after three tracks have been saved as favourites
 * and a robot has been bound through the backend. The test checks the count header and the row
 * numbering and VIP badge. It then plays a track on the phone, pushes a selected track to the
 * robot and deletes a selection, checking each result against the backend. The row helper climbs
 * from a matched title up to the view that the RecyclerView holds, so badges and numbers are read
 * from the right row.
 */
package com.cyredex.smart.module.myfav;

import static com.cyredex.smart.module.play.PlayerJobTest.answer;
import static com.cyredex.smart.module.play.PlayerJobTest.click;
import static com.cyredex.smart.module.play.PlayerJobTest.find;
import static com.cyredex.smart.module.play.PlayerJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.play.PlayerJobTest;
import com.cyredex.smart.module.play.RobotJobTest;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.ui.SingleBackActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J11: my favourites: the list (the first commit's FavAdapter binding its rows in a RecyclerView), play, push to
 * the robot, delete several.
 */
@RunWith(RobolectricTestRunner.class)
public class FavJobTest {

    /**
     * The servers run once for the class, and the favourites added below persist on them for the
     * single test.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void favourites() {
        // PlayerJobTest.logIn also grants the permissions and makes the host's MediaPlayer play
        // the backend's streams.
        Activity main = PlayerJobTest.logIn();
        // saved earlier with the player's favourite toggle: two free tracks and a VIP one
        List<Music> saved = new ArrayList<>(answer(SmartApiHelper.getMusics(10000001L, 0, 2)).getData());
        saved.addAll(answer(SmartApiHelper.getMusics(10000002L, 0, 1)).getData());
        for (Music music : saved) {
            // Each track is added in its own call, in list order, so the last one added, 小熊的月亮, is
            // the newest and is shown first.
            answer(SmartApiHelper.addFavoriteMusics(java.util.Collections.singletonList(music)));
        }
        // A robot must be bound before the later push to the device.
        RobotJobTest.bindRobot("SC0000000001", RobotJobTest.ROBOT);

        click(main, R.id.ll_mine);
        click(main, R.id.activity_settings_item_my_fav);
        Activity fav = AppHost.next(main);
        assertEquals(SingleBackActivity.class, fav.getClass());
        assertTrue(AppHost.texts(fav).contains("我喜欢的歌曲列表(3首)"));
        // the empty page after the last favourite ends the list; no error panel covers the rows
        assertFalse(AppHost.texts(fav).contains(fav.getString(R.string.error_no_net)));
        // the adapter's rows: newest first, numbered from 1, a badge on the VIP track only
        View vipRow = row(fav, "小熊的月亮");
        assertEquals("1", ((TextView) vipRow.findViewById(R.id.item_tv_num)).getText().toString());
        assertEquals("VIP", ((TextView) vipRow.findViewById(R.id.img_vip)).getText().toString());
        assertEquals(View.VISIBLE, vipRow.findViewById(R.id.img_vip).getVisibility());
        // 小星星 was added first, so with three favourites it is numbered 3.
        assertEquals("3", ((TextView) row(fav, "小星星").findViewById(R.id.item_tv_num)).getText().toString());
        assertEquals(View.GONE, row(fav, "小星星").findViewById(R.id.img_vip).getVisibility());

        tap(fav, "两只老虎");
        LocalPlayer player = LocalPlayer.getInstance();
        assertEquals("两只老虎", player.getCurrentMusic().getName());
        // Tapping one row queues all three favourites, with the tapped track playing.
        assertEquals(3, player.getPlayList().size());
        assertEquals(MusicPlayerActivity.class, AppHost.next(fav).getClass());

        // Multi-select mode is switched on, so the following taps select rows instead of playing
        // them.
        click(fav, R.id.view_muilt_select);
        tap(fav, "小星星");
        click(fav, R.id.view_play_robot);
        assertEquals("已添加到设备播放列表", ShadowToast.getTextOfLatestToast());
        // The robot's play list on the backend now starts with the pushed track.
        assertEquals("小星星", answer(SmartApiHelper.getRobotPlayList(6L)).getData().get(0).getName());

        // 小星星 is still selected from the push, so this selection has two rows and the delete
        // leaves one favourite.
        tap(fav, "两只老虎");
        click(fav, R.id.view_delete);
        // The tap lands on the confirm button of the latest dialog, found by its text.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fav.getString(R.string.sure));
        assertTrue(AppHost.texts(fav).contains("我喜欢的歌曲列表(1首)"));
        // The backend is asked directly to confirm the delete outside the screen.
        List<Music> left = answer(SmartApiHelper.getFavoriteMusics(0, 0, 10)).getData().getItems();
        assertEquals(1, left.size());
        assertEquals("小熊的月亮", left.get(0).getName());
    }

    /** The list row (the adapter's item view) showing a track's title. */
    private static View row(Activity fav, String title) {
        // find returns null when no visible view shows the title, and the assertion turns that
        // into a clear failure.
        View view = find(fav.getWindow().getDecorView(), title);
        assertNotNull(view);
        // The climb stops at the direct child of a RecyclerView, which is the adapter's item view
        // that holds the number and badge.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
