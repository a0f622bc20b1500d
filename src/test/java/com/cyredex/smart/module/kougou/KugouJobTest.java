package com.cyredex.smart.module.kougou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.bean.ListenBooksBean;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.databinding.ActivityKugouLoginBinding;
import com.cyredex.smart.module.main.HomeJobTest;
import com.cyredex.smart.module.playList.AlbumDetailActivity;
import com.cyredex.smart.module.vip.PayJobTest;
import com.cyredex.smart.module.vip.PayResultActivity;
import com.cyredex.smart.sync.SyncDataManager;
import com.cyredex.smart.utils.ClickUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J24: the Kugou area: activation, Kugou log-in, its categories and song lists, its paid activation; and its gates. */
@RunWith(RobolectricTestRunner.class)
public class KugouJobTest {

    private static final long DAY = 24 * 3600 * 1000L;

    /** The clock of Rx timers (the gift screen's short delay, the code button's countdown). */
    private final TestScheduler clock = new TestScheduler();

    /** Each test starts with a backend of its own: no device bound, nothing claimed or paid. */
    @Before
    public void hostParts() throws Exception {
        AppHost.startServers();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClickUtils.isFastClick();
    }

    @After
    public void resetHost() {
        AppHost.stopServers();
        RxJavaPlugins.reset();
    }

    @Test
    public void claimTheGiftLogInAndBrowse() {
        Activity main = AppHost.logIn();
        bindDevice("SC0000000001", "智能屏");
        tapBanner(main, 3);
        Activity area = HomeJobTest.open(main);
        assertEquals(KGMainActivity.class, area.getClass());

        // Not yet activated: the gift screen; claiming it leads to the Kugou log-in a second later.
        Activity gift = HomeJobTest.open(area);
        assertEquals(KGGiftActivity.class, gift.getClass());
        assertTrue(area.isFinishing());
        gift.findViewById(R.id.btn_get).performClick();
        AppHost.idle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppHost.idle();
        Activity login = HomeJobTest.open(gift);
        assertEquals(KGLoginActivity.class, login.getClass());

        logInToKugou(login, AppHost.backend::lastKugouCode);
        area = HomeJobTest.open(login);
        assertEquals(KGMainActivity.class, area.getClass());
        assertFalse(KGSpUtils.getUserToken().isEmpty());
        RecyclerView sections = area.findViewById(R.id.rv_content);
        HomeJobTest.layOut(sections);
        // the title bar stands above the list
        assertTrue(AppHost.texts(area), AppHost.texts(area).startsWith("酷狗音乐\n儿歌\n故事\n酷狗儿歌\n更多\n英语启蒙\n"));

        // A category lists the albums of its channel; a song list shows the section in full.
        HomeJobTest.tapText(sections, "儿歌");
        Activity category = HomeJobTest.open(area);
        assertEquals(KGCategoryActivity.class, category.getClass());
        String albums = AppHost.texts(category);
        assertTrue(albums, albums.contains("儿歌精选") && albums.contains("英语启蒙") && !albums.contains("睡前故事"));
        HomeJobTest.tapText(category.findViewById(R.id.rv_content), "英语启蒙");
        assertEquals(10000004L, HomeJobTest.nextScreen(category).getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));

