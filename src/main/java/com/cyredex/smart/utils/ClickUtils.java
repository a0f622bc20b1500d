package com.cyredex.smart.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps.
 */
public class ClickUtils {

    /** Two calls closer than this count as a fast click. */
    public static final long MIN_CLICK_DELAY = 1000;

    private static long sLastClickTime = -MIN_CLICK_DELAY;

    private ClickUtils() {
    }

    /**
     * True when the previous call was less than {@link #MIN_CLICK_DELAY} ms ago. Every call
     * records its time, so only the first of a burst returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - sLastClickTime < MIN_CLICK_DELAY;
        sLastClickTime = now;
        return fast;
    }
}
