/*
 * Drives the BLE side of provisioning: it scans for a device named BLUFI_DEVICE, connects to it,
 * and once notifications are set up hands the stored Wi-Fi name and password to
 * BindCommandManager. reConnectDevice is the entry point; it stores the credentials and then,
 * depending on connection and adapter state, scans, waits for Bluetooth to come on, or sends at
 * once when already connected. Three flags coordinate the callbacks: isReConnectDevice lets scan
 * results be acted on, isScanDevice blocks a second connect once a device is found, and
 * isDisconnectForUser stops automatic reconnects after disconnect(). All delayed work runs through
 * mHandler.
 */
package com.cyredex.smart.networking.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.cyredex.smart.networking.ble.control.BindCommandManager;
import com.cyredex.smart.networking.ble.control.SPPAnalysisInterface;
import com.cyredex.smart.networking.ble.manager.BleManager;
import com.cyredex.smart.networking.ble.manager.OnBleConnectListener;
import com.cyredex.smart.networking.ble.manager.OnBleDiscoveredListener;
import com.cyredex.smart.networking.ble.manager.OnBleScanListener;

public class BleModel {
    private String TAG = BleModel.class.getSimpleName();
    private Context mContext;
    private BleManager mBleManager;
    private boolean isDisconnectForUser;//用户主动断开连接
    private boolean isReConnectDevice;//断开后是否重新连接
    private boolean isScanDevice;//是否已扫描到设备（防止重复连接）
    private byte[] wifiName, wifiPwd;
    private String deviceAddress;

    /**
     * Must run before any other method, since every method uses mBleManager. The scan listener is
     * registered with the same device name that scanResult checks.
     */
    public void initialization(Context context) {
        this.mContext = context;
        mBleManager = new BleManager();
        mBleManager.initialization(mContext);
        mBleManager.setOnBleScanListener(mOnBleScanListener, "BLUFI_DEVICE");
        mBleManager.setOnBleConnectListener(mOnBleConnectListener);
        mBleManager.setUUID("0000ffff-0000-1000-8000-00805f9b34fb", "0000ff02-0000-1000-8000-00805f9b34fb", "0000ff01-0000-1000-8000-00805f9b34fb");
        mBleManager.setOnBleDiscoveredListener(mOnBleDiscoveredListener);
        mBleManager.setOnActionBleListener(SPPAnalysisInterface.getInstance());
        mBleManager.setOnBleRssiListener(SPPAnalysisInterface.getInstance());
    }

    /**
     * 连接设备
     */
    public void connect() {
        Log.i(TAG, "connect()");
        // Set before connecting so that further scan results are ignored; only reConnectDevice
        // clears it again.
        isScanDevice = true;
        if (mBleManager.isScanning()) {
            mBleManager.scanBle(false);
        }
        mBleManager.connect(deviceAddress, false);
        // The timeout is not cancelled on success; when it fires it checks the state and does
        // nothing unless the link is still connecting.
        mHandler.postDelayed(connectTimeOut, 10000);
    }


    /**
     * Only a stuck CONNECTING attempt is closed; a connected or already disconnected link is left
     * alone.
     */
    private Runnable connectTimeOut = new Runnable() {
        @Override
        public void run() {
            if (mBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
                mBleManager.disconnect();
            }
        }
    };
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs BleModel, so every
     * posted runnable runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * 断开连接
     */
    public void disconnect() {
        Log.i(TAG, "disconnect()");
        // Marks the drop as user-initiated so that neither onConnect(false) nor the end of a scan
        // starts a reconnect. A link still CONNECTING is closed as well.
        isDisconnectForUser = true;
        isReConnectDevice = false;
        if (mBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED
                || mBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
            mBleManager.disconnect();
        }
        if (mBleManager.isScanning()) {
            mBleManager.scanBle(false);
        }
        // Cancels pending Bluetooth-enabled polls and rescans so they cannot start a new scan
        // after the user has disconnected.
        mHandler.removeCallbacks(mRunnableBleEnabled);
        mHandler.removeCallbacks(mRunnableReScan);
    }

    /**
     * Posted when a scan ends without finding the device; it restarts the whole reConnectDevice
     * cycle with the stored credentials.
     */
    private Runnable mRunnableReScan = new Runnable() {
        @Override
        public void run() {
            reConnectDevice(wifiName, wifiPwd);
        }
    };

    /**
     * Polls until getBleState() returns 0, which reConnectDevice treats as Bluetooth on, then
     * restarts the reconnect; otherwise it checks again every 10 seconds.
     */
    private Runnable mRunnableBleEnabled = new Runnable() {
        @Override
        public void run() {
            Log.i(TAG, "mRunnableBleEnabled:检测蓝牙");
            // Drops any other queued copy so that only one poll chain stays alive.
            mHandler.removeCallbacks(this);
            if (mBleManager.getBleState() == 0) {//state蓝牙以开启，重连
                Log.e(TAG, "mRunnableBleEnabled:检测到蓝牙开启，开始重连");
                reConnectDevice(wifiName, wifiPwd);
            } else {
                mHandler.postDelayed(mRunnableBleEnabled, 10000);
            }
        }
    };

