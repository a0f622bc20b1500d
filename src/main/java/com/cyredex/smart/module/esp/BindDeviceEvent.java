package com.cyredex.smart.module.esp;

/**
 * Posted on RxBus once a device is bound and made the current one.
 */
public class BindDeviceEvent {

    private final long deviceId;

    public BindDeviceEvent(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }
}
