/*
 * Drives the pay screen from three entry points: the VIP list, a directly built order, and a
 * course detail sheet. Totals and outcomes are checked by reading all the on-screen text. Servers
 * start and permissions are granted before every test, so each test begins with a fresh backend.
 * Which outcome the result screen shows depends on the backend's paid flag, set with markPaid, and
 * a PayEvent is posted on the default RxBus for each status query. rows and texts are public
 * helpers that other job tests reuse.
 */
package com.cyredex.smart.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.rxbus.RxBus;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.request.OrderItem;
import com.cyredex.smart.module.course.CourseDetailActivity;
import com.cyredex.smart.module.pay.PayEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * J15: paying an order. Neither WeChat nor Alipay pays here, so an order stays unpaid unless the
 * test marks it paid, and the app counts it paid only when the backend confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobTest {

    @Before
    public void startServers() throws Exception {
        AppHost.startServers();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void unpaidOrderEndsOnTheResultScreenAsNotPaid() {
        Activity main = AppHost.logIn();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.ll_vip).performClick();
        Activity vip = AppHost.next(main);
        // Lays the VIP list out and takes its second row, whose total the next line checks.
        rows(vip.findViewById(R.id.recyclerview)).get(1).findViewById(R.id.btn_pay).performClick();
        Activity pay = AppHost.next(vip);
        assertTrue(AppHost.texts(pay).contains("合计：￥128.00"));

        // Alipay is checked first; its stand-in answers that the user cancelled: no result screen.
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        // A cancelled Alipay payment stays on the pay screen: only a toast, no started activity,
        // and the screen is not finishing.
        assertEquals("支付宝支付取消!!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(pay.isFinishing());

        // WeChat is not installed: the order ends as not paid.
        pay.findViewById(R.id.cb_wechat).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        Activity result = AppHost.next(pay);
        assertEquals(PayResultActivity.class, result.getClass());
        assertTrue(AppHost.texts(result).contains(result.getString(R.string.pay_status_fail)));
        // The pay screen finishes once it hands over to the result screen.
        assertTrue(pay.isFinishing());
        // The VIP data source still reports no membership, since nothing was paid.
        assertFalse(DataSource.providerVipDataSource().getVipInfo().isVip());
    }

    @Test
    public void orderCountsAsPaidOnlyWhenTheBackendConfirmsIt() {
        AppHost.logIn();
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(2, 0));
        PayActivity pay = AppHost.start(PayActivity.class, PayActivity.build(items));
        List<PayEvent> events = new ArrayList<>();
        // Subscribed with the test instance as the tag so it can be unregistered at the end;
        // events are kept in arrival order.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<PayEvent>() {
            @Override
            public void onEvent(PayEvent event) {
                events.add(event);
            }
        });
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        // The id the backend assigned on the pay click.
        long orderId = AppHost.backend.lastOrderId();

        // The status query the pay screen makes when a payment comes back: the order is not paid.
        pay.queryOderInfo(orderId);
        AppHost.idle();
        // The status query on an unpaid order opens the result screen with the fail text.
        Activity result = AppHost.next(pay);
        assertTrue(AppHost.texts(result).contains(result.getString(R.string.pay_status_fail)));
        // The first event is the one this query posted.
        assertFalse(events.get(0).isSuccess());

        AppHost.backend.markPaid(orderId);
        // The first pay screen has already handed over to a result screen, so a new one is started
        // for the second query.
        pay = AppHost.start(PayActivity.class, PayActivity.build(items));
        pay.queryOderInfo(orderId);
        AppHost.idle();
        result = AppHost.next(pay);
        String shown = AppHost.texts(result);
        assertTrue(shown.contains(result.getString(R.string.pay_status_success)));
        assertTrue(shown.contains("订单号：" + orderId));
        // The paid amount matches the 128.00 total of this order.
        assertTrue(shown.contains("已付款：128.00"));
        assertTrue(events.get(1).isSuccess());
        // A confirmed payment updates the VIP data, read here through its invitation flag.
        assertTrue(DataSource.providerVipDataSource().getVipInfo().isVipHasInvit());
        // Unregisters the tag so later tests send no events into this instance.
        RxBus.getDefault().unregister(this);
    }

    @Test
    public void addingOrDroppingVipRepricesTheCourse() {
        Activity main = AppHost.logIn();
        Intent intent = new Intent(main, CourseDetailActivity.class).putExtra("course_id", 40000001L);
        FragmentActivity course = AppHost.start(CourseDetailActivity.class, intent);
        course.findViewById(R.id.fragment_course_detail_btn_pay).performClick();
        AppHost.idle();
        // The price sheet is a fragment found by the tag "course"; its view holds both prices.
        View sheet = course.getSupportFragmentManager().findFragmentByTag("course").getView();
        assertTrue(texts(sheet).contains("29.00"));
        assertTrue(texts(sheet).contains("49.00"));

        // With VIP: the yearly membership is picked at first, then the monthly one.
        sheet.findViewById(R.id.btn_purchase).performClick();
        Activity pay = AppHost.next(course);
        // 157.00 equals the sheet's 29.00 plus 128.00, the total the VIP list's second row showed
        // in the first test.
        assertTrue(AppHost.texts(pay).contains("合计：￥157.00"));
        // Picking row 0 reprices at once: 44.00 is the same 29.00 plus 15.00 for that option.
        rows(pay.findViewById(R.id.recyclerview)).get(0).performClick();
        AppHost.idle();
        assertTrue(AppHost.texts(pay).contains("合计：￥44.00"));

        // Without VIP: the course alone at its own price.
        course.findViewById(R.id.fragment_course_detail_btn_pay).performClick();
        AppHost.idle();
        sheet = course.getSupportFragmentManager().findFragmentByTag("course").getView();
        // view_origin picks the option without membership.
        sheet.findViewById(R.id.view_origin).performClick();
        sheet.findViewById(R.id.btn_purchase).performClick();
        pay = AppHost.next(course);
        // 49.00 is the sheet's other price, charged for the course alone.
        assertTrue(AppHost.texts(pay).contains("合计：￥49.00"));
    }

    /** The rows of a list, laid out at a phone's size (the generated layouts may give it no height). */
    public static List<View> rows(RecyclerView list) {
        // Measures at exactly 1080 by 4000 pixels so the list has room to create its rows; only
        // rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // An adapter must be set; without one the list has no rows to give.
        assertNotNull(list.getAdapter());
        return rows;
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Each TextView adds its text and a newline; groups append their children depth first in
        // child order.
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
