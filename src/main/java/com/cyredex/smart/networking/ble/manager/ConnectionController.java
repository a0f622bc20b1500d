/*
 * Manages one GATT client connection to a BLE peripheral. connect() resolves the address through
 * the adapter and opens the link with options that depend on the platform level. mGattCallback
 * drives the rest: it marks the state connected, starts service discovery, and then enables
 * notifications on the characteristic set through setUUID. Characteristic values that arrive or
 * are read go to the action listener with the device address, and RSSI readings go to the RSSI
 * listener. close() is the shared teardown path: onDestroy, failed discovery, missing services or
 * characteristics, and most disconnects all end in it.
 */
package com.cyredex.smart.networking.ble.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * 连接管理类.
 */
public class ConnectionController {
    
    private String TAG = ConnectionController.class.getSimpleName();
    private Context mContext;
    /**
     * Tracked by this class rather than queried from the stack: connect() sets CONNECTING, the
     * state callback sets CONNECTED, and close() or an auto-connect disconnect sets DISCONNECTED;
     * STATE_DISCONNECTING is never assigned here.
     */
    private int mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
    private BluetoothAdapter mBluetoothAdapter;      // 蓝牙适配器
    
    private OnActionBleListener mOnActionBleListener;
    private OnBleExceptionListener mOnBleExceptionListener;
    private OnBleConnectListener mOnBleConnectListener;
    private OnBleDiscoveredListener mOnBleDiscoveredListener;
    private OnBleRssiListener mOnBleRssiListener;
    private boolean mBackgroundMode;
    
    /**
     * Static, so every instance of this class reads and replaces the same client; it is null
     * whenever no connection attempt is open, and isServerStarted reports exactly that.
     */
    private static BluetoothGatt mBluetoothGatt;
    
    private static BluetoothGattCharacteristic Notifi_Charateristic, Send_Charateristic;
    
    private UUID UUID_SERVICE,/*the UUID of the device to set up a connection.*/
            UUID_NOTIFY,      /*Receive information from another device*/
            UUID_READ_WRITE;  /*another device wants to receive information from the device*/
    
    /**
     * Set by releaseGATT and cleared on each successful connect; when true, the next disconnect
     * callback closes the client even if auto-connect was requested.
     */
    boolean isGattRelease;
    
    /**
     * 初始化
     *
     * @param context          Context
     * @param bluetoothAdapter BluetoothAdapter
     */
    public void initialization(Context context, BluetoothAdapter bluetoothAdapter) {
        Log.i(TAG, "ConnectionController Initialization");
        this.mContext = context;
        this.mBluetoothAdapter = bluetoothAdapter;
    }
    
    /**
     * Same path as close(), so the connect listener also receives onConnect(false, null) here.
     */
    public void onDestroy() {
        close();
    }
    
    /**
     * 返回交互.
     *
     * @param characteristic characteristic
     * @param address        address
     */
    private void returnExtra(BluetoothGattCharacteristic characteristic, String address) {
        // Passes the characteristic's current value, its UUID as a string and the device address;
        // with no listener set the data is dropped.
        if (mOnActionBleListener != null) {
            mOnActionBleListener.action(characteristic.getValue(),
                                        characteristic.getUuid().toString(),
                                        address);
        }
    }
    
    /**
     * Holds the flag from the last connect call after platform adjustment; the disconnect callback
     * reads it to choose between waiting for a reconnect and closing.
     */
    boolean autoConnect = false;
    
    /**
     * 连接 GATT Server.
     *
     * @param address     地址
     * @param autoConnect 是否自动连接.
     */
    @SuppressLint("ObsoleteSdkInt")
    public void connect(final String address, final boolean autoConnect) {
        // Stored before any validation, so even a call that returns early changes how the current
        // connection reacts to its next disconnect.
        this.autoConnect = autoConnect;
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return;
        }
        
