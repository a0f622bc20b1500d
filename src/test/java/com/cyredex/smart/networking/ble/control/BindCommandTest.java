/*
 * Tests the bind commands that carry the Wi-Fi name and password to the device over BLE.
 * SPPDispatcher builds the frames: a 20-byte mode frame gives the two lengths and the package
 * count, and data frames then carry the joined name and password, 17 bytes at a time.
 * SPPAnalysisInterface.action reads the device's reply frames and reports mode, data and connect
 * results to the bind listener. The GATT tests run BleModel end to end: Bluetooth is switched on,
 * the device is put in range, BleModel.reConnectDevice starts a scan, findDevice delivers the scan
 * result, and playDeviceGattSide answers each write with the replies from the DeviceStandIn
 * started once for the class. Results reach the listener on the main looper, which the tests idle.
 */
package com.cyredex.smart.networking.ble.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.cyredex.device.DeviceStandIn;
import com.cyredex.smart.networking.ble.BleModel;
import com.cyredex.smart.networking.ble.OnSmartBleListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

/**
 * The bind commands that carry the Wi-Fi name and password to the device over BLE: their frames,
 * the reading of the device's replies, and the whole exchange over Robolectric's GATT shadows with
 * the device stand-in playing the device's GATT side.
 */
@RunWith(RobolectricTestRunner.class)
public class BindCommandTest {
    /**
     * The joined name and password are 10 + 12 = 22 bytes, so they need two 17-byte data packages.
     */
    private static final byte[] SSID = "HomeWiFi24".getBytes(StandardCharsets.UTF_8);
    private static final byte[] PASSWORD = "secret-pass1".getBytes(StandardCharsets.UTF_8);
    private static final String ADDRESS = "0A:1B:2C:3D:4E:5F";
    /**
     * The service, write and notify UUIDs are 16-bit IDs in the standard Bluetooth base UUID. The
     * app finds the characteristics by these IDs.
     */
    private static final UUID SERVICE = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");

    /**
     * Shared by all tests. It is started once for the class and records what the GATT side writes
     * to it.
     */
    private static DeviceStandIn device;

