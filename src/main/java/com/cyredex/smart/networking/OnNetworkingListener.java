package com.cyredex.smart.networking;

/**
 * Outcome of a provisioning run started through MNetworkingProvider. Either method may be called
 * more than once per run, since each channel reports on its own.
 */
public interface OnNetworkingListener {

    void onNetworkingSuccess();

    void onNetworkingFail();
}
