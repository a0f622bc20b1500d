package com.cyredex.smart.module.pay;

/**
 * Posted on RxBus when a payment ends, paid or not.
 */
public class PayEvent {

    private final boolean success;

    public PayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
