package com.cyredex.smart.networking.ble.control;

/**
 * The device's replies to the bind commands, decoded by SPPAnalysisInterface. {@code ok} is false
 * for a NO reply or a frame with a bad checksum.
 */
public interface OnBindCommandListener {

    /** Reply 0xFB to the mode command 0xFA. */
    void onGetNetworkMode(boolean ok);

    /** Reply 0x1A to a data package 0xA1. */
    void onGetNetworkData(boolean ok);

    /** Reply 0x2A: whether the device joined the Wi-Fi network. */
    void onGetNetworkConnect(boolean ok);
}
