package com.cyredex.smart.module.esp;

/**
 * Posted on RxBus when the server reports a device online after provisioning (cmd 503/504).
 */
public class EspSuccessEvent {

    private final long deviceId;

    public EspSuccessEvent(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }
}
