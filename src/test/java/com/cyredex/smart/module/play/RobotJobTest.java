package com.cyredex.smart.module.play;

import static com.cyredex.smart.module.play.PlayerJobTest.answer;
import static com.cyredex.smart.module.play.PlayerJobTest.click;
import static com.cyredex.smart.module.play.PlayerJobTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfoDataSource;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.esp.EsptounchActivity;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.RobotOutLineActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.ebensz.shop.net.Resp;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J07: push an album to the robot and control its playback; the robot's error codes. */
@RunWith(RobolectricTestRunner.class)
public class RobotJobTest {

    public static final long ROBOT = 900001L;
    public static final long OFFLINE_ROBOT = 900002L;

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /**
     * From the main screen: a whole album goes to the robot and plays there; the robot's track and
     * state come back as command messages (203, 406, 502) to the mini-player and the robot's control
     * screen, whose next, previous, stop, play, volume and queue go to the backend.
     */
    @Test
    public void pushesAnAlbumAndControlsTheRobot() {
        Activity main = PlayerJobTest.logIn();
        bindRobot("SC0000000001", ROBOT);
        Activity album = PlayerJobTest.openAlbum(main, "儿歌精选", "小星星");
        click(album, R.id.ll_add_to_robot_play);
        assertEquals("已添加到设备播放列表", ShadowToast.getTextOfLatestToast());
        RobotPlayer robot = RobotPlayer.getInstance();
        assertEquals("小星星", robot.getCurrentMusic().getName());
        assertTrue(robot.isPlaying());
        assertTrue(AppHost.texts(album).contains("小星星"));

        click(album, R.id.ll_play_view);
        Activity screen = AppHost.next(album);
        assertEquals(MusicPlayerActivity.class, screen.getClass());
        assertEquals(1, ((MusicPlayerActivity) screen).getPanel());
        assertTrue(AppHost.texts(screen).contains("小星星"));
        click(screen, R.id.fragment_robot_play_control_btn_list_next);
        assertEquals("两只老虎", robot.getCurrentMusic().getName());
        assertTrue(AppHost.texts(screen).contains("两只老虎"));
        click(screen, R.id.fragment_robot_play_control_btn_list_prev);
        assertEquals("小星星", robot.getCurrentMusic().getName());
        click(screen, R.id.fragment_robot_play_control_btn_play);
        assertEquals(RobotPlayer.Status.Stopped, robot.getStatus());
        click(screen, R.id.fragment_robot_play_control_btn_play);
        assertTrue(robot.isPlaying());
        click(screen, R.id.fragment_robot_play_control_btn_voice_add);
        assertEquals(60, answer(SmartApiHelper.getRobotStatus()).getData().getVolume());

        click(screen, R.id.fragment_robot_play_control_btn_play);
        click(screen, R.id.fragment_robot_play_control_btn_list);
        View queue = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(PlayerJobTest.find(queue, "播放列表(4首)"));
        tap(queue, "找朋友");
        assertEquals("找朋友", robot.getCurrentMusic().getName());
        // the robot's list changed elsewhere comes as 502 and the queue reloads
        List<Music> more = answer(SmartApiHelper.getMusics(10000004L, 0, 1)).getData();
        answer(SmartApiHelper.addFavoriteMusicsAfter(6, 0, more, false, false));
        AppHost.idle();
        assertNotNull(PlayerJobTest.find(queue, "播放列表(5首)"));
        assertNotNull(PlayerJobTest.find(queue, "ABC Song"));
    }

    /** 701: the robot is offline. Its commands open the offline screen; pushing to it offers re-networking. */
    @Test
    public void offlineRobot() {
        Activity main = PlayerJobTest.logIn();
        bindRobot("SC0000000002", OFFLINE_ROBOT);
        Activity screen = AppHost.start(MusicPlayerActivity.class,
                new Intent(main, MusicPlayerActivity.class).putExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, 1));
        click(screen, R.id.fragment_robot_play_control_btn_list_next);
        Activity offline = AppHost.next(screen);
        assertEquals(RobotOutLineActivity.class, offline.getClass());
        click(offline, R.id.btn_esp);
        assertEquals(EsptounchActivity.class.getName(),
                shadowOf(offline).getNextStartedActivity().getComponent().getClassName());

        Activity album = PlayerJobTest.openAlbum(main, "儿歌精选", "小星星");
        click(album, R.id.ll_add_to_robot_play);
        // the robot network dialog offers to set the robot's network up again
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(PlayerJobTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                album.getString(R.string.setting_item_esp_net_setting)));
    }

    /** The robot's other refusals give their messages: 702 busy talking, 429 too fast, 802 not bought, 410 offline. */
    @Test
    public void robotRefusalMessages() {
        PlayerJobTest.logIn();
        String[][] cases = {{"702", "稍等一下，我在说话"}, {"429", "慢一点，我跟不上你啦"},
                {"802", "当前资源你还未购买哦!"}, {"410", "资源已下线!"}};
        for (String[] c : cases) {
            RobotPlayer.getInstance().dealWithCode(new Gson().fromJson("{\"code\":\"" + c[0] + "\"}", Resp.class));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Binds a robot to the logged-in user and makes it the current device, as the device screens do.
     */
    public static void bindRobot(String sn, long deviceId) {
        answer(SmartApiHelper.bindScreenDevice(sn, null));
        SyncDataManager.syncDeviceList();
        DeviceInfoDataSource devices = DataSource.provideDeviceInfoDataSource();
        PlayerJobTest.waitFor(() -> devices.getDeviceInfo(deviceId) != null);
        AppHost.idle();
        devices.changeCurrentDevice(deviceId);
        assertEquals(deviceId, SpExUtils.getCurrentDeviceId());
    }
}
