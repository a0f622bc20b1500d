package com.cyredex.smart.utils;

import android.content.res.Resources;

/**
 * Unit conversion from the system display metrics.
 */
public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
