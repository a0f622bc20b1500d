package com.cyredex.common.utils;

import android.content.Context;

/**
 * Screen measurements.
 */
public class ScreenUtil {

    private ScreenUtil() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