    private OnBleScanListener mOnBleScanListener = new OnBleScanListener() {
        @Override
        public void start() {
            Log.e(TAG, "scan start  isReConnectDevice = " + isReConnectDevice);
        }

        @Override
        public void scanResult(final BluetoothDevice device, int rssi) {
            // Results are ignored unless a reconnect is in progress and the name is exactly
            // BLUFI_DEVICE; TextUtils.equals also copes with a null device name.
            if (!isReConnectDevice || !TextUtils.equals("BLUFI_DEVICE", device.getName())) {
                return;
            }
            if (isScanDevice) {//已扫描到设备并开始连接
                Log.d(TAG, "isScanDevice = " + String.valueOf(isScanDevice));
                return;
            }
            Log.i(TAG, "reConnect scanResult OK!");
            deviceAddress = device.getAddress();
            connect();
        }

        @Override
        public void stop() {
            Log.e(TAG, "scan stop  isReConnectDevice = " + isReConnectDevice);
            // A rescan is scheduled only when reconnecting, fully disconnected, not stopped by the
            // user, and no device was found. The delay is 1000 ms on Android N and later and 500
            // ms before that.
            if (isReConnectDevice && mBleManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED && !isDisconnectForUser) {
                if (!isScanDevice) {
                    //断线重连。扫描结束
                    mHandler.postDelayed(mRunnableReScan, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? 1000 : 500);
                }
            }
        }
    };

    /**
     * 启动重连
     */
    public void reConnectDevice(byte[] wifiName, byte[] wifiPwd) {
        this.wifiName = wifiName;
        this.wifiPwd = wifiPwd;
        // Only the DISCONNECTED state resets the flags and begins a fresh cycle; states other than
        // DISCONNECTED and CONNECTED, such as CONNECTING, just store the credentials.
        if (mBleManager.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            isDisconnectForUser = false;
            isReConnectDevice = true;
            isScanDevice = false;
            Log.e(TAG, "state: " + mBleManager.getBleState());
            // Return values other than 0 and 1 match no case, so nothing is scheduled.
            switch (mBleManager.getBleState()) {
                case 1://蓝牙未开启
                    Log.e(TAG, "reConnectDevice():蓝牙未开启，开始检测蓝牙");
                    // The first check comes after 20 seconds; mRunnableBleEnabled then rechecks
                    // every 10 seconds.
                    mHandler.postDelayed(mRunnableBleEnabled, 20000);
                    break;
                case 0://蓝牙已开启
                    Log.e(TAG, "reConnectDevice():蓝牙已开启，开始搜索");
                    mBleManager.scanBle(true);//自动连接scanBle(true)
                    break;
            }
        } else if (mBleManager.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            // Already connected: the new credentials are sent straight away without rescanning.
            BindCommandManager.getInstance().sendBindCommand(mHandler, mBleManager, this.wifiName, this.wifiPwd);
        }
    }

    private OnBleConnectListener mOnBleConnectListener = new OnBleConnectListener() {
        @Override
        public void onConnect(boolean isConnect, BluetoothDevice device) {
            if (isConnect) {// 连接成功
                Log.e(TAG, "isConnect = " + isConnect + "，device = " + device.getAddress());
                deviceAddress = device.getAddress();
                // Connecting stops the Bluetooth-enabled poll; sending the credentials waits for
                // onNotifySet.
                mHandler.removeCallbacks(mRunnableBleEnabled);
            } else {//断线重连
                // An unexpected drop restarts the cycle with the stored credentials; after
                // disconnect() the flag blocks this.
                if (!isDisconnectForUser) {
                    Log.i(TAG, "断线重连开始");
                    reConnectDevice(wifiName, wifiPwd);
                } else {
                    Log.i(TAG, "用户主动断开");
                }
            }

            // Runs on both connect and disconnect, so any change in the connection marks the bind
            // as not done.
            BindCommandManager.getInstance().setBindOk(false);
        }
    };

    private OnBleDiscoveredListener mOnBleDiscoveredListener = new OnBleDiscoveredListener() {
        @Override
        public void onDiscoveredServices(boolean discovered) {
            if (!discovered) {
                Log.e(TAG, "服务迭代失败，重启服务");
            }
        }

        @Override
        public void onNotifySet() {//最后发送绑定智能配网指令
            // Notification setup is the final step, so the credentials stored by reConnectDevice
            // go out only once the link is fully ready.
            BindCommandManager.getInstance().sendBindCommand(mHandler, mBleManager, wifiName, wifiPwd);
        }
    };

    /**
     * The listener is handed to the shared BindCommandManager singleton rather than kept in this
     * model.
     */
    public void setOnSmartBleListener(OnSmartBleListener onSmartBleListener) {
        BindCommandManager.getInstance().setOnSmartBleListener(onSmartBleListener);
    }

    public int getBleState() {
         return  mBleManager.getBleState();
    }

}
