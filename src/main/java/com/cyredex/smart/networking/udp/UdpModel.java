package com.cyredex.smart.networking.udp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/**
 * ESP-touch style provisioning over UDP. A device that has not joined any network yet only sees
 * the length of each packet in the air, so the data rides in packet lengths: a guide of fixed
 * lengths, then three packets per data byte. Once the device has joined the network it replies
 * with a UDP packet to the phone's address carried in the data.
 * <p>
 * Data: [total length][password length][SSID length][crc8 of the rest][phone IP, 4][reply port, 2]
 * [BSSID, 6][password][SSID]. Byte i with value v and c = crc8(v, i) goes out as three packets of
 * lengths 40 + ((c &amp; 0xF0) | (v &gt;&gt; 4)), 296 + i and 40 + (((c &amp; 0x0F) &lt;&lt; 4) | (v &amp; 0x0F)).
 * Reply: [total length][device MAC, 6][device IP, 4].
 * <p>
 * Packets go to the device address setting: system properties "esptouch.target.host" (default
 * 127.0.0.1) and "esptouch.target.port" (default 7001). The reply is awaited on
 * "esptouch.listen.port" (default 0, any free port) for "esptouch.timeout" ms (default 58000).
 */
public class UdpModel {
    private String TAG = UdpModel.class.getSimpleName();

    private static final int[] GUIDE = {700, 699, 698, 697};
    private static final int GUIDE_ROUNDS = 10;
    private static final int DATA_BASE = 40;
    private static final int INDEX_BASE = DATA_BASE + 256;
    private static final int HEAD_LENGTH = 16;
    private static final int REPLY_LENGTH = 11;
    /** Pause between two packets, spent waiting for the reply. */
    private static final int INTERVAL_MS = 8;

    private Context mContext;
    private IEsptouchListener mEsptouchListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Task mTask;

    public void initialization(Context context) {
        this.mContext = context;
    }

    public void setEsptouchListener(IEsptouchListener listener) {
        this.mEsptouchListener = listener;
    }

    /**
     * Starts sending; a run already going is stopped first. The listener gets one result: the
     * first device reply, or a failure at the timeout.
     */
    public synchronized void start(byte[] ssid, byte[] bssid, byte[] password) {
        stop();
        mTask = new Task(ssid, bssid, password);
        Thread thread = new Thread(mTask, "esptouch");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Stops sending; no result is reported for the stopped run.
     */
    public synchronized void stop() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
    }

