/*
 * Wraps android.util.Log at four levels, applying String.format only when arguments follow, so a
 * message with a stray percent sign and no arguments is logged unchanged.
 */
package com.cyredex.common.utils;

import android.util.Log;

/**
 * Log wrapper. The message is a format string when arguments follow it.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void v(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args));
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void i(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        // A format needing more arguments than were passed makes String.format throw.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
