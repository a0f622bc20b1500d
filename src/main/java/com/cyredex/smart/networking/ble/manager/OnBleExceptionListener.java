package com.cyredex.smart.networking.ble.manager;

/**
 * Errors raised while connecting, e.g. a malformed device address.
 */
public interface OnBleExceptionListener {

    void onException(Exception e);
}
