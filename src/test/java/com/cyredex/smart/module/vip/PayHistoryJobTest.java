/*
 * Opens purchase history from the mine tab with nothing bought, then places two orders through the
 * pay screen, marks only the first as paid on the backend, refreshes, and reads the list rows.
 * Only the paid album may appear, with its price and order number. order starts the pay screen for
 * one album, taps pay with the default method, and reads the id the backend gave the newest order.
 * List layout and text helpers are shared from PayJobTest.
 */
package com.cyredex.smart.module.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.request.OrderItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** J16: the purchase history lists the albums the backend counts as paid. */
@RunWith(RobolectricTestRunner.class)
public class PayHistoryJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void paidAlbumsFromTheMineTab() {
        // Granted on the application before login, as the pay tests do.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity main = AppHost.logIn();
        main.findViewById(R.id.ll_mine).performClick();
        main.findViewById(R.id.activity_settings_item_pay_history).performClick();
        Activity history = AppHost.next(main);
        assertEquals(PayHistoryActivity.class, history.getClass());
        // Nothing bought yet: the page offers to load again.
        assertTrue(AppHost.texts(history).contains(history.getString(R.string.error_fail)));

        long paid = order(10000003L);
        // Only this order becomes paid; the next one stays unpaid because the pay method never
        // completes.
        AppHost.backend.markPaid(paid);
        order(10000002L);
        // Refresh reloads from the backend without leaving the page.
        history.findViewById(R.id.tv_refresh).performClick();
        AppHost.idle();
        ArrayList<String> rows = new ArrayList<>();
        // PayJobTest.rows lays the list out so its rows exist, and texts flattens each row into
        // lines.
        for (android.view.View row : PayJobTest.rows(history.findViewById(R.id.recyclerview))) {
            rows.add(PayJobTest.texts(row));
        }
        // The unpaid order is not listed.
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("国学经典"));
        assertTrue(rows.get(0).contains("¥19.90"));
        // The order number shown is the backend's id for the paid order.
        assertTrue(rows.get(0).contains("订单编号：" + paid));
    }

    /** Places an order for one album on the pay screen (Alipay, which does not pay); returns its id. */
    private static long order(long albumId) {
        ArrayList<OrderItem> items = new ArrayList<>();
        items.add(new OrderItem(albumId, 2));
        // PayActivity.build wraps the items into the intent the pay screen reads.
        Activity pay = AppHost.start(PayActivity.class, PayActivity.build(items));
        pay.findViewById(R.id.btn_pay).performClick();
        AppHost.idle();
        // Read straight after idle, so it is the id of the order this click created.
        return AppHost.backend.lastOrderId();
    }
}
