package com.cyredex.smart.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.cyredex.backend.BackendServer;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.StudyLessonItem;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.SmartDatabase;
import com.cyredex.smart.data.persistence.course.record.CourseRecord;
import com.cyredex.smart.data.persistence.music.Music;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.play.local.MusicPlayerActivity;
import com.cyredex.smart.player.LocalPlayer;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ClickUtils;
import com.cyredex.smart.utils.Navigator;
import com.cyredex.smart.view.dialog.UnPayDialog;
import com.cyredex.smart.view.widget.media.AliVideoPlayerView;
import com.ebensz.shop.net.Resp;

import io.reactivex.Flowable;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J08: courses, from the home screen to a course's lessons, played on the phone or pushed to the robot. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    /**
     * Each test starts from a fresh backend on the same address (the user's VIP, orders and study
     * records are the backend's) and logs in to an app that has forgotten earlier tests.
     */
    @Before
    public void freshStart() {
        int port = URI.create(AppHost.backend.baseUrl()).getPort();
        AppHost.backend.stop();
        AppHost.backend = BackendServer.start(port);
    }

    @Test
    public void auditionLessonPlaysOnThePhone() {
        onWifi();
        Activity center = courseCentre(AppHost.logIn());
        tap(inRow(text(center, "亲子沟通"), R.id.view_more));
        Activity all = next(center);
        tap(row(text(all, "亲子沟通课")));
        Activity detail = next(all);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fragment_course_detail_layout_pay).getVisibility());

        tap(shown(detail.getWindow().getDecorView(), "课程"));
        tap(row(text(detail, "第一课 倾听")));
        Music playing = LocalPlayer.getInstance().getCurrentMusic();
        assertEquals(50000001L, playing.getId());
        assertEquals(MusicPlayerActivity.class, next(detail).getClass());
        List<CourseRecord> records = SmartDatabase.getInstance().courseRecordDao().findAllCourseRecord(1);
        assertEquals(50000001L, records.get(0).getLessonId());
    }

    @Test
    public void allCoursesOfASectionShowOnceLoaded() {
        Activity center = courseCentre(AppHost.logIn());
        tap(inRow(text(center, "亲子沟通"), R.id.view_more));
        Activity all = next(center);
        // the loading panel goes once the section's courses are in
        assertEquals(View.GONE, all.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void collegeCourseGoesToTheRobot() {
        Activity main = AppHost.logIn();
        tapAsShown(() -> inRow(scrolledTo(page(main), "状元学院"), R.id.rl_right_layout));
        Activity college = next(main);
        tap(row(text(college, "古诗词启蒙")));
        Activity detail = next(college);
        // A free course is open: no pay panel, and its lessons may go to the robot.
        assertEquals(View.GONE, detail.findViewById(R.id.fragment_course_detail_layout_pay).getVisibility());
        // The family's screen robot is bound (J19), and the app has synced its devices.
        assertTrue(fetch(SmartApiHelper.bindScreenDevice("SC0000000001", "智能屏")).isSuccess());
        SyncDataManager.syncDeviceList();
        for (int i = 0; i < 20 && !SyncDataManager.isBind(); i++) {
            AppHost.idle();
        }
        tap(detail.findViewById(R.id.tv_add_to_robot));
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已添加到机器人播放列表");
        List<Music> robotList = fetch(SmartApiHelper.getRobotPlayList(6)).getData();
        assertEquals(2, robotList.size());
        assertEquals(50000006L, robotList.get(0).getId());
    }

    @Test
    public void videoLessonPlaysAndItsProgressIsRecorded() {
        onWifi();
        ShadowMediaMetadataRetriever.addMetadata(AppHost.backend.baseUrl() + "media/50000005",
                MediaMetadataRetriever.METADATA_KEY_DURATION, "600000");
        // A category of the course centre, its child categories as tabs, their courses.
        Activity center = courseCentre(AppHost.logIn());
        tap(row(text(center, "幼小衔接")));
        Activity category = next(center);
        tap(row(text(category, "幼小衔接数学")));
        Activity detail = next(category);
        // A VIP-free course for a user who never had VIP: the panel offers the 3-day trial.
        tap(shown(detail.getWindow().getDecorView(), "会员可免费学习前三节"));
        tap(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认开通"));
        AppHost.idle();
        assertEquals(View.GONE, detail.findViewById(R.id.layout_vip_no_fee).getVisibility());

        tap(shown(detail.getWindow().getDecorView(), "课程"));
        tap(row(text(detail, "十以内加法")));
        AliVideoPlayerView video = detail.findViewById(R.id.fragment_course_detail_ad_video_player);
        assertEquals(IAliyunVodPlayer.PlayerState.Started, video.getPlayerState());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        detail.onBackPressed();
        AppHost.idle();
        List<StudyLessonItem> studying = fetch(SmartApiHelper.getStudyingCourse(100200000000L)).getData();
        assertEquals(50000005L, studying.get(0).getResId());
    }

    @Test
    public void payPanelFollowsTheFeeAndVipAtTheServersTime() {
        Activity main = AppHost.logIn();
        // Free (0) and limited-time free (1) courses are open.
        assertPanels(open(main, 40000003L), View.GONE, View.GONE);
        assertPanels(open(main, 40000004L), View.GONE, View.GONE);
        // A paid course (3) not bought shows the pay panel.
        Activity paid = open(main, 40000001L);
        assertPanels(paid, View.VISIBLE, View.GONE);
        // A VIP-free course (2) without VIP offers the trial.
        Activity vipFree = open(main, 40000002L);
        assertPanels(vipFree, View.GONE, View.VISIBLE);
        TextView offer = vipFree.findViewById(R.id.tv_vip_no_fee_sure);
        assertEquals("会员可免费学习前三节", offer.getText().toString());

        // The pages follow the VIP record, judged at the time the server gave with the course: a
        // VIP that ended a minute before gets the VIP offer, one that ends a minute after opens the
        // VIP-free course but not the paid one.
        long serverTime = fetch(SmartApiHelper.getCourse(40000002L)).getTime();
        vip(serverTime - 60_000);
        assertPanels(vipFree, View.GONE, View.VISIBLE);
        assertEquals("会员免费学", offer.getText().toString());
        vip(serverTime + 60_000);
        assertPanels(vipFree, View.GONE, View.GONE);
        assertPanels(paid, View.VISIBLE, View.GONE);
        // Bought, the paid course is open.
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(40000001L, 1));
        AppHost.backend.markPaid(fetch(SmartApiHelper.placeOrder(items)).getData().getOrderId());
        assertPanels(open(main, 40000001L), View.GONE, View.GONE);
    }

    /** The VIP record the app last synced: a VIP until the given time. */
    private static void vip(long endTime) {
        VipInfo vip = new VipInfo(SpExUtils.getUserId());
        vip.setVipLevel(VipInfo.VIP);
        vip.setVipEndTime(endTime);
        DataSource.providerVipDataSource().insertVip(vip);
        AppHost.idle();
    }

    @Test
    public void lockedLessonsFallBackToTheAuditionLesson() {
        onWifi();
        Activity main = AppHost.logIn();
        FragmentActivity detail = (FragmentActivity) open(main, 40000005L);
        tap(shown(detail.getWindow().getDecorView(), "课程"));
        // A locked lesson asks to pay and plays nothing.
        tap(row(text(detail, "认识颜色")));
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag(UnPayDialog.class.getSimpleName()));
        AliVideoPlayerView video = detail.findViewById(R.id.fragment_course_detail_ad_video_player);
        assertNull(video.getPlayInfo());
        // The header's play button plays the first lesson, locked here: the audition lesson plays instead.
        tap(detail.findViewById(R.id.img_video_play));
        assertEquals("画圆形", video.getPlayInfo().getTitle());
        assertEquals(IAliyunVodPlayer.PlayerState.Started, video.getPlayerState());
    }

    static void assertPanels(Activity detail, int pay, int vipNoFee) {
        assertEquals(pay, detail.findViewById(R.id.fragment_course_detail_layout_pay).getVisibility());
        assertEquals(vipNoFee, detail.findViewById(R.id.layout_vip_no_fee).getVisibility());
    }

    // ---- the host's part ----

    /** The phone is on Wi-Fi, and every stream the backend serves lasts ten minutes. */
    public static void onWifi() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** The course centre, as a user opens it from the home screen's course tab. */
    static Activity courseCentre(Activity main) {
        tap(shown(main.getWindow().getDecorView(), "课程"));
        tapAsShown(() -> inRow(text(page(main), "精品课程"), R.id.rl_right_layout));
        return next(main);
    }

    /** Opens a course's page as the app's lists do. */
    static Activity open(Activity from, long courseId) {
        Navigator.navigateToCourseDetails(from, courseId);
        return next(from);
    }

    /** The screen a screen opened last; requests the system answers itself (permissions) are passed over. */
    public static Activity next(Activity from) {
        while (shadowOf(from).peekNextStartedActivity() != null
                && shadowOf(from).peekNextStartedActivity().getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return AppHost.next(from);
    }

    /** The backend's answer to a request, as the main thread receives it. */
    public static <T> Resp<T> fetch(Flowable<Resp<T>> request) {
        List<Resp<T>> got = new ArrayList<>();
        request.subscribe(got::add);
        for (int i = 0; i < 20 && got.isEmpty(); i++) {
            AppHost.idle();
        }
        return got.get(0);
    }

    // ---- finding and tapping what a user sees ----

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view with exactly this text, lists laid out first. */
    public static TextView text(View root, String text) {
        layOutLists(root);
        return shown(root, text);
    }

    /** The shown text view with exactly this text. */
    public static TextView shown(View root, String text) {
        TextView found = (TextView) find(root,
                v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        assertNotNull("no \"" + text + "\" shown", found);
        return found;
    }

    /** The shown text view with exactly this text, once the page's list is scrolled to it as a user scrolls. */
    static TextView scrolledTo(View page, String text) {
        RecyclerView list = (RecyclerView) find(page, v -> v instanceof RecyclerView);
        for (int i = 0; find(page, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())) == null
                && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppHost.idle();
        }
        return shown(page, text);
    }

    /** The page the home screen's pager shows. */
    static View page(Activity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /**
     * The generated layouts stack their views flat, so a list may get no height and bind no rows:
     * lays such lists out at a phone's size, as a real screen shows them.
     */
    static void layOutLists(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 4000);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                layOutLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding a view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View inRow(View view, int id) {
        return row(view).findViewById(id);
    }

    /** Taps a view as a user does, after the tap guard's delay, then lets the answers come in. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(ClickUtils.MIN_CLICK_DELAY + 100, TimeUnit.MILLISECONDS);
        press(view);
    }

    /**
     * Taps what the finder shows once the tap guard's delay has passed: the home screen may lay its
     * list out anew meanwhile, and a row found before then may no longer be in the list.
     */
    static void tapAsShown(Supplier<View> finder) {
        ShadowLooper.idleMainLooper(ClickUtils.MIN_CLICK_DELAY + 100, TimeUnit.MILLISECONDS);
        press(finder.get());
    }

    private static void press(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        AppHost.idle();
    }
}
