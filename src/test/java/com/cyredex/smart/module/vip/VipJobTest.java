/*
 * Drives the VIP screen end to end through the real activities against the servers that AppHost
 * starts before each test and stops after it. One test takes the free trial from a fresh login,
 * one moves the server clock past the trial's end, and one pays for a membership and then checks
 * the VIP card, the invitation sharing and the purchase records. Each test reaches the screen
 * through openVip from the main activity that AppHost.logIn returns. After each tap the test calls
 * AppHost.idle, so that the server replies and their UI updates land before the asserts read the
 * views.
 */
package com.cyredex.smart.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyredex.common.utils.TimeUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.vip.VipInfo;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.ui.SingleBackActivity;
import com.cyredex.smart.ui.SingleBackPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * J14: the VIP screen. Its card follows the local VIP info at the server's time; the 3-day trial
 * is granted once per user.
 */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest {

    /**
     * One day in milliseconds, 24 × 3600 × 1000 = 86,400,000. It moves the backend clock by whole
     * days.
     */
    private static final long DAY = 24L * 3600 * 1000;

    /**
     * Runs before every test, so each test gets newly started servers, and each server stop is
     * paired with this start.
     */
    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
        // Grants storage and audio permissions up front, so the screens open without stopping at a
        // runtime permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void trialLicenceAndRecordsFromTheMineTab() {
        Activity main = AppHost.logIn();
        // On a first visit the backend's pending message comes up as a dialog on top of the VIP
        // screen.
        Activity vip = openVip(main);
        // The backend's pending message shows once.
        Dialog message = ShadowDialog.getLatestDialog();
        // The dialog is dismissed before any text is read, so AppHost.texts sees only the VIP
        // screen.
        assertTrue(message.isShowing());
        assertEquals("欢迎使用", ((TextView) message.findViewById(R.id.title)).getText().toString());
        message.dismiss();

        // A fresh login is not a member: the non-member line shows and the trial offer is visible.
        String shown = AppHost.texts(vip);
        assertTrue(shown.contains("您还不是会员"));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.layout_new_vip_try).getVisibility());
        // Reads the first two rows of the goods list together, so the monthly and yearly items may
        // come in either order.
        String goods = PayJobTest.texts(PayJobTest.rows(vip.findViewById(R.id.recyclerview)).get(0))
                + PayJobTest.texts(PayJobTest.rows(vip.findViewById(R.id.recyclerview)).get(1));
        assertTrue(goods.contains("月度会员"));
        assertTrue(goods.contains("年度会员"));

        // The trial button opens a confirmation dialog, and the grant is requested only after its
        // confirm button is tapped.
        vip.findViewById(R.id.btn_try_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        VipInfo trial = DataSource.providerVipDataSource().getVipInfo();
        assertTrue(trial.isExpVip());
        assertEquals(View.GONE, vip.findViewById(R.id.layout_new_vip_try).getVisibility());
        // The date label shows the trial's end time formatted with simpleDateFormat2, the same
        // formatter the test uses here to build the expected text.
        assertEquals(TimeUtils.millis2String(trial.getVipEndTime(), TimeUtils.simpleDateFormat2), date(vip));
        // the Mine tab, shown again, wears the VIP badge
        assertEquals(View.GONE, main.findViewById(R.id.activity_settings_iv_vip).getVisibility());
        // The badge is still hidden after the trial is granted. Leaving the Mine tab for the main
        // tab and coming back makes it visible, and the assert below checks that.
        main.findViewById(R.id.ll_main).performClick();
        main.findViewById(R.id.ll_mine).performClick();
        AppHost.idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_settings_iv_vip).getVisibility());

        // The licence link starts SingleBackActivity on its Web page, with the licence URL under
        // the key url in the BUNDLE_KEY_ARGS bundle.
        vip.findViewById(R.id.tv_vip_argument).performClick();
        Intent licence = shadowOf(vip).getNextStartedActivity();
        assertEquals(SingleBackActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals(SingleBackPage.Web.getValue(), licence.getIntExtra("BUNDLE_KEY_PAGE", -1));
        assertEquals("https://licence.example/html/vip-licence.html",
                licence.getBundleExtra("BUNDLE_KEY_ARGS").getString("url"));

        // A trial is no purchase: the records show none.
        shadowOf(vip).clickMenuItem(R.id.menu_transaction_record);
        // The records screen is opened from the options menu. With no purchase it shows the
        // error_fail string as its content.
        Activity records = AppHost.next(vip);
        assertEquals(TransactionRecordActivity.class, records.getClass());
        assertTrue(AppHost.texts(records).contains(records.getString(R.string.error_fail)));
    }

    @Test
    public void expiredTrialShowsOutOfDateAndIsNotGrantedAgain() {
        // The trial is granted the same way as in the first test, so that the clock can later pass
        // its end.
        Activity main = AppHost.logIn();
        Activity vip = openVip(main);
        vip.findViewById(R.id.btn_try_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        assertTrue(DataSource.providerVipDataSource().getVipInfo().isExpVip());

        // Four days on by the server's clock the 3-day trial is over.
        AppHost.backend.advanceClock(4 * DAY);
        // The VIP screen is opened again so that it reloads the VIP info at the new server time.
        // The trial lasts 3 days and 4 days have passed, so the label reads as expired by 4 − 3 =
        // 1 day.
        vip = openVip(main);
        assertEquals("已过期 1 天", date(vip));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_vip_sign).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.layout_new_vip_try).getVisibility());
        // isHasTasate is false once the trial has been used, so the trial offer stays hidden.
        assertFalse(DataSource.providerVipDataSource().getVipInfo().isHasTasate());

        // Asked again, the backend refuses the trial and the card stays as it is.
        ((BuyVipActivity) vip).showExpDiaog();
        // The toasts are cleared before the confirm tap, so the null check below sees only what
        // the refused request shows.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("已过期 1 天", date(vip));
    }

    @Test
    public void paidMembershipShowsTheVipCardAndSharesTheInvitation() {
        Activity main = AppHost.logIn();
        ArrayList<OrderItem> items = new ArrayList<>();
        // Builds a one-item order and starts the pay screen with it through PayActivity.build.
        items.add(new OrderItem(1, 0));
        Activity pay = AppHost.start(PayActivity.class, PayActivity.build(items));
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        // The backend marks the last order as paid, as a completed payment would. Only then does
        // the VIP screen find a membership.
        AppHost.backend.markPaid(AppHost.backend.lastOrderId());

        Activity vip = openVip(main);
        VipInfo member = DataSource.providerVipDataSource().getVipInfo();
        assertEquals(VipInfo.VIP, member.getVipLevel());
        assertEquals(TimeUtils.millis2String(member.getVipEndTime(), TimeUtils.simpleDateFormat2), date(vip));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.vip_member_privileges).getVisibility());
        // A paid member sees the invitation card label with 3 trial cards remaining.
        assertEquals("剩余 3 张体验卡", ((TextView) vip.findViewById(R.id.tv_invit_card)).getText().toString());
        assertEquals(View.GONE, vip.findViewById(R.id.layout_new_vip_try).getVisibility());

        // The invitation card goes to WeChat through the share sheet; WeChat is not installed.
        vip.findViewById(R.id.tv_invit_card).performClick();
        AppHost.idle();
        // This first share happens before any package is installed, so the share target shows a
        // not-installed toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_socialize_wechat).performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Installs the share target's package in the shadow package manager, so that the second
        // share gets past the install check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .installPackage(packageInfo("com.tencent.mm"));
        vip.findViewById(R.id.tv_invit).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.umeng_socialize_wxcircle).performClick();
        AppHost.idle();
        // The second share, to the circle target, is checked through the log line that the
        // BuyVipFragment tag writes when it starts the share for a result.
        assertTrue(ShadowLog.getLogsForTag("BuyVipFragment").stream()
                .anyMatch(log -> log.msg.equals("WEIXIN_CIRCLE startForResult")));

        shadowOf(vip).clickMenuItem(R.id.menu_transaction_record);
        Activity records = AppHost.next(vip);
        // The first records row holds the monthly item, its price of ¥15.00 and the
        // pay_method_alipay string as the payment method.
        String record = PayJobTest.texts(PayJobTest.rows(records.findViewById(R.id.rv_play_list)).get(0));
        assertTrue(record.contains("月度会员"));
        assertTrue(record.contains("¥15.00"));
        assertTrue(record.contains("支付方式：" + records.getString(R.string.pay_method_alipay)));
    }

    /** Taps the VIP row of the mine tab and returns the VIP screen it opens. */
    static Activity openVip(Activity main) {
        // Selects the Mine tab first, so that the VIP row is on screen to be tapped.
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_vip).performClick();
        Activity vip = AppHost.next(main);
        // Idles after the activity starts, so that its first server replies are on screen before
        // the caller reads it.
        AppHost.idle();
        return vip;
    }

    /**
     * Reads the tv_date label, which shows either an end date or the expired text.
     */
    private static String date(Activity vip) {
        return ((TextView) vip.findViewById(R.id.tv_date)).getText().toString();
    }

    /**
     * Builds a minimal PackageInfo with the package name set on both the package and its
     * ApplicationInfo, which is enough for the shadow package manager to list the package as
     * installed.
     */
    private static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }
}
