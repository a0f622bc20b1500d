package com.cyredex.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and day arithmetic in the device's time zone.
 */
public class TimeUtils {

    /** Date and time to the second. */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /** Date only. */
    public static final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** Date and time to the minute. */
    public static final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private static final long DAY = 24 * 60 * 60 * 1000L;

    private TimeUtils() {
    }

    /** Epoch milliseconds as {@link #simpleDateFormat}. */
    public static String millis2String(long millis) {
        return millis2String(millis, simpleDateFormat);
    }

    public static String millis2String(long millis, DateFormat format) {
        synchronized (format) {
            return format.format(new Date(millis));
        }
    }

    /**
     * Whole days from {@code end} to {@code start}, rounded down; negative when start is before
     * end. Used as "expired n days ago" with start the server time.
     */
    public static int diffDay(long start, long end) {
        return (int) ((start - end) / DAY);
    }

    /**
     * Calendar days from today to the day of {@code millis}: 0 today, -1 yesterday, 1 tomorrow.
     *
     * @throws ParseException when the day boundaries cannot be worked out
     */
    public static int JudgmentDay(long millis) throws ParseException {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date today = dayFormat.parse(dayFormat.format(new Date()));
        Date day = dayFormat.parse(dayFormat.format(new Date(millis)));
        Calendar a = Calendar.getInstance();
        a.setTime(today);
        Calendar b = Calendar.getInstance();
        b.setTime(day);
        // Count by calendar fields so a daylight-saving day still counts as one day.
        int diff = 0;
        while (a.before(b)) {
            a.add(Calendar.DAY_OF_YEAR, 1);
            diff++;
        }
        while (a.after(b)) {
            a.add(Calendar.DAY_OF_YEAR, -1);
            diff--;
        }
        return diff;
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }
}
