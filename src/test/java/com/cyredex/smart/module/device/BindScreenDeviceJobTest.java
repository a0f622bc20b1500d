/*
 * Robolectric tests that walk the screen-device binding path. They go from the main screen through
 * the device-select screen and a scanner activity fed a decoded QR result, landing on the bind
 * screen. The scan helper shared by both tests does that walk and returns the bind screen. One
 * test binds a catalogue serial and checks it becomes the current, locally stored device. The
 * other checks that an unknown serial is refused with a toast, and that a backend on a closed port
 * leads to the fail page.
 */
package com.cyredex.smart.module.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.cyredex.common.ApiErrorCode;
import com.cyredex.common.utils.SpExUtils;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.module.main.MainDeviceSelectActivity;
import com.cyredex.smart.module.wallet.WalletQrActivity;
import com.cyredex.smart.utils.ClickUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J19: bind a screen device by the serial number a scan read on the add-device screen. The
 * backend's catalogue has the screen device SC0000000001 ("智能屏", id 900001), bound by nobody.
 */
@RunWith(RobolectricTestRunner.class)
public class BindScreenDeviceJobTest {

    /**
     * The host's servers are started once for the whole class, so both tests share the same
     * backend process.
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
    public void scannedScreenDeviceIsBoundAndBecomesCurrent() {
        BindScreenDeviceActivity bind = scan(AppHost.logIn(), "SC0000000001");
        assertEquals("智能屏", ((TextView) bind.findViewById(R.id.tv_screen_device_name)).getText().toString());

        // The backend's reply to the bind request is only delivered once the looper is idled.
        bind.findViewById(R.id.btn_bind_screen_device).performClick();
        AppHost.idle();
        // the success dialog stays a second, then the main screen opens
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class, AppHost.next(bind).getClass());
        AppHost.idle();
        // The new device is stored as the current one, not just added to the list.
        assertEquals(900001L, SpExUtils.getCurrentDeviceId());
        // The local device list was empty before, so the bound device is its first entry.
        assertEquals(900001L, DataSource.provideDeviceInfoDataSource().getDeviceList().get(0).deviceId);
    }

    @Test
    public void unknownSerialIsRefusedAndAnUnreachableBackendOpensTheFailPage() throws Exception {
        BindScreenDeviceActivity bind = scan(AppHost.logIn(), "SC9999999999");
        bind.findViewById(R.id.btn_bind_screen_device).performClick();
        AppHost.idle();
        // The backend's refusal surfaces as the message of error code 602, and the bind screen
        // stays open instead of moving on.
        assertEquals(ApiErrorCode.CODE_602.getMsg(), ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        // The real backend URL is saved so it can be put back after the failing request.
        String backend = System.getProperty("api_base_url");
        // Port 0 asks the system for a free port. The socket is closed on leaving this block, so
        // the URL points at a released port rather than at the backend.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api_base_url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            bind.findViewById(R.id.btn_bind_screen_device).performClick();
            AppHost.idle();
        } finally {
            System.setProperty("api_base_url", backend);
        }
        assertEquals(BindFailActivity.class, AppHost.next(bind).getClass());
        // Neither attempt bound anything, so nothing was written to the local list.
        assertTrue(DataSource.provideDeviceInfoDataSource().getDeviceList().isEmpty());
    }

    /** From the main screen to the add-device screen's scanner, which reads the serial of a screen device. */
    private static BindScreenDeviceActivity scan(Activity main, String sn) {
        // Stamping the tap guard and then letting a second pass keeps the next tap from being
        // taken as a fast repeat.
        ClickUtils.isFastClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        main.findViewById(R.id.rl_add_or_change_device_layout).performClick();
        Activity select = AppHost.next(main);
        assertEquals(MainDeviceSelectActivity.class, select.getClass());
        select.findViewById(R.id.toolbar_right).performClick();
        // The toolbar's right button starts the scanner for a result; its intent is taken from the
        // select screen's record.
        ShadowActivity.IntentForResult started = shadowOf(select).getNextStartedActivityForResult();
        // the camera is the host's: the scanner is handed the code it decoded
        WalletQrActivity scanner = Robolectric.buildActivity(WalletQrActivity.class, started.intent).create().get();
        // The decoded text is the serial; raw bytes and result points are not needed.
        scanner.onQrCapture(new Result(sn, null, null, BarcodeFormat.QR_CODE), null);
        assertTrue(scanner.isFinishing());
        // The scanner's result code and intent are handed back to the select screen as if it had
        // returned, which then opens the bind screen.
        shadowOf(select).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        return (BindScreenDeviceActivity) AppHost.next(select);
    }
}