    @BeforeClass
    public static void startDevice() throws Exception {
        // The device is started with PASSWORD as the password it accepts, so any other password
        // makes the bind fail.
        device = DeviceStandIn.start(0, new String(PASSWORD, StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    @Test
    public void framesSplitTheWifiIntoCheckedPackagesOf17Bytes() {
        // The dispatcher is a singleton, and it keeps the current package index between calls.
        SPPDispatcher dispatcher = SPPDispatcher.getInstance();
        byte[] mode = dispatcher.SPP_SET_NETWORK_MODE(SSID, PASSWORD);
        // Mode frame: type 0xFA in byte 0, name length 10 in byte 2, password length 12 in byte 3,
        // and the package count in byte 4. The count is the 22 bytes divided by 17 rounded up,
        // which is 2.
        assertEquals(20, mode.length);
        assertEquals((byte) 0xFA, mode[0]);
        assertEquals(SSID.length, mode[2]);
        assertEquals(PASSWORD.length, mode[3]);
        assertEquals("22 bytes make 2 packages", 2, mode[4]);
        assertTrue(SPPAnalysis.checksum(mode));

        // Each data frame takes the package at the current index. setPackageIndex moves the index
        // on and returns true only while a package remains.
        byte[] first = dispatcher.SPP_SET_NETWORK_DATA();
        assertTrue(dispatcher.setPackageIndex());
        byte[] second = dispatcher.SPP_SET_NETWORK_DATA();
        // After the second of two packages, setPackageIndex returns false.
        assertFalse("no package after the last", dispatcher.setPackageIndex());
        assertEquals((byte) 0xA1, first[0]);
        assertEquals(0, first[2]);
        assertEquals(1, second[2]);
        assertTrue(SPPAnalysis.checksum(first));
        assertTrue(SPPAnalysis.checksum(second));
        // Data frames carry their content in bytes 3 to 19: 17 bytes in the first frame and the
        // remaining 22 − 17 = 5 bytes in the second.
        byte[] content = new byte[22];
        System.arraycopy(first, 3, content, 0, 17);
        System.arraycopy(second, 3, content, 17, 5);
        assertEquals("HomeWiFi24secret-pass1", new String(content, StandardCharsets.UTF_8));
        // The unused tail of the last package, bytes 8 to 19, stays zero: 20 − 8 = 12 bytes.
        assertArrayEquals(new byte[12], Arrays.copyOfRange(second, 8, 20));

        // a mode frame, sent again, starts the data over at the first package
        dispatcher.SPP_SET_NETWORK_MODE(SSID, PASSWORD);
        // Building a new mode frame resets the package index, so the next data frame is package 0
        // again.
        assertEquals(0, dispatcher.SPP_SET_NETWORK_DATA()[2]);
    }

    @Test
    public void repliesAreReadByTypeStatusAndChecksum() {
        List<String> heard = new ArrayList<>();
        SPPAnalysisInterface replies = SPPAnalysisInterface.getInstance();
        replies.setOnBindCommandListener(new OnBindCommandListener() {
            @Override
            public void onGetNetworkMode(boolean ok) {
                heard.add("mode " + ok);
            }

            @Override
            public void onGetNetworkData(boolean ok) {
                heard.add("data " + ok);
            }

            @Override
            public void onGetNetworkConnect(boolean ok) {
                heard.add("connect " + ok);
            }
        });
        // Byte 9 is not covered by the checksum in byte 1, so setting it to 7 makes the sum of
        // bytes 2 to 19 equal 7 against a checksum of 0. The frame is still reported, but as a
        // failed mode reply.
        byte[] corrupt = reply(0xFB, 0);
        corrupt[9] = 7;
        // Seven frames produce only six expected results. The 19-byte copy, one short of a full
        // frame, produces no callback at all.
        for (byte[] frame : new byte[][]{reply(0xFB, 0), reply(0x1A, 1), reply(0x1A, 0), corrupt,
                Arrays.copyOf(reply(0x1A, 1), 19), reply(0x2A, 1), reply(0x2A, 0)}) {
            replies.action(frame, NOTIFY.toString(), ADDRESS);
        }
        // As asserted, a 0xFB reply with status 0 reads as a successful mode reply, while 0x1A and
        // 0x2A replies are successful only with status 1.
        assertEquals(Arrays.asList("mode true", "data true", "data false", "mode false", "connect true",
                "connect false"), heard);
    }

    @Test
    public void bleModelCarriesTheWifiToTheDeviceOverGatt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = bluetoothOn(app);
        BluetoothDevice robot = robotInRange(adapter);
        List<String> results = new ArrayList<>();
        BleModel ble = bleModel(app, results);

        // reConnectDevice starts the scan on a worker thread. The GATT traffic afterwards is
        // posted to the main looper, and idling that looper for 5 seconds lets the posted and
        // delayed callbacks run.
        ble.reConnectDevice(SSID, PASSWORD);
        findDevice(adapter, robot);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("success"), results);
        assertEquals("HomeWiFi24", device.ssid());
        assertEquals("secret-pass1", device.password());

        // a wrong password: the device does not join and says so
        ble.disconnect();
        // The first link is disconnected before the second bind. The device then refuses the wrong
        // password, which gives "fail", and it does not join.
        ble.reConnectDevice(SSID, "wrong-pass".getBytes(StandardCharsets.UTF_8));
        findDevice(adapter, robot);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("success", "fail"), results);
        assertFalse(device.isJoined());
    }

    @Test
    public void aDisconnectWhileConnectingSendsNoWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = bluetoothOn(app);
        BluetoothDevice robot = robotInRange(adapter);
        List<String> results = new ArrayList<>();
        BleModel ble = bleModel(app, results);

