package com.cyredex.smart.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats play positions and durations.
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Milliseconds in the given pattern, counted from zero in UTC so a duration reads the same in
     * every time zone: 75000 with "mm:ss" gives "01:15".
     */
    public static String millis2String(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
