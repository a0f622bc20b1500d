package com.cyredex.smart.networking.udp;

/**
 * Told of the outcome of an ESP-touch run: a device's reply, or a failed result when none came in
 * time. Called on the main thread.
 */
public interface IEsptouchListener {

    void onEsptouchResultAdded(IEsptouchResult result);
}