        ble.reConnectDevice(SSID, PASSWORD);
        findDevice(adapter, robot);
        // the user cancels before the link is up
        ble.disconnect();
        // The disconnect closes the GATT client before the main looper runs. The posted connection
        // event then finds it closed and is dropped, so no write is made and no result is added.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(results.isEmpty());
    }

    /** The phone's Bluetooth adapter, with Bluetooth LE supported and switched on. */
    private static BluetoothAdapter bluetoothOn(Application app) {
        // Declares BLE support as a system feature and turns the adapter on, so the model can
        // start a scan.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** The robot as the adapter sees it: advertising its BLE name, its GATT side played by the stand-in. */
    private static BluetoothDevice robotInRange(BluetoothAdapter adapter) {
        BluetoothDevice robot = adapter.getRemoteDevice(ADDRESS);
        // Gives the device the name it advertises. The interceptor runs playDeviceGattSide on the
        // GATT client created when the app connects to this device.
        shadowOf(robot).setName("BLUFI_DEVICE");
        shadowOf(robot).setGattConnectionInterceptor(BindCommandTest::playDeviceGattSide);
        return robot;
    }

    /** A BleModel that adds "success" or "fail" to results for each bind it finishes. */
    private static BleModel bleModel(Application app, List<String> results) {
        BleModel ble = new BleModel();
        ble.initialization(app);
        ble.setOnSmartBleListener(new OnSmartBleListener() {
            @Override
            public void onSmartBleSuccess() {
                results.add("success");
            }

            @Override
            public void onSmartBleFail() {
                results.add("fail");
            }
        });
        return ble;
    }

    /** Waits for the scan the model starts on its worker thread and lets it find the device. */
    private static void findDevice(BluetoothAdapter adapter, BluetoothDevice robot) throws InterruptedException {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Polls for up to 500 × 10 ms = 5 seconds for the worker thread to register its scan
        // callback. If none is registered by then, iterator().next() below throws and the test
        // fails.
        for (int i = 0; i < 500 && shadowOf(scanner).getScanCallbacks().isEmpty(); i++) {
            Thread.sleep(10);
        }
        ScanCallback callback = shadowOf(scanner).getScanCallbacks().iterator().next();
        // Delivers a single match with an empty scan record, an RSSI of −50 and a timestamp of 0.
        callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
                new ScanResult(robot, ScanRecord.parseFromBytes(new byte[0]), -50, 0));
    }

    /**
     * The device's GATT side: service 0000ffff with write characteristic ff01 and notify
     * characteristic ff02. Each frame written is answered with the stand-in's replies, notified a
     * moment later as a device does; the connection follows at once.
     */
    private static void playDeviceGattSide(BluetoothGatt gatt) {
        // Builds the device's service with one write and one notify characteristic, and makes it
        // discoverable on this GATT client.
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        shadow.addDiscoverableService(service);
        // Notifications on ff02 have to be allowed before the app can enable them, and the replies
        // are sent only through ff02.
        shadow.allowCharacteristicNotification(notify);
        // Keeps the app's own callback and installs a wrapper in its place. The wrapper must be in
        // place before notifyConnection, so that the connection event goes through it.
        BluetoothGattCallback app = shadow.getGattCallback();
        Handler air = new Handler(Looper.getMainLooper());
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // as on a phone: later, and never after the app closed the GATT client
                air.post(() -> {
                    // Connection changes are posted to the main looper. If the client has been
                    // closed by the time the post runs, the app never hears of the connection.
                    if (!shadow.isClosed()) {
                        app.onConnectionStateChange(g, status, newState);
                    }
                });
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                // Service discovery goes straight through to the app's callback.
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Each written frame goes to the device, and each of its replies is notified on
                // ff02 after 20 ms. When there are several replies, each reply gets its own post.
                for (byte[] answer : device.onBleWrite(c.getValue())) {
                    air.postDelayed(() -> {
                        notify.setValue(answer);
                        app.onCharacteristicChanged(g, notify);
                    }, 20);
                }
            }
        });
        // Reports the connection for ADDRESS, which the wrapper above then delivers.
        shadow.notifyConnection(ADDRESS);
    }

    /** A reply frame as the device sends it: type, checksum of bytes 2 to 19, status in byte 3. */
    private static byte[] reply(int type, int status) {
        // All other bytes stay zero, so the sum of bytes 2 to 19 equals the status byte. Setting
        // byte 1 to the status therefore makes a valid checksum.
        byte[] frame = new byte[20];
        frame[3] = (byte) status;
        frame[1] = (byte) status;
        frame[0] = (byte) type;
        return frame;
    }
}
