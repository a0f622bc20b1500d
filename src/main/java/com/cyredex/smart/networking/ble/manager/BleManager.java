package com.cyredex.smart.networking.ble.manager;

import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.List;

/**
 * ble通讯主管理类.
 */
public class BleManager {
    
    protected static final String TAG = "BleManager";
    private Context mContext;
    private BleController mBleController;
    
    /**
     * 初始化.
     * @param context 此处传递的getApplicationContext，若传递的Activity，请在Activity的finish()或者Activity的onDestroy()
     *                函数中，调用onDestroy()方法，释放资源.
     */
    public void initialization(Context context) {
        // Until this runs, every other method does nothing or returns a
        // default: false, null, 3 or STATE_DISCONNECTED. Each call builds a new BleController and
        // replaces the previous one.
        mContext = context;
        mBleController = new BleController();
        mBleController.initialization(mContext);
    }
    
    /**
     * 释放资源.
     */
    public void onDestroy() {
        // Like every other method here, this does nothing before initialization().
        if (null != mBleController) {
            mBleController.onDestroy();
        }
    }
    
    /**
     * 检查 BLE 蓝牙状态.
     *
     * @return <ul>
     * <li>0：正常</li>
     * <li>1：未打开</li>
     * <li>2：设备不支持</li>
     * <li>3：未初始化</li>
     * </ul>
     */
    public int getBleState() {
        // The checks run in this order. A missing controller reports 3 before either check, and an
        // unsupported device reports 2 even if Bluetooth is also switched off.
        if (null != mBleController) {
            if (mBleController.isBleAvailable()) {
                if (mBleController.isBleEnabled()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }
        } else {
            return 3;
        }
    }
    
    /**
     * 扫描监听.
     * @param listener      OnBleScanListener
     * @param device_filter 设备过滤名字
     */
    public void setOnBleScanListener(final OnBleScanListener listener, final String device_filter) {
        if (null != mBleController) {
            mBleController.setOnBleScanListener(listener, device_filter);
        }
    }
    
    /**
     * 扫描蓝牙.
     * @param enable 使能
     */
    public void scanBle(final boolean enable) {
        if (null != mBleController) {
            mBleController.scanBle(enable);
        }
    }
    
    /**
     * 设置扫描超时时间.
     * @param time 扫描超时时间
     */
    public void setScanPeriod(int time) {
        if (null != mBleController) {
            mBleController.setScanPeriod(time);
        }
    }
    
    /**
     * 扫描状态.
     * @return 状态
     */
    public boolean isScanning() {
        if (null != mBleController) {
            return mBleController.isScanning();
        } else {
            // Reports false before initialization, the same as when no scan is running.
            return false;
        }
    }
    
    /**
     * 连接 GATT Server.
     * @param address 物理地址
     * @param autoConnect 是否自动连接.
     */
    public void connect(String address, boolean autoConnect) {
        if (null != mBleController) {
            mBleController.connect(address, autoConnect);
        }
    }
    
    /**
     * 设置异常回调.
     * @param l 异常监听
     */
    public void setOnBleExceptionListener(OnBleExceptionListener l) {
        if (null != mBleController) {
            mBleController.setOnBleExceptionListener(l);
        }
    }
    
    /**
     * 设置连接监听回调.
     * @param l 连接监听
     */
    public void setOnBleConnectListener(OnBleConnectListener l) {
        if (null != mBleController) {
            mBleController.setOnBleConnectListener(l);
        }
    }
    
    /**
     * 设置服务发现监听.
     * @param l 服务发现监听
     */
    public void setOnBleDiscoveredListener(OnBleDiscoveredListener l) {
        if (null != mBleController) {
            mBleController.setOnBleDiscoveredListener(l);
        }
    }
    
    /**
     * 设置指令交互监听.
     * @param l 交互监听
     */
    public void setOnActionBleListener(OnActionBleListener l) {
        if (null != mBleController) {
            mBleController.setOnActionBleListener(l);
        }
    }
    
    /**
     * 读取 Rssi
     */
    public void readRssi() {
        if (null != mBleController) {
            mBleController.readRssi();
        }
    }
    
    /**
     * 设置读取 Rssi 的监听.
     * @param listener 监听
     */
    public void setOnBleRssiListener(OnBleRssiListener listener) {
        if (null != mBleController) {
            mBleController.setOnBleRssiListener(listener);
        }
    }
    
    /**
     * 错误后，释放GATT，
     * 注：此方法当收到 {@link BluetoothGattCallback#onConnectionStateChange(BluetoothGatt, int, int)}回调后，可进行调用.
     */
    public void releaseGATT() {
        if (null != mBleController) {
            mBleController.releaseGATT();
        }
    }
    
    /** 断开连接. */
    public void disconnect() {
        if (null != mBleController) {
            mBleController.disconnect();
        }
    }
    
    /** @return 服务是否已启动. */
    public boolean isServerStarted() {
        if (null != mBleController) {
            return mBleController.isServerStarted();
        } else {
            return false;
        }
    }
    
    /**
     * 连接状态.
     * @return 值为 {@link BluetoothProfile#STATE_DISCONNECTED} 或者
     * {@link BluetoothProfile#STATE_CONNECTED} 或者
     * {@link BluetoothProfile#STATE_CONNECTING} 或者
     * {@link BluetoothProfile#STATE_DISCONNECTING}
     */
    public int getConnectionState() {
        if (null != mBleController) {
            return mBleController.getConnectionState();
        } else {
            // Before initialization this reports STATE_DISCONNECTED, which looks the same as a
            // real disconnect.
            return BluetoothProfile.STATE_DISCONNECTED;
        }
    }
    
    /**
     * 设置Bluetooth GATT的服务，通知，读写特征UUID.
     *
     * @param uuidService   服务UUID
     * @param uuidNotify    通知特征UUID
     * @param uuidReadWrite 读写特征UUID
     */
    public void setUUID(String uuidService, String uuidNotify, String uuidReadWrite) {
        if (null != mBleController) {
            // This overload always passes 0 as notifyPosition.
            mBleController.setUUID(uuidService, uuidNotify, uuidReadWrite, 0);
        }
    }
    
    /**
     * 设置Bluetooth GATT的服务，通知，读写特征UUID，通知特征序列.
     * @param uuidService    服务UUID
     * @param uuidNotify     通知特征UUID
     * @param uuidReadWrite  读写特征UUID
     * @param notifyPosition 通知特征读取UUID列表的第几个
     */
    public void setUUID(String uuidService, String uuidNotify, String uuidReadWrite, int notifyPosition) {
        if (null != mBleController) {
            mBleController.setUUID(uuidService, uuidNotify, uuidReadWrite, notifyPosition);
        }
    }
    
    /**
     * 是否需要启动时开启通知，默认'true'.
     * @param isSetNotify 是否
     */
    public void isSetNotify(boolean isSetNotify) {
        if (null != mBleController) {
            mBleController.isSetNotify(isSetNotify);
        }
    }
    
    /**
     * 获取发现的服务列表.
     * @return 发现的服务列表
     */
    public List<BluetoothGattService> getDiscoveredServices() {
        if (null != mBleController) {
            return mBleController.getDiscoveredServices();
        } else {
            // Returns null before initialization, so callers must handle a null list.
            return null;
        }
    }
    
    /**
     * 开启通知
     * <p>
     * 自动返回 {@link OnActionBleListener#action(byte[], String, String)} 的对应 uuid
     * </p>
     */
    public void setCharacteristicNotification() {
        if (null != mBleController) {
            mBleController.setCharacteristicNotification();
        }
    }
    
    /**
     * 数据发送.
     * @param value 发送数据
     * @return 成功还是失败
     */
    public boolean sendValue(byte[] value) {
        if (null != mBleController) {
            return mBleController.sendValue(value);
        } else {
            // Returns false before initialization without attempting to send anything.
            return false;
        }
    }
    
    /**
     * 开启关闭后台运行模式.
     * @param isBGMode 是否开启后台
     */
    public void setBackgroundMode(boolean isBGMode) {
        if (null != mBleController) {
            mBleController.setBackgroundMode(isBGMode);
        }
    }
}
