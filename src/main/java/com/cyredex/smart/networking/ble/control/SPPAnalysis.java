package com.cyredex.smart.networking.ble.control;

/**********************************

	SPP Analysis
	SPP 帧校验
*************************************/
public class SPPAnalysis {

    /**
     * Byte 1 of a frame holds the checksum: the byte sum of bytes 2 to the end, wrapping mod 256,
     * the same sum SPPDispatcher writes into the frames it sends.
     */
    public static boolean checksum(byte[] value) {
        byte sum = 0;
        for (int i = 2; i < value.length; i++) {
            sum += value[i];
        }
        return sum == value[1];
    }
}
