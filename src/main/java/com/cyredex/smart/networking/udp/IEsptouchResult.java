package com.cyredex.smart.networking.udp;

/**
 * Outcome of an ESP-touch run.
 */
public interface IEsptouchResult {

    /**
     * @return true when a device replied that it joined the network
     */
    boolean isSuc();
}
