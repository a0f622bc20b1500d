package com.cyredex.smart.networking.ble.manager;

import android.bluetooth.BluetoothDevice;

/**
 * GATT connection changes. On a disconnect the device may be null.
 */
public interface OnBleConnectListener {

    void onConnect(boolean isConnect, BluetoothDevice device);
}
