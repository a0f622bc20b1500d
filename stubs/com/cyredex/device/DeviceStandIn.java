/*
 * Stands in for the robot/speaker device during Wi-Fi provisioning. Over UDP on loopback it
 * listens as the device does before it has joined a network: it reads only the lengths of the
 * packets UdpModel sends, decodes the Wi-Fi name, password, BSSID and the phone's address from
 * them and, when the password is the one its network has, replies with its MAC and IP as a device
 * that joined the network. Over BLE it answers BindCommandManager's frames (see onBleWrite) for a
 * test's GATT shadow to deliver. A wrong password gets no UDP reply and a failed BLE connect reply.
 * Once it joined a network it reports so to the cloud (the backend stand-in), as a device does.
 */
package com.cyredex.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * The device stand-in. Start it with {@link #start(int, String)}, point the app's device address
 * setting (system property "esptouch.target.port", host 127.0.0.1) at {@link #port()}, stop it
 * with {@link #stop()}.
 */
public final class DeviceStandIn {

    private static final int[] GUIDE = {700, 699, 698, 697};
    private static final int DATA_BASE = 40;
    private static final int INDEX_BASE = DATA_BASE + 256;
    private static final int HEAD_LENGTH = 16;
    private static final int BLE_FRAME = 20;
    private static final int BLE_PACKAGE = 17;

    private final DatagramSocket mSocket;
    /** The device's station MAC, sent in its replies: each device has its own, after its port. */
    private final String mMac;
    private final String mWifiPassword;

    // UDP decoding state
    private final int[] mWindow = new int[3];
    private int mGuideStep;
    private boolean mGuided;
    private final byte[] mData = new byte[256];
    private final boolean[] mHave = new boolean[256];

    // BLE decoding state
    private byte[] mBleContent;
    private int mBleSsidLength;

    private String mSsid;
    private String mPassword;
    private String mBssid;
    private boolean mJoined;
    private BiConsumer<String, String> mCloud;

    private DeviceStandIn(int port, String wifiPassword) throws IOException {
        mSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        mWifiPassword = wifiPassword;
        mMac = String.format("0a:1b:2c:3d:%02x:%02x", mSocket.getLocalPort() >> 8, mSocket.getLocalPort() & 0xFF);
    }

    /**
     * @param port         UDP port on 127.0.0.1; 0 takes a free one
     * @param wifiPassword the password of the Wi-Fi network the device is near; any other fails
     */
    public static DeviceStandIn start(int port, String wifiPassword) throws IOException {
        DeviceStandIn device = new DeviceStandIn(port, wifiPassword);
        Thread thread = new Thread(device::serve, "device-stand-in");
        thread.setDaemon(true);
        thread.start();
        return device;
    }

    public int port() {
        return mSocket.getLocalPort();
    }

    public void stop() {
        mSocket.close();
    }

    /** Where the device reports (Wi-Fi name, MAC) once it joined a network, e.g. BackendServer::deviceJoined. */
    public synchronized void setCloud(BiConsumer<String, String> cloud) {
        mCloud = cloud;
    }

    /** The Wi-Fi name last decoded, over UDP or BLE; null before any. */
    public synchronized String ssid() {
        return mSsid;
    }

    /** The password last decoded; null before any. */
    public synchronized String password() {
        return mPassword;
    }

    /** The BSSID last decoded over UDP, as "12:34:56:78:9a:bc"; null before any. */
    public synchronized String bssid() {
        return mBssid;
    }

    /** Whether the device joined the network: the last decoded password was right. */
    public synchronized boolean isJoined() {
        return mJoined;
    }

    private void serve() {
        byte[] buffer = new byte[2048];
        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
        while (!mSocket.isClosed()) {
            try {
                packet.setLength(buffer.length);
                mSocket.receive(packet);
                onLength(packet.getLength());
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /**
     * One packet seen in the air: the guide locks on, then every index packet between two data
     * packets gives one byte.
     */
    private synchronized void onLength(int length) throws IOException {
        if (length == GUIDE[mGuideStep]) {
            mGuideStep++;
            if (mGuideStep == GUIDE.length) {
                mGuided = true;
                mGuideStep = 0;
            }
            return;
        }
        mGuideStep = length == GUIDE[0] ? 1 : 0;
        if (!mGuided) {
            return;
        }
        mWindow[0] = mWindow[1];
        mWindow[1] = mWindow[2];
        mWindow[2] = length;
        if (!isData(mWindow[0]) || !isData(mWindow[2]) || mWindow[1] < INDEX_BASE || mWindow[1] >= INDEX_BASE + 256) {
            return;
        }
        int index = mWindow[1] - INDEX_BASE;
        int high = mWindow[0] - DATA_BASE;
        int low = mWindow[2] - DATA_BASE;
        byte value = (byte) (((high & 0x0F) << 4) | (low & 0x0F));
        int crc = (high & 0xF0) | (low >> 4);
        if ((crc8(new byte[]{value, (byte) index}, 0, 2) & 0xFF) != crc) {
            return;
        }
        mData[index] = value;
        mHave[index] = true;
        onUdpData();
    }

    private static boolean isData(int length) {
        return length >= DATA_BASE && length < INDEX_BASE;
    }

    /**
     * When every byte of the data is in and its check sums, joins the network and, with the
     * right password, replies to the phone.
     */
    private void onUdpData() throws IOException {
        int length = mData[0] & 0xFF;
        if (!mHave[0] || length < HEAD_LENGTH) {
            return;
        }
        for (int i = 0; i < length; i++) {
            if (!mHave[i]) {
                return;
            }
        }
        if (crc8(mData, 4, length - 4) != mData[3]) {
            return;
        }
        Arrays.fill(mHave, false);
        int passwordLength = mData[1] & 0xFF;
        int ssidLength = mData[2] & 0xFF;
        InetAddress phone = InetAddress.getByAddress(Arrays.copyOfRange(mData, 4, 8));
        int phonePort = ((mData[8] & 0xFF) << 8) | (mData[9] & 0xFF);
        StringBuilder bssid = new StringBuilder();
        for (int i = 10; i < 16; i++) {
            bssid.append(bssid.length() == 0 ? "" : ":").append(String.format("%02x", mData[i]));
        }
        mBssid = bssid.toString();
        String password = new String(mData, HEAD_LENGTH, passwordLength, StandardCharsets.UTF_8);
        String ssid = new String(mData, HEAD_LENGTH + passwordLength, ssidLength, StandardCharsets.UTF_8);
        if (!join(ssid, password)) {
            return;
        }
        byte[] reply = new byte[11];
        reply[0] = (byte) length;
        System.arraycopy(mac(), 0, reply, 1, 6);
        System.arraycopy(mSocket.getLocalAddress().getAddress(), 0, reply, 7, 4);
        mSocket.send(new DatagramPacket(reply, reply.length, phone, phonePort));
    }

    private boolean join(String ssid, String password) {
        mSsid = ssid;
        mPassword = password;
        mJoined = password.equals(mWifiPassword);
        if (mJoined && mCloud != null) {
            mCloud.accept(ssid, mMac);
        }
        return mJoined;
    }

    /**
     * The device's GATT side: answers one frame written to its write characteristic (ff01) with
     * the frames it notifies on ff02. Mode 0xFA is answered 0xFB; data package 0xA1 is answered
     * 0x1A (byte 3: 0x01 OK, 0x00 bad checksum); after the last package follows 0x2A, byte 3 0x01
     * when the device joined the network.
     */
    public synchronized List<byte[]> onBleWrite(byte[] frame) {
        List<byte[]> replies = new ArrayList<>();
        boolean ok = frame.length == BLE_FRAME && checksum(frame);
        switch (frame[0]) {
            case (byte) 0xFA:
                if (ok) {
                    mBleSsidLength = frame[2] & 0xFF;
                    mBleContent = new byte[mBleSsidLength + (frame[3] & 0xFF)];
                    replies.add(bleFrame((byte) 0xFB, (byte) 0));
                }
                break;
            case (byte) 0xA1:
                if (!ok || mBleContent == null) {
                    replies.add(bleFrame((byte) 0x1A, (byte) 0x00));
                    break;
                }
                int offset = (frame[2] & 0xFF) * BLE_PACKAGE;
                int count = Math.min(BLE_PACKAGE, mBleContent.length - offset);
                System.arraycopy(frame, 3, mBleContent, offset, count);
                replies.add(bleFrame((byte) 0x1A, (byte) 0x01));
                if (offset + count == mBleContent.length) {
                    String ssid = new String(mBleContent, 0, mBleSsidLength, StandardCharsets.UTF_8);
                    String password = new String(mBleContent, mBleSsidLength, mBleContent.length - mBleSsidLength,
                            StandardCharsets.UTF_8);
                    replies.add(bleFrame((byte) 0x2A, join(ssid, password) ? (byte) 0x01 : (byte) 0x00));
                }
                break;
            default:
                break;
        }
        return replies;
    }

    private static byte[] bleFrame(byte type, byte value) {
        byte[] frame = new byte[BLE_FRAME];
        frame[3] = value;
        byte sum = 0;
        for (int i = 2; i < BLE_FRAME; i++) {
            sum += frame[i];
        }
        frame[1] = sum;
        frame[0] = type;
        return frame;
    }

    private static boolean checksum(byte[] frame) {
        byte sum = 0;
        for (int i = 2; i < frame.length; i++) {
            sum += frame[i];
        }
        return sum == frame[1];
    }

    private byte[] mac() {
        String[] parts = mMac.split(":");
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return mac;
    }

    /** CRC-8, polynomial 0x31 reflected (0x8C), initial value 0. */
    private static byte crc8(byte[] bytes, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= bytes[i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return (byte) crc;
    }
}
