package com.cyredex.smart.networking.ble;

/**
 * Result of sending the Wi-Fi name and password to the device over BLE: the device's connect
 * reply (0x2A) says whether it joined the network.
 */
public interface OnSmartBleListener {

    void onSmartBleSuccess();

    void onSmartBleFail();
}
