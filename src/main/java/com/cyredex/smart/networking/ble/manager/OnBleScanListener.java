package com.cyredex.smart.networking.ble.manager;

import android.bluetooth.BluetoothDevice;

/**
 * Scan progress. scanResult only reports devices that pass the name filter.
 */
public interface OnBleScanListener {

    void start();

    void scanResult(BluetoothDevice device, int rssi);

    void stop();
}
