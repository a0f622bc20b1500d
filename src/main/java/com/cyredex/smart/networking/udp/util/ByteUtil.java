package com.cyredex.smart.networking.udp.util;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for the provisioning channels.
 */
public class ByteUtil {

    /**
     * The UTF-8 bytes of a Wi-Fi name or password, as the device reads them.
     */
    public static byte[] getBytesByString(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }
}
