package com.cyredex.smart.module.picture;

/**
 * Posted on RxBus when the server reports that a device took a photo (cmd 619).
 */
public class TakePhotoSuccessEvent {

    public final long deviceId;

    public TakePhotoSuccessEvent(long deviceId) {
        this.deviceId = deviceId;
    }
}
