package io.rong.bean;

/**
 * 被移出家庭事件
 */
public class RxEventRemove {
    private long deviceId;

    /**
     * @param deviceId the device whose family the user was removed from
     */
    public RxEventRemove(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }
}
