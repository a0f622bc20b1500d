/*
 * Tests the ESP-touch sender in UdpModel against a DeviceStandIn on loopback, which reads the
 * name, BSSID and password from the lengths of the packets it receives. The device is started once
 * for the class, and its port is given to the sender through the esptouch.target.port property.
 * Each test starts the model through start() and collects results through waitForResult, which
 * runs the main looper where results are delivered. After each test the model is stopped and the
 * timeout property is cleared.
 */
package com.cyredex.smart.networking.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyredex.device.DeviceStandIn;
import com.cyredex.smart.networking.udp.util.ByteUtil;
import com.cyredex.smart.networking.udp.util.EspNetUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * ESP-touch over UDP: the Wi-Fi name, BSSID and password ride in the lengths of the packets; the
 * device stand-in on loopback reads only those lengths, as a device that has joined no network yet.
 */
@RunWith(RobolectricTestRunner.class)
public class UdpModelTest {
    private static final String PASSWORD = "12345678";
    private static final String BSSID = "a0:b1:c2:d3:e4:f5";

    private static DeviceStandIn device;
    /**
     * JUnit makes a new instance for every test, so this list and the model start empty each time.
     */
    private final List<IEsptouchResult> mResults = new ArrayList<>();
    private final UdpModel mUdp = new UdpModel();

    @BeforeClass
    public static void startDevice() throws Exception {
        device = DeviceStandIn.start(0, PASSWORD);
        System.setProperty("esptouch.target.port", String.valueOf(device.port()));
    }

    @AfterClass
    public static void stopDevice() {
        device.stop();
    }

    @After
    public void tearDown() {
        // Stops any run still going and clears the timeout, so the next test starts without a
        // sender running and without this test's timeout.
        mUdp.stop();
        System.clearProperty("esptouch.timeout");
    }

    @Test
    public void theDeviceReadsNameBssidAndPasswordAndItsReplyIsTheResult() throws Exception {
        // The non-ASCII name checks that the multi-byte name survives being carried in packet
        // lengths.
        start("家里的WiFi", PASSWORD);
        assertTrue(waitForResult(10));
        assertEquals("家里的WiFi", device.ssid());
        assertEquals(PASSWORD, device.password());
        assertEquals(BSSID, device.bssid());
        assertTrue(mResults.get(0).isSuc());
        // the reply carries the device's MAC and address
        assertTrue(mResults.get(0).toString(), mResults.get(0).toString().contains("0a1b2c3d"));
        assertTrue(mResults.get(0).toString().contains("127.0.0.1"));
    }

    @Test
    public void noReplyFailsAtTheTimeoutAndAStoppedRunReportsNothing() throws Exception {
        // With a 4000 ms timeout and a password the device rejects, there is no reply, and a
        // failed result arrives within the 10-second wait.
        System.setProperty("esptouch.timeout", "4000");
        start("Home", "wrong-password");
        assertTrue(waitForResult(10));
        assertEquals("wrong-password", device.password());
        assertFalse(mResults.get(0).isSuc());

        mResults.clear();
        start("Home", PASSWORD);
        // Stopping the model right after start means no result arrives in the next 5 seconds.
        mUdp.stop();
        assertFalse(waitForResult(5));
    }

    private void start(String ssid, String password) {
        // Runs initialization and sets the listener on every call, since one test starts the model
        // twice.
        mUdp.initialization(RuntimeEnvironment.getApplication());
        mUdp.setEsptouchListener(mResults::add);
        mUdp.start(ByteUtil.getBytesByString(ssid), EspNetUtil.parseBssid2bytes(BSSID),
                ByteUtil.getBytesByString(password));
    }

    /** Runs the main looper, where results are delivered, for at most the given seconds. */
    private boolean waitForResult(int seconds) throws InterruptedException {
        // Loops seconds × 50 times at 20 ms each, so 10 seconds is 500 passes. It idles the main
        // looper on each pass and returns as soon as a result has arrived.
        for (int i = 0; i < seconds * 50 && mResults.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return !mResults.isEmpty();
    }
}
