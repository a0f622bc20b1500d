/*
 * Drives the logged-in main screen under Robolectric against the test backend that AppHost starts
 * once per class. Each test logs in through AppHost, acts on views or intents, then runs
 * AppHost.idle or moves the main looper's clock so queued work and timed guards settle before it
 * asserts. Started screens are not launched: the helpers read them from the shadow activity's
 * queue of started intents, and each read removes what it returns, so the order of reads matters.
 * shown demands exactly one visible fragment in the tab container, and texts flattens a view tree
 * into newline-joined text for matching.
 */
package com.cyredex.smart.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.device.DeviceDetailActivity;
import com.cyredex.smart.module.login.LoginActivity;
import com.cyredex.smart.module.mine.MineFragment;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.RobotPlayer;
import com.cyredex.smart.robot.MachineStateManager;
import com.cyredex.smart.robot.PlayListEvent;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ClickUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** J03: the main screen: tabs, the device drawer, the floating play button, the push notice, back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * Runs once before every test of the class; logIn and the backend calls below need the servers
     * up.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    /**
     * Runs once after the last test of the class, pairing with startServers.
     */
    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void mainScreenTabsDrawerPlayAndPushNotice() {
        MainActivity main = (MainActivity) AppHost.logIn();
        // The backend's push notice is shown once, as a dialog.
        assertNotNull(dialogWith("欢迎使用"));
        // dialogWith is called again instead of reusing its result; it returns null when no
        // showing dialog contains the text, so the assert above keeps this line from failing on
        // null.
        assertTrue(texts(dialogWith("欢迎使用").getWindow().getDecorView()).contains("绑定机器人后"));

        // Home first; the mine tab swaps the fragments.
        assertTrue(shown(main) instanceof NewMainFragment);
        main.findViewById(R.id.ll_mine).performClick();
        // The click alone does not finish the tab change; idle runs the queued work so shown sees
        // the swapped fragment.
        AppHost.idle();
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.ll_mine).isSelected());
        main.findViewById(R.id.ll_main).performClick();
        AppHost.idle();
        assertTrue(shown(main) instanceof NewMainFragment);

        // Two devices bound: the device area of home opens the drawer with both.
        SmartApiHelper.bindScreenDevice("SC0000000001", "智能屏").subscribe();
        // subscribe sends each bind call; the idle after both lets their replies arrive before the
        // device list is synced from the backend.
        SmartApiHelper.bindScreenDevice("SC0000000002", "故事机").subscribe();
        AppHost.idle();
        SyncDataManager.syncDeviceList();
        AppHost.idle();
        // After the sync the stored current device is the first bound one, id 900001, which the
        // drawer tap below changes.
        assertEquals(900001, SpExUtils.getCurrentDeviceId());
        // The tap guard keeps its last tap across tests; start it afresh, more than a second back.
        ClickUtils.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The device area opens the left drawer; settle then plays its slide so isDrawerOpen
        // reports the finished state.
        main.findViewById(R.id.rl_add_or_change_device_layout).performClick();
        settle(main);
        DrawerLayout drawer = main.findViewById(R.id.drawer_main);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        RecyclerView devices = main.findViewById(R.id.rv_device);
        // measure(0, 0) asks for UNSPECIFIED on both axes; the fixed 1000 x 2000 layout then gives
        // the list room to bind its rows, without which row() below would find no view holder.
        devices.measure(0, 0);
        devices.layout(0, 0, 1000, 2000);
        assertEquals(2, devices.getAdapter().getItemCount());
        String drawerTexts = texts(devices);
        assertTrue(drawerTexts, drawerTexts.contains("智能屏") && drawerTexts.contains("故事机"));

        // Tap the other device: it becomes current.
        row(devices, 1).performClick();
        AppHost.idle();
        assertEquals(900002, SpExUtils.getCurrentDeviceId());
        // Its details, and adding a device.
        row(devices, 1).findViewById(R.id.iv_device_more).performClick();
        // started drains the queue up to the first DeviceDetailActivity intent, so intents from
        // the earlier clicks are passed over here.
        Intent details = started(main, DeviceDetailActivity.class);
        assertEquals(900002, ((DeviceInfo) details.getParcelableExtra(DeviceDetailActivity.DEVICE_INFO)).deviceId);
        main.findViewById(R.id.ll_add_device_list).performClick();
        // This read begins after the detail intent and consumes anything before the device-select
        // intent.
        assertNotNull(started(main, MainDeviceSelectActivity.class));

        // The floating play button opens the phone player.
        main.findViewById(R.id.activity_main_btn_play).performClick();
        Intent play = started(main, MusicPlayerActivity.class);
        // With no robot playing the extra is 0; the default -1 would show it was missing, and the
        // robot test below expects 1.
        assertEquals(0, play.getIntExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, -1));

        // Back warns; two backs more than a second apart only warn twice; back again within a second
        // leaves for the home screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Each pass moves the clock two seconds so the previous press is stale, clears toasts so
        // the assert sees this press's warning, and drains started intents to check none was the
        // home screen.
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ShadowToast.reset();
            assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
            assertEquals(main.getString(R.string.app_back_toast), ShadowToast.getTextOfLatestToast());
            assertFalse(startedHome(main));
        }
        // No clock move here, so this press falls within a second of the last one and the screen
        // starts the home intent instead of warning.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(startedHome(main));
    }

    @Test
    public void gateTabExtraAndRobotPlayButton() {
        // Logged in but without an IM token: back to log-in.
        AppHost.bindServices();
        // The stored flags say not the first run and logged in, but no IM token was ever stored,
        // so the started main screen finishes at once.
        SpExUtils.firstIn(false);
        SpExUtils.login(true);
        Activity gated = AppHost.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(gated.isFinishing());
        assertEquals(LoginActivity.class, AppHost.next(gated).getClass());

        // The tab extra picks the tab, on start and on a new intent.
        MainActivity main = (MainActivity) AppHost.logIn();
        // Tab index 1 opens on the mine tab; index 0 in the new intent below returns to home and
        // selects its tab button.
        Intent mine = new Intent(main, MainActivity.class).putExtra(MainActivity.BUNDLE_TAB_ITME, 1);
        MainActivity onMine = AppHost.start(MainActivity.class, mine);
        assertTrue(shown(onMine) instanceof MineFragment);
        onMine.onNewIntent(new Intent().putExtra(MainActivity.BUNDLE_TAB_ITME, 0));
        AppHost.idle();
        assertTrue(shown(onMine) instanceof NewMainFragment);
        assertTrue(onMine.findViewById(R.id.ll_main).isSelected());

        // While the bound robot plays, the play button opens the robot's player.
        RobotPlayer.Status before = RobotPlayer.getInstance().getStatus();
        try {
            SmartApiHelper.bindScreenDevice("SC0000000001", "智能屏").subscribe();
            AppHost.idle();
            SyncDataManager.syncDeviceList();
            AppHost.idle();
            // A favourite album on the bound device gives the robot something to play;
            // initRobotPlay then sets the shared player playing, checked before the tap.
            SmartApiHelper.addFavoriteAlbumAfter(0, 10000001, 0, true, true, new ArrayList<>()).subscribe();
            AppHost.idle();
            MachineStateManager.initRobotPlay();
            AppHost.idle();
            assertTrue(RobotPlayer.getInstance().isPlaying());
            onMine.findViewById(R.id.activity_main_btn_play).performClick();
            Intent play = started(onMine, MusicPlayerActivity.class);
            assertEquals(1, play.getIntExtra(MusicPlayerActivity.EXTRA_PANEL_ROBOT_NOT_APP, -1));
        } finally {
            // Clears the current track with an empty event and restores the saved state, even when
            // an assert above fails.
            RobotPlayer.getInstance().setCurrentMusic(new PlayListEvent(0, 0), null);
            RobotPlayer.getInstance().setPlayState(before);
        }
    }

    @Test
    public void turningThePhoneKeepsOneSetOfTabs() {
        AppHost.logIn();
        // A controller of its own is built so the same screen can be recreated, as on turning the
        // phone.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppHost.idle();
        // recreate destroys and rebuilds the activity; the fragment manager restores the fragments
        // it had, and the count below catches a second set added on top.
        main.recreate();
        AppHost.idle();
        assertTrue(shown(main.get()) instanceof NewMainFragment);
        assertEquals(3, main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container).count());
    }

    /**
     * Returns the one unhidden fragment in the tab container, or null when all are hidden; a
     * second unhidden one fails the test.
     */
    private static Fragment shown(FragmentActivity activity) {
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                assertTrue("one tab shown", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /** Lets the drawer's slide run: the clock moves on and the screen is drawn, frame by frame. */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // createBitmap throws on a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty steps of 20 ms advance the clock 800 ms; each draw calls computeScroll, which
        // moves a settling drawer on by the time passed.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    /** The first screen of the given type the activity has started since last asked (others are passed over). */
    private static Intent started(Activity activity, Class<?> type) {
        // Each getNextStartedActivity removes the intent it returns, so non-matching intents
        // before the match are gone for later reads; intents without a component are skipped.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        // Reached only when the queue is drained with no match.
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    /** Whether the screen has started the home screen since last asked. */
    private static boolean startedHome(Activity activity) {
        boolean home = false;
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // The whole queue is drained and the home category ORed in from each intent, so the
            // next call starts from an empty queue.
            home |= i.hasCategory(Intent.CATEGORY_HOME);
        }
        return home;
    }

    /**
     * The list must have been laid out first; an unbound position gives a null holder and this
     * throws.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks every dialog shown so far and returns the first still showing whose texts contain the
     * given text, or null.
     */
    private static Dialog dialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Unlike HomeJobTest.texts, hidden views are included and an empty text view still adds a bare
     * newline.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
