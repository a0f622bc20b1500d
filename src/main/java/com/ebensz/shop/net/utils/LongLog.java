/*
 * Logs a message under one tag at debug level in consecutive pieces of at most 3000 characters. A
 * null message logs the word null, and an empty message logs one empty line.
 */
package com.ebensz.shop.net.utils;

import android.util.Log;

/**
 * Logs messages longer than logcat's line limit in consecutive pieces.
 */
public class LongLog {

    private static final int MAX = 3000;

    private LongLog() {
    }

    public static void d(String tag, String msg) {
        if (msg == null) {
            Log.d(tag, "null");
            return;
        }
        for (int start = 0; start < msg.length(); start += MAX) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + MAX)));
        }
        if (msg.isEmpty()) {
            Log.d(tag, msg);
        }
    }
}
