/*
 * Drives adding a device end to end under Robolectric. The app's servers and a device server start
 * once for the class. Each test logs in, fakes a phone on Wi-Fi with location and BLE available,
 * and taps from the main screen through device selection into the provisioning pages. Every Rx
 * computation timer runs on mRxClock, so a delay fires only when the test advances that clock.
 * waitFor pumps the main looper while real time passes, because the device and servers answer on
 * other threads.
 */
package com.cyredex.smart.module.esp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyredex.common.utils.SpExUtils;
import com.cyredex.device.DeviceStandIn;
import com.cyredex.smart.AppHost;
import com.cyredex.smart.R;
import com.cyredex.smart.data.persistence.DataSource;
import com.cyredex.smart.data.persistence.device.DeviceInfo;
import com.cyredex.smart.module.device.DeviceDetailActivity;
import com.cyredex.smart.module.device.DeviceDetailJobTest;
import com.cyredex.smart.module.main.MainActivity;
import com.cyredex.smart.module.main.MainDeviceSelectActivity;
import com.cyredex.smart.networking.MNetworkingProvider;
import com.cyredex.smart.utils.ClickUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * J18: add a device. The phone is on the Wi-Fi network "Home"; the device stand-in is near it and knows
 * its password.
 */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceJobTest {
    private static final String SSID = "Home";
    private static final String BSSID = "12:34:56:78:9a:bc";
    private static final String PASSWORD = "goodpass1";

    /**
     * Started once for the whole class, so both tests talk to the same device and read the SSID,
     * BSSID, password and join state it recorded.
     */
    private static DeviceStandIn device;
    /**
     * Set by provision to the device-select screen, so the first test can check that this screen
     * closes once the device is bound.
     */
    private Activity mSelect;
    /** Rx timers (the 5 s bind delay, retries, the Wi-Fi scan wait) run on this clock. */
    private final TestScheduler mRxClock = new TestScheduler();

    @BeforeClass
    public static void startServers() throws Exception {
        AppHost.startServers();
        device = DeviceStandIn.start(0, PASSWORD);
        // When the device joins, it reports to the backend; the later bind step relies on that
        // report.
        device.setCloud(AppHost.backend::deviceJoined);
        // Set before any test runs, so the provisioning code that reads this property sends its
        // UDP packets to the device's actual port.
        System.setProperty("esptouch.target.port", String.valueOf(device.port()));
    }

    @AfterClass
    public static void stopServers() {
        device.stop();
        AppHost.stopServers();
    }

    @Before
    public void setUp() {
        // From here on, every Rx computation timer uses mRxClock, so delayed steps stay frozen
        // until the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mRxClock);
    }

    @After
    public void tearDown() {
        // Restores the default handler so the test clock does not carry over into other test
        // classes.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    @Test
    public void provisionedDeviceIsBoundAndTheMainScreenShows() throws Exception {
        Activity main = AppHost.logIn();
        // Each PCM buffer the app writes to an AudioTrack is collected; a non-empty list proves
        // the sound-wave channel played.
        List<byte[]> tones = new ArrayList<>();
        ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, pcm, format) -> tones.add(pcm);
        ShadowAudioTrack.addAudioDataListener(speaker);
        try {
            EsptounchActivity esp = provision(main, PASSWORD);
            // BLE, sound wave and UDP at once; UDP reaches the device first and stops the others
            assertTrue(waitFor(() -> !shadowOf(bleScanner()).getScanCallbacks().isEmpty()));
            assertTrue(waitFor(() -> !tones.isEmpty()));
            // The device has joined and no BLE scan callbacks remain, which means the UDP path won
            // and the app stopped the other channels.
            assertTrue(waitFor(() -> device.isJoined() && shadowOf(bleScanner()).getScanCallbacks().isEmpty()));
            // The device records the network it was given, which must match the Wi-Fi info faked
            // in provision.
            assertEquals(SSID, device.ssid());
            assertEquals(BSSID, device.bssid());

            // the bind report starts 5 s after provisioning; the backend binds the device that joined
            assertTrue(waitFor(() -> {
                // Each poll moves the Rx clock by one 5 s step, while waitFor lets real time pass
                // for the backend's reply to arrive.
                mRxClock.advanceTimeBy(5, TimeUnit.SECONDS);
                return esp.isFinishing();
            }));
            AppHost.idle();
            // After the looper settles, exactly one device must be stored, and it must have become
            // the current device.
            List<DeviceInfo> devices = DataSource.provideDeviceInfoDataSource().getDeviceList();
            assertEquals(1, devices.size());
            assertEquals(devices.get(0).deviceId, SpExUtils.getCurrentDeviceId());
            assertTrue(mSelect.isFinishing());

            // re-networked from its details, it joins again; the backend tells the app, which goes home
            DeviceDetailActivity detail = DeviceDetailJobTest.openDetail(main, devices.get(0).deviceId);
            detail.findViewById(R.id.tv_device_detail_icon3).performClick();
            // The re-network button opens a fresh provisioning activity, which goes through the
            // same check, password and guide pages.
            EsptounchActivity again = wifiSteps((EsptounchActivity) AppHost.next(detail), PASSWORD);
            assertTrue(again.isOnlyEsp);
            // getNextStartedActivity removes each entry it returns, so any other activity started
            // earlier is passed over until MainActivity shows up.
            assertTrue(waitFor(() -> {
                Intent next = shadowOf(again).getNextStartedActivity();
                return next != null && next.getComponent() != null
                        && MainActivity.class.getName().equals(next.getComponent().getClassName());
            }));
        } finally {
            // The listener is registered statically on ShadowAudioTrack, so it is removed even
            // when an assertion fails; otherwise it would keep collecting in later tests.
            ShadowAudioTrack.removeAudioDataListener(speaker);
        }
    }

    @Test
    public void wrongPasswordEndsOnTheFailPage() throws Exception {
        Activity main = AppHost.logIn();
        EsptounchActivity esp = provision(main, "wrongpass");
        // Waits until the device has received the wrong password, which shows the app really sent
        // it.
        assertTrue(waitFor(() -> "wrongpass".equals(device.password())));
        assertFalse(device.isJoined());
        // the bind report is retried every 5 s, 20 times in all, then the fail page shows
        assertTrue(waitFor(() -> {
            // Each poll advances one retry interval; waitFor's 1000 polls leave ample room for
            // every retry to run out.
            mRxClock.advanceTimeBy(5, TimeUnit.SECONDS);
            return current(esp) instanceof EspFailFragment;
        }));
        AppHost.idle();
        // A failed provisioning must leave the stored device list empty.
        assertTrue(DataSource.provideDeviceInfoDataSource().getDeviceList().isEmpty());
    }

    /** From the main screen to the provisioning page, as a user taps through the steps. */
    private EsptounchActivity provision(Activity main, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // the phone is on Wi-Fi "Home", location is on and allowed
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(info).setBSSID(BSSID);
        shadowOf(wifi).setConnectionInfo(info);
        // The scan lists the same network on 2412 MHz, which is 2.4 GHz channel 1, 20 MHz wide.
        ScanResult scan = new ScanResult();
        scan.SSID = SSID;
        scan.BSSID = BSSID;
        scan.channelWidth = ScanResult.CHANNEL_WIDTH_20MHZ;
        scan.frequency = 2412;
        shadowOf(wifi).setScanResults(Collections.singletonList(scan));
        // Android needs location permission and an enabled location provider before an app may
        // read Wi-Fi SSIDs and scan results, so both are set here.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // it has BLE, switched on; the app sets up its BLE channel at start
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        MNetworkingProvider.getInstance().init(app);

        // The add button on the main screen leads to device selection; AppHost.next returns the
        // activity that main started.
        tap(main.findViewById(R.id.rl_add_or_change_device_layout));
        mSelect = AppHost.next(main);
        assertEquals(MainDeviceSelectActivity.class, mSelect.getClass());
        tap(mSelect.findViewById(R.id.act_main_device_root));
        return wifiSteps((EsptounchActivity) AppHost.next(mSelect), password);
    }

    /** The provisioning steps: the check page, the Wi-Fi password, the device guide. */
    private EsptounchActivity wifiSteps(EsptounchActivity esp, String password) {
        Application app = RuntimeEnvironment.getApplication();
        // Leaves the check page; the setting fragment then fills fragment_container.
        esp.findViewById(R.id.btn_next).performClick();
        AppHost.idle();
        Fragment setting = current(esp);
        assertTrue(String.valueOf(setting), setting instanceof EspSettingFragment);
        // The setting page listens for this broadcast; its CONNECTED Wi-Fi extra tells the page
        // the phone is on a network.
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connected.putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(connected);
        AppHost.idle();
        // Moves the Rx clock past the page's wait before Wi-Fi details are read, then lets the
        // main looper apply the result.
        mRxClock.advanceTimeBy(3, TimeUnit.SECONDS);
        AppHost.idle();
        ((EditText) setting.requireView().findViewById(R.id.et_pwd)).setText(password);
        // Next only enables once a password has been typed.
        assertTrue(setting.requireView().findViewById(R.id.btn_next).isEnabled());
        setting.requireView().findViewById(R.id.btn_next).performClick();
        AppHost.idle();
        Fragment guide = current(esp);
        assertTrue(String.valueOf(guide), guide instanceof EspRobotSettingsFragment);
        guide.requireView().findViewById(R.id.btn_next).performClick();
        AppHost.idle();
        // The touching fragment means provisioning has started; the caller then waits for the
        // device.
        assertTrue(String.valueOf(current(esp)), current(esp) instanceof EspTouchingFragment);
        return esp;
    }

    /** A tap a second after the last one, so that the screens' double-tap guard lets it through. */
    private static void tap(View view) {
        // The first call sets the guard's last-tap time, and idling the main looper for a second
        // moves the clock past the guard window before the real click.
        ClickUtils.isFastClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
    }

    private static BluetoothLeScanner bleScanner() {
        Application app = RuntimeEnvironment.getApplication();
        return ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
    }

    private static Fragment current(FragmentActivity activity) {
        // Each provisioning step swaps its fragment into fragment_container, so the fragment held
        // there is the page on screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Runs the main looper until the condition holds, for at most 20 s of real time. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Real sleeps are needed because the device and servers answer on their own threads;
        // idling the looper alone would not give them time.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