    private void report(final Task task, final IEsptouchResult result) {
        Log.i(TAG, "result: " + result);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!task.mCancelled && mEsptouchListener != null) {
                    mEsptouchListener.onEsptouchResultAdded(result);
                }
            }
        });
        synchronized (this) {
            if (mTask == task) {
                mTask = null;
            }
        }
    }

    /**
     * One run: sends the guide and the data in turn until a reply, the timeout or stop().
     */
    private class Task implements Runnable {
        private final byte[] mSsid, mBssid, mPassword;
        private volatile boolean mCancelled;
        private volatile DatagramSocket mSocket;

        Task(byte[] ssid, byte[] bssid, byte[] password) {
            mSsid = ssid;
            mBssid = bssid;
            mPassword = password;
        }

        void cancel() {
            mCancelled = true;
            DatagramSocket socket = mSocket;
            if (socket != null) {
                socket.close();
            }
        }

        @Override
        public void run() {
            long deadline = System.currentTimeMillis() + Long.getLong("esptouch.timeout", 58000L);
            try (DatagramSocket socket = new DatagramSocket(Integer.getInteger("esptouch.listen.port", 0))) {
                mSocket = socket;
                if (mCancelled) {
                    return;
                }
                InetAddress target = InetAddress.getByName(System.getProperty("esptouch.target.host", "127.0.0.1"));
                int targetPort = Integer.getInteger("esptouch.target.port", 7001);
                byte[] data = data(mSsid, mBssid, mPassword, localAddress(target, targetPort), socket.getLocalPort());
                int[] lengths = lengths(data);
                Log.i(TAG, "send to " + target.getHostAddress() + ":" + targetPort + ", " + data.length + " bytes");

                socket.setSoTimeout(INTERVAL_MS);
                byte[] out = new byte[GUIDE[0]];
                byte[] in = new byte[64];
                DatagramPacket reply = new DatagramPacket(in, in.length);
                int next = 0;
                while (!mCancelled && System.currentTimeMillis() < deadline) {
                    socket.send(new DatagramPacket(out, lengths[next], target, targetPort));
                    next = (next + 1) % lengths.length;
                    try {
                        reply.setLength(in.length);
                        socket.receive(reply);
                    } catch (SocketTimeoutException e) {
                        continue;
                    }
                    if (reply.getLength() == REPLY_LENGTH && in[0] == data[0]) {
                        report(this, new EsptouchResult(true, in));
                        return;
                    }
                }
                if (!mCancelled) {
                    report(this, new EsptouchResult(false, null));
                }
            } catch (IOException e) {
                if (!mCancelled) {
                    Log.e(TAG, "esptouch error", e);
                    report(this, new EsptouchResult(false, null));
                }
            }
        }
    }

    /**
     * The phone's address on the route to the device, for the device's reply.
     */
    private static byte[] localAddress(InetAddress target, int port) throws IOException {
        try (DatagramSocket probe = new DatagramSocket()) {
            probe.connect(target, port);
            byte[] ip = probe.getLocalAddress().getAddress();
            if (ip.length == 4 && !probe.getLocalAddress().isAnyLocalAddress()) {
                return ip;
            }
            return new byte[]{127, 0, 0, 1};
        }
    }

    private static byte[] data(byte[] ssid, byte[] bssid, byte[] password, byte[] ip, int port) {
        int length = HEAD_LENGTH + password.length + ssid.length;
        byte[] data = new byte[length];
        data[0] = (byte) length;
        data[1] = (byte) password.length;
        data[2] = (byte) ssid.length;
        System.arraycopy(ip, 0, data, 4, 4);
        data[8] = (byte) (port >> 8);
        data[9] = (byte) port;
        if (bssid != null) {
            System.arraycopy(bssid, 0, data, 10, Math.min(6, bssid.length));
        }
        System.arraycopy(password, 0, data, HEAD_LENGTH, password.length);
        System.arraycopy(ssid, 0, data, HEAD_LENGTH + password.length, ssid.length);
        data[3] = crc8(data, 4, length - 4);
        return data;
    }

    /**
     * The packet lengths of one cycle: the guide, then three packets per data byte.
     */
    private static int[] lengths(byte[] data) {
        int[] lengths = new int[GUIDE.length * GUIDE_ROUNDS + data.length * 3];
        int n = 0;
        for (int round = 0; round < GUIDE_ROUNDS; round++) {
            for (int length : GUIDE) {
                lengths[n++] = length;
            }
        }
        for (int i = 0; i < data.length; i++) {
            int value = data[i] & 0xFF;
            int crc = crc8(new byte[]{data[i], (byte) i}, 0, 2) & 0xFF;
            lengths[n++] = DATA_BASE + ((crc & 0xF0) | (value >> 4));
            lengths[n++] = INDEX_BASE + i;
            lengths[n++] = DATA_BASE + (((crc & 0x0F) << 4) | (value & 0x0F));
        }
        return lengths;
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

    /**
     * A device's reply, or a failure.
     */
    private static class EsptouchResult implements IEsptouchResult {
        private final boolean mSuc;
        private final String mBssid;
        private final InetAddress mInetAddress;

        EsptouchResult(boolean suc, byte[] reply) {
            mSuc = suc;
            InetAddress address = null;
            StringBuilder bssid = new StringBuilder();
            if (reply != null) {
                for (int i = 1; i <= 6; i++) {
                    bssid.append(String.format("%02x", reply[i]));
                }
                try {
                    address = InetAddress.getByAddress(new byte[]{reply[7], reply[8], reply[9], reply[10]});
                } catch (IOException e) {
                    // four bytes always make an address
                }
            }
            mBssid = bssid.toString();
            mInetAddress = address;
        }

        @Override
        public boolean isSuc() {
            return mSuc;
        }

        @Override
        public String toString() {
            return "[isSuc: " + mSuc + ", bssid: " + mBssid + ", InetAddress: "
                    + (mInetAddress == null ? null : mInetAddress.getHostAddress()) + "]";
        }
    }
}
