package com.cyredex.smart.networking.ble.manager;

/**
 * Data the device sends: notifications and successful reads of a characteristic.
 */
public interface OnActionBleListener {

    /**
     * @param value              the characteristic's value
     * @param uuidService        UUID of the characteristic that carried it
     * @param uuidCharacteristic address of the device it came from
     */
    void action(byte[] value, String uuidService, String uuidCharacteristic);
}