        HomeJobTest.tapText(sections, "更多");
        Activity more = HomeJobTest.open(area);
        assertEquals(KGMusicMoreActivity.class, more.getClass());
        HomeJobTest.tapText(more.findViewById(R.id.rv_content), "英语启蒙");
        assertEquals(10000004L, HomeJobTest.nextScreen(more).getLongExtra(AlbumDetailActivity.ALBUM_ID, 0));
    }

    @Test
    public void onlyADeviceActivatedByGiftOrConfirmedPaymentOpensTheArea() {
        Activity main = AppHost.logIn();

        // No device: the home banner says so; the area itself closes.
        tapBanner(main, 3);
        assertEquals(main.getString(R.string.error_no_device_bind), ShadowToast.getTextOfLatestToast());
        assertNull(HomeJobTest.nextScreen(main));
        Activity area = openArea(main);
        assertTrue(area.isFinishing());
        assertEquals("机器人无权限使用酷狗", ShadowToast.getTextOfLatestToast());

        // The gift screen offers the year card of the device's kind.
        bindDevice("SC0000000001", "智能屏");
        Activity gift = HomeJobTest.open(openArea(main));
        assertEquals(KGGiftActivity.class, gift.getClass());
        gift.findViewById(R.id.btn_pay).performClick();
        Activity pay = HomeJobTest.open(gift);
        assertEquals(KGPayActivity.class, pay.getClass());
        RecyclerView list = pay.findViewById(R.id.goodRecycle);
        HomeJobTest.layOut(list);
        String goods = PayJobTest.texts(list);
        assertTrue(goods, goods.contains("酷狗音乐年卡（智能屏）\n") && goods.contains("99.00") && goods.contains("158.00") && goods.contains("智能屏"));
        assertTrue(AppHost.texts(pay).contains("合计：￥99.00"));

        // Alipay is cancelled and WeChat can't pay: the order stays unpaid and the device unactivated.
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        assertEquals("支付宝支付取消!!!", ShadowToast.getTextOfLatestToast());
        assertNull(HomeJobTest.nextScreen(pay));
        pay.findViewById(R.id.cb_wechat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        Activity result = HomeJobTest.open(pay);
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(AppHost.texts(result).contains(result.getString(R.string.pay_status_fail)));
        long orderId = AppHost.backend.lastOrderId();
        assertEquals(KGGiftActivity.class, HomeJobTest.open(openArea(main)).getClass());

        // Only the backend's confirmation counts: once the order is paid the area asks for the Kugou log-in.
        AppHost.backend.markPaid(orderId);
        gift.findViewById(R.id.btn_pay).performClick();
        KGPayActivity again = (KGPayActivity) HomeJobTest.open(gift);
        again.queryOderInfo(orderId);
        AppHost.idle();
        result = HomeJobTest.open(again);
        String shown = AppHost.texts(result);
        assertTrue(shown, shown.contains(result.getString(R.string.pay_status_success)) && shown.contains("订单号：" + orderId));
        assertEquals(KGLoginActivity.class, HomeJobTest.open(openArea(main)).getClass());
    }

    @Test
    public void theAreaWantsAFreshKugouTokenOfTheCurrentDevice() {
        Activity main = AppHost.logIn();
        bindDevice("SC0000000001", "智能屏");
        SmartApiHelper.joinActive(71, "SC0000000001").subscribe();
        AppHost.idle();
        Activity login = HomeJobTest.open(openArea(main));
        assertEquals(KGLoginActivity.class, login.getClass());

        // The log-in button wants a valid phone and a six-digit code; a wrong code is refused.
        ActivityKugouLoginBinding views = loginViews(login);
        views.kugouLoginEtPhone.setText(AppHost.PHONE);
        views.kugouLoginEtCode.setText("12345");
        assertFalse(views.kugouLoginBtnLogin.isEnabled());
        logInToKugou(login, phone -> "000000".equals(AppHost.backend.lastKugouCode(phone)) ? "111111" : "000000");
        assertEquals(login.getString(R.string.code_error), views.kugouLoginTvError.getText().toString());
        assertTrue(views.kugouLoginViewError.isShown());
        assertNull(HomeJobTest.nextScreen(login));
        assertTrue(KGSpUtils.getUserToken().isEmpty());

        logInToKugou(login, AppHost.backend::lastKugouCode);
        assertEquals(KGMainActivity.class, HomeJobTest.open(login).getClass());
        Activity area = openArea(main);
        assertFalse(area.isFinishing());
        assertNull(HomeJobTest.nextScreen(area));

        // A week-old token, or one saved for another device, sends the user to the log-in again.
        String token = KGSpUtils.getUserToken();
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_kugou", Context.MODE_PRIVATE).edit()
                .putLong("kg_token_time", System.currentTimeMillis() - 7 * DAY).commit();
        assertEquals(KGLoginActivity.class, HomeJobTest.open(openArea(main)).getClass());
        KGSpUtils.saveUserInfo(KGSpUtils.getUserId(), token);
        assertFalse(openArea(main).isFinishing());
        bindDevice("SC0000000002", "故事机");
        SmartApiHelper.joinActive(51, "SC0000000002").subscribe();
        SpExUtils.saveCurrentDeviceId(900002);
        AppHost.idle();
        assertEquals(KGLoginActivity.class, HomeJobTest.open(openArea(main)).getClass());
    }

    // ------------------------------------------------------------------ host and user steps

    /** The user has this device bound, as the device jobs bind one. */
    private static void bindDevice(String sn, String name) {
        SmartApiHelper.bindScreenDevice(sn, name).subscribe();
        AppHost.idle();
        SyncDataManager.syncDeviceList();
        AppHost.idle();
    }

    /** Swipes the home banner to a page and taps it. */
    private static void tapBanner(Activity main, int page) {
        ViewPager banner = main.findViewById(R.id.layout_banner_viewpager);
        banner.setCurrentItem(page, false);
        HomeJobTest.tap(banner.getChildAt(0));
    }

    /** Opens the Kugou area as the home banner does. */
    private static Activity openArea(Activity main) {
        return AppHost.start(KGMainActivity.class, new Intent(main, KGMainActivity.class)
                .putExtra("data", new Gson().fromJson("{name:'酷狗专区',action:11,categoryId:100104000000}",
                        ListenBooksBean.ItemsBean.class)));
    }

    private static ActivityKugouLoginBinding loginViews(Activity login) {
        return ActivityKugouLoginBinding.bind(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Types the phone, asks for the code, types the code given and logs in. */
    private void logInToKugou(Activity login, java.util.function.Function<String, String> code) {
        ActivityKugouLoginBinding views = loginViews(login);
        views.kugouLoginEtPhone.setText(AppHost.PHONE);
        views.kugouLoginBtnFetchCode.performClick();
        AppHost.idle();
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        views.kugouLoginEtCode.setText(code.apply(AppHost.PHONE));
        views.kugouLoginBtnLogin.performClick();
        AppHost.idle();
    }
}
