package com.cyredex.smart.networking.udp.util;

/**
 * Network helpers for ESP-touch provisioning.
 */
public class EspNetUtil {

    /**
     * Parses a BSSID such as "12:34:56:78:9a:bc" into its 6 bytes. A null BSSID (no Wi-Fi info)
     * gives null.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        if (bssid == null) {
            return null;
        }
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