        final BluetoothDevice device;
        // getRemoteDevice rejects a malformed hardware address with IllegalArgumentException; that
        // case is reported to the exception listener, while the other early returns are only
        // logged.
        try {
            device = mBluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (null != mOnBleExceptionListener) {
                mOnBleExceptionListener.onException(e);
            }
            return;
        }
        
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return;
        }
        
        // 已连接同一设备时保留现有连接，否则先释放旧的 GATT
        if (mConnectionState == BluetoothProfile.STATE_CONNECTED && null != mBluetoothGatt
                && device.getAddress().equals(mBluetoothGatt.getDevice().getAddress())) {
            Log.i(TAG, "Already connected to " + address);
            return;
        }
        // Any other client, connected, still connecting or left from an earlier session, is
        // released first so only one is ever held; connecting to a second address while linked to
        // a first drops the first link.
        if (null != mBluetoothGatt) {
            releaseGatt();
        }
        
        // Reported as CONNECTING until onConnectionStateChange delivers STATE_CONNECTED.
        mConnectionState = BluetoothProfile.STATE_CONNECTING;
        Log.i(TAG, "mBluetoothGatt = null");
        // API 26 and up uses LE transport with the 1M PHY; API 23 to 25 uses LE transport with
        // auto-connect forced off below 25; older levels use the three-argument overload with
        // auto-connect off. For example, connect(addr, true) on API 24 stores autoConnect = false,
        // so an unexpected disconnect then calls close().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.i(TAG,
                  "gatt = device.connectGatt(autoConnect = " + this.autoConnect + ", TRANSPORT_LE, PHY_LE_1M_MASK)");
            mBluetoothGatt =
                    device.connectGatt(mContext, this.autoConnect, mGattCallback, BluetoothDevice.TRANSPORT_LE,
                                       BluetoothDevice.PHY_LE_1M_MASK);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android 7.1（API 25）之前不使用自动重连
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                this.autoConnect = false;
            }
            Log.i(TAG, "gatt = device.connectGatt(autoConnect = " + this.autoConnect + ", TRANSPORT_LE)");
            mBluetoothGatt = device.connectGatt(mContext, this.autoConnect, mGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            this.autoConnect = false;
            Log.i(TAG, "gatt = device.connectGatt(autoConnect = " + this.autoConnect + ")");
            mBluetoothGatt = device.connectGatt(mContext, this.autoConnect, mGattCallback);
        }
    }
    
    /**
     * The reading arrives later in onReadRemoteRssi; with no adapter, no client, or a state other
     * than CONNECTED the request is only logged.
     */
    public void readRssi() {
        BluetoothGatt gatt = mBluetoothGatt;
        if (mBluetoothAdapter == null
                || gatt == null) {
            Log.w(TAG, "readRssi -- BluetoothAdapter not initialized or unspecified address.");
        } else {
            if (getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                Log.w(TAG, "readRssi -- Bluetooth is not connected.");
                return;
            } else {
                gatt.readRemoteRssi();
            }
        }
    }
    
    
    /** @return GATT 客户端存在时返回 true. */
    public boolean isServerStarted() {
        return mBluetoothGatt != null;
    }
    
    /**
     * 连接状态.
     *
     * @return 值为 {@link BluetoothProfile#STATE_DISCONNECTED} 或者
     * {@link BluetoothProfile#STATE_CONNECTED} 或者
     * {@link BluetoothProfile#STATE_CONNECTING}
     */
    public int getConnectionState() {
        return mConnectionState;
    }
    
    /**
     * 断开并关闭 GATT 连接，状态置为 {@link BluetoothProfile#STATE_DISCONNECTED}，并回调连接监听.
     */
    public void close() {
        // Runs whether or not a client exists and always resets the state and notifies the connect
        // listener, so one link can produce onConnect(false, null) more than once.
        if (null != mBluetoothGatt) {
            releaseGatt();
        } else {
            Log.i(TAG, "disconnectBle -- mBluetoothGatt is null");
        }
        
        mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
        if (mOnBleConnectListener != null) {
            mOnBleConnectListener.onConnect(false, null);
        }
    }

    /** Clears the device cache, then disconnects and closes the GATT client, swallowing their exceptions. */
    private void releaseGatt() {
        // Callers check mBluetoothGatt for null first; the cache refresh runs while the handle is
        // still open, before disconnect and close.
        refreshDeviceCache(mBluetoothGatt);
        try {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even if disconnect or close threw, so isServerStarted returns false and the next
        // connect opens a fresh client.
        mBluetoothGatt = null;
    }
    
    /**
     * 错误后，释放GATT，
     * 注：此方法当收到 {@link BluetoothGattCallback#onConnectionStateChange(BluetoothGatt, int, int)}
     * 回调后，可进行调用.
     */
    public void releaseGATT() {
        // Only sets the flag and leaves the client untouched; the effect appears at the next
        // disconnect callback, which then closes instead of waiting.
        isGattRelease = true;
    }
    
    /*
     * 通过反射调用 refresh() 刷新缓存
     */
    private void refreshDeviceCache(BluetoothGatt gatt) {
        try {
            // refresh is not part of the public BluetoothGatt API, so it is found by reflection;
            // any failure, including a null gatt or a missing method, is caught and only logged.
            Method refreshMethod = gatt.getClass().getMethod("refresh");
            if (refreshMethod != null) {
                // invoke returns a boxed Boolean; the result is only logged and does not change
                // what the caller does next.
                boolean bool = ((Boolean) refreshMethod.invoke(gatt)).booleanValue();
                Log.e(TAG, "回收蓝牙" + bool);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Various callback methods defined by the BLE API.
    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.d(TAG, "onConnectionStateChange  status = " + status + " newState = " + newState);
            // The status argument is only logged, so any CONNECTED report is accepted; the
            // discovery result comes back in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {   //   已连接
                Log.i(TAG, "Connected to GATT server.");
                // 尝试发现设备上的服务。
                mConnectionState = BluetoothProfile.STATE_CONNECTED;
                isGattRelease = false;
                if (mOnBleConnectListener != null) {
                    mOnBleConnectListener.onConnect(true, gatt.getDevice());  //   回调
                }
                boolean ischeck = gatt.discoverServices();
                Log.i(TAG, "gatt.discoverServices() isDiscover= " + ischeck);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {   //   连接断开
                Log.i(TAG, "Disconnected from GATT server.");
                Log.i(TAG, "isGattRelease ：" + isGattRelease);
                // With auto-connect on and releaseGATT not called, the client stays open so the
                // stack can reconnect and only the state and listener are updated; otherwise the
                // client is closed. Example: autoConnect true and isGattRelease false keeps the
                // client, while the same event after releaseGATT() calls close().
                if (!isGattRelease && autoConnect) {
                    // 当连接意外断开时，避免关闭，等待连接 !
                    mConnectionState = BluetoothProfile.STATE_DISCONNECTED;
                    if (mOnBleConnectListener != null) {
                        mOnBleConnectListener.onConnect(false, null);
                    }
                } else {
                    // 连接断开 ，需要我们自己关闭
                    close();
                }
            }
        }
        
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.d(TAG, "搜索服务onServicesDiscovered  : status=" + status);
            // A successful discovery with an empty service list counts as failure: the listener
            // gets false and the link is closed; with services it gets true and notifications are
            // enabled if isSetNotify holds.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (gatt.getServices().isEmpty()) {
                    Log.i(TAG, "getServices is null");
                    if (null != mOnBleDiscoveredListener) {
                        mOnBleDiscoveredListener.onDiscoveredServices(false);
                    }
                    close();
                    return;
                }
                if (null != mOnBleDiscoveredListener) {
                    mOnBleDiscoveredListener.onDiscoveredServices(true);
                }
                
                if (isSetNotify) {
                    enableNotification();
                }
                
            } else {
                Log.e(TAG, "onServicesDiscovered : status=" + status);
                if (null != mOnBleDiscoveredListener) {
                    mOnBleDiscoveredListener.onDiscoveredServices(false);
                }
                close();
            }
        }
        
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
        }
        
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
        }
        
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.i(TAG, "读取数据onCharacteristicRead : status=" + status);
            // Only successful reads reach the action listener; failed ones are logged with their
            // UUID.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(TAG,
                      "onCharacteristicRead : status=" + status + "-->value=" + Arrays.toString(characteristic.getValue()));
                returnExtra(characteristic, gatt.getDevice().getAddress());
            } else {
                Log.i(TAG,
                      "onCharacteristicRead false" + status + "-->" + String.valueOf(characteristic.getUuid().toString()));
            }
        }
        
        // Write completion is not reported onward, so the boolean from writeValue is the only
        // result a caller sees.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
        }
        
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            // Changes from any subscribed characteristic reach the action listener in the same
            // shape as reads, not only the one set as UUID_NOTIFY.
            returnExtra(characteristic, gatt.getDevice().getAddress());
        }
        
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            // The reading is forwarded whatever the status value is.
            if (mOnBleRssiListener != null) {
                mOnBleRssiListener.onRssi(rssi);
            }
        }
    };
    
    /**
     * 设置Bluetooth GATT的服务，通知，读写特征UUID.
     *
     * @param uuidService    服务UUID
     * @param uuidNotify     通知特征UUID
     * @param uuidReadWrite  读写特征UUID
     * @param notifyPosition 未使用
     */
    public void setUUID(String uuidService, String uuidNotify, String uuidReadWrite, int notifyPosition) {
        // Parsed in order; a malformed later string makes UUID.fromString throw, leaving the
        // earlier fields already replaced.
        UUID_SERVICE = UUID.fromString(uuidService);
        UUID_NOTIFY = UUID.fromString(uuidNotify);
        UUID_READ_WRITE = UUID.fromString(uuidReadWrite);
    }
    
    // 是否需要启动时开启通知
    private boolean isSetNotify = true;

    /**
     * 是否需要启动时开启通知，默认'true'.
     *
     * @param isSetNotify 是否
     */
    public void isSetNotify(boolean isSetNotify) {
        // Checked only when service discovery succeeds, so changing it after discovery does not
        // affect the current connection.
        this.isSetNotify = isSetNotify;
    }
    
    /**
     * 获取发现的服务列表.
     *
     * @return 发现的服务列表
     */
    public List<BluetoothGattService> getDiscoveredServices() {
        // With a client, returns whatever it currently holds, which service discovery fills in.
        if (null == mBluetoothGatt) {
            Log.w(TAG, "getDiscoveredServices  mBluetoothGatt is null ");
            return null;
        }
        return mBluetoothGatt.getServices();
    }
    
    /**
     * Runs the same steps as the automatic path after discovery, closing the connection on the
     * same failures.
     */
    public void setCharacteristicNotification() {
        enableNotification();
    }
    
    private void enableNotification() {
        if (null == mBluetoothGatt) {
            Log.w(TAG, "discoverCharacteristicsFromService  mBluetoothGatt is null ");
            return;
        }
        // Each missing piece, the service, the characteristic or a refused local enable, closes
        // the whole connection, so the connect listener also receives onConnect(false, null).
        BluetoothGattService RxService = mBluetoothGatt.getService(UUID_SERVICE);
        if (RxService == null) {
            close();
            Log.e(TAG, "enableTXNotification:RxService=null 关闭蓝牙连接");
            return;
        }
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(UUID_NOTIFY);
        if (TxChar == null) {
            Log.e(TAG, "enableTXNotification:TxChar=null 关闭蓝牙连接");
            close();
            return;
        }
        
        boolean isSet = mBluetoothGatt.setCharacteristicNotification(TxChar, true);
        if (!isSet) {
            Log.e(TAG, "setCharacteristicNotification:" + String.valueOf(false));
            close();
            return;
        }
        // The enable value is written to the client configuration descriptor of the characteristic.
        // Each write result is only logged, and onNotifySet fires when the loop ends, before any
        // onDescriptorWrite callback.
        UUID cccdUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        List<BluetoothGattDescriptor> descriptors = TxChar.getDescriptors();
        for (BluetoothGattDescriptor dp : descriptors) {
            // Only descriptors with this UUID are written; if the characteristic has none, nothing
            // is written but onNotifySet still fires.
            if (!cccdUuid.equals(dp.getUuid())) {
                continue;
            }
            dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            boolean isWrite = mBluetoothGatt.writeDescriptor(dp);
            Log.i(TAG, "writeDescriptor = " + isWrite + " --> " + dp.getUuid());
        }
        
        if (null != mOnBleDiscoveredListener) {
            mOnBleDiscoveredListener.onNotifySet();
        }
    }
    
    /**
     * The value comes back through onCharacteristicRead to the action listener; with no client
     * nothing happens.
     */
    public void readValue(BluetoothDevice device, BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt != null) {
            mBluetoothGatt.readCharacteristic(characteristic);
        }
    }
    
    /**
     * 写值.
     *
     * @param value value
     * @return 是否成功
     */
    public boolean writeValue(byte[] value) {
        // The static handle is read once, so the null check and the calls below use the same
        // object even if close() clears the field meanwhile.
        BluetoothGatt gatt = mBluetoothGatt;
        if (gatt != null) {
            
            // A missing service or read/write characteristic closes the connection and returns
            // false instead of just failing this write.
            BluetoothGattService RxService = gatt.getService(UUID_SERVICE);
            if (RxService == null) {
                Log.e(TAG, "service not found!");
                close();
                return false;
            }
            BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(UUID_READ_WRITE);
            if (RxChar == null) {
                close();
                Log.e(TAG, "HEART RATE Copntrol Point charateristic not found!");
                return false;
            }
            RxChar.setValue(value);
            // true means the write was handed to the stack, not that the device received it.
            boolean status = gatt.writeCharacteristic(RxChar);
            Log.i(TAG, "writeCharacteristic=" + String.valueOf(RxChar.getUuid())
                    + "，writeValue  :  " + status);
            return status;
        } else {
            return false;
        }
    }
    
    /**
     * Each setter replaces the previous listener; passing null turns that callback off, since
     * every call site checks for null.
     */
    public void setOnActionBleListener(OnActionBleListener l) {
        mOnActionBleListener = l;
    }
    
    public void setOnBleExceptionListener(OnBleExceptionListener l) {
        mOnBleExceptionListener = l;
    }
    
    public void setOnBleConnectListener(OnBleConnectListener l) {
        mOnBleConnectListener = l;
    }
    
    public void setOnBleDiscoveredListener(OnBleDiscoveredListener l) {
        mOnBleDiscoveredListener = l;
    }
    
    public void setOnBleRssiListener(OnBleRssiListener l) {
        mOnBleRssiListener = l;
    }
    
    public void setBackgroundMode(boolean backgroundMode) {
        this.mBackgroundMode = backgroundMode;
    }
}
