package com.cyredex.smart.networking.ble.manager;

/**
 * Data the device sends: notifications and successful reads of a characteristic.
 */
public interface OnActionBleListener {

    /**
     * @param value              the characteristic's value
     * @param characteristicUuid UUID of the characteristic that carried it
     * @param deviceAddress      address of the device it came from
     */
    void action(byte[] value, String characteristicUuid, String deviceAddress);
}
