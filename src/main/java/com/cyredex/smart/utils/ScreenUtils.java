package com.cyredex.smart.utils;

import android.content.res.Resources;

/**
 * Screen measurements from the system resources, usable without a context.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
