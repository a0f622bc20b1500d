package com.cyredex.smart.networking.ble.manager;

/**
 * Service discovery on the connected device.
 */
public interface OnBleDiscoveredListener {

    /** Whether services were found; false closes the connection. */
    void onDiscoveredServices(boolean discovered);

    /** Notifications on the notify characteristic are enabled; commands can be sent. */
    void onNotifySet();
}
