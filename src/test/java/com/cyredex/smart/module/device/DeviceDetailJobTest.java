/*
 * Robolectric test of device management from the main screen's drawer. It logs in and binds two
 * devices straight through the API, then syncs the list so the drawer shows both. It then opens
 * the second device's detail screen and renames it through a dialog. After that it makes the
 * device current, opens its re-networking screen and unbinds it after a confirm dialog. The public
 * openDetail helper finds a device's row by id in the drawer list and taps its "more" icon.
 */
package com.cyredex.smart.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.data.source.remote.SmartApiHelper;
import com.cyredex.smart.module.esp.EsptounchActivity;
import com.cyredex.smart.sync.SyncDataManager;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J20: manage a device from the drawer of the main screen: rename it, make it the current device,
 * re-network it and unbind it. The user has bound the screen device 900001 and the story machine
 * 900002 ("故事机", no screen), in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailJobTest {

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
    }

    @AfterClass
    public static void stopServers() {
        AppHost.stopServers();
    }

    @Test
    public void deviceIsRenamedMadeCurrentReNetworkedAndUnbound() {
        Activity main = AppHost.logIn();
        // Binding goes through the API, not the screens; each request completes only when the
        // looper is idled.
        SmartApiHelper.bindScreenDevice("SC0000000001", null).subscribe();
        AppHost.idle();
        SmartApiHelper.bindScreenDevice("SC0000000002", null).subscribe();
        AppHost.idle();
        // The sync pulls both bound devices into the local data source; the one bound first ends
        // up current.
        SyncDataManager.syncDeviceAndGroupChatList();
        AppHost.idle();
        assertEquals(900001L, SpExUtils.getCurrentDeviceId());

        DeviceDetailActivity detail = openDetail(main, 900002L);
        TextView name = detail.findViewById(R.id.tv_device_detail_label_name);
        assertEquals("故事机", name.getText().toString());

        // the admin renames it
        name.performClick();
        // Tapping the name label opens the rename dialog, which is the latest dialog shown.
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.ett_nickname)).setText("客厅故事机");
        rename.findViewById(R.id.tv_save).performClick();
        AppHost.idle();
        assertEquals("客厅故事机", name.getText().toString());
        // Saving updates both the label on screen and the nickname stored locally.
        assertEquals("客厅故事机", DataSource.provideDeviceInfoDataSource().getDeviceInfo(900002L).nickname);

        // makes it the current device
        View change = detail.findViewById(R.id.btn_device_change);
        // The switch button shows only while this device is not the current one, and hides once it
        // is.
        assertEquals(View.VISIBLE, change.getVisibility());
        change.performClick();
        // No idling happens between the click and this check, so the stored current id changes at
        // once.
        assertEquals(900002L, SpExUtils.getCurrentDeviceId());
        assertEquals(View.GONE, change.getVisibility());

        // re-networks it only, without binding it again
        detail.findViewById(R.id.tv_device_detail_icon3).performClick();
        EsptounchActivity esp = (EsptounchActivity) AppHost.next(detail);
        // The re-networking screen is told to set up the network only and is given this device's
        // id.
        assertTrue(esp.isOnlyEsp);
        assertEquals(900002L, esp.currentEspDeviceId);

        // unbinds it, after confirming
        detail.findViewById(R.id.btn_device_unbind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        AppHost.idle();
        // After the confirmed unbind the detail screen closes, and only the first device is left
        // locally.
        assertTrue(detail.isFinishing());
        List<DeviceInfo> devices = DataSource.provideDeviceInfoDataSource().getDeviceList();
        assertEquals(1, devices.size());
        assertEquals(900001L, devices.get(0).deviceId);
    }

    /** Taps "more" on the device's row in the drawer's device list. */
    public static DeviceDetailActivity openDetail(Activity main, long deviceId) {
        // The list is given a width and a bounded height and laid out so that its rows get view
        // holders before they are searched.
        RecyclerView rows = main.findViewById(R.id.rv_device);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        // Adapter positions match the data list, so index i finds the view holder of the i-th
        // device.
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((DeviceInfo) data.get(i)).deviceId == deviceId) {
                // Every row whose device id matches gets its "more" icon tapped.
                rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_device_more).performClick();
            }
        }
        // The detail screen is the activity the main screen started last.
        return (DeviceDetailActivity) AppHost.next(main);
    }
}
