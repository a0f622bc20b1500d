package com.cyredex.smart.networking.ble.manager;

/**
 * Signal strength read from the connected device.
 */
public interface OnBleRssiListener {

    void onRssi(int rssi);
}
