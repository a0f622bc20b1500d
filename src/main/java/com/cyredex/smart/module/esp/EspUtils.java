package com.cyredex.smart.module.esp;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.cyredex.smart.networking.udp.util.ByteUtil;

/**
 * Wi-Fi helpers for the provisioning screens.
 */
public class EspUtils {

    /**
     * The SSID's own bytes. The platform reports a UTF-8 SSID in double quotes and any other as
     * its octets in hex; an unknown SSID gives null.
     */
    public static byte[] getOriginalSsidBytes(Context context, WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return null;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ByteUtil.getBytesByString(ssid.substring(1, ssid.length() - 1));
        }
        String hex = ssid.startsWith("0x") ? ssid.substring(2) : ssid;
        if (hex.length() % 2 != 0 || !hex.matches("[0-9a-fA-F]*")) {
            return ByteUtil.getBytesByString(ssid);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
