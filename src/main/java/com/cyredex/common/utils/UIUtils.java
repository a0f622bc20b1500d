package com.cyredex.common.utils;

import android.content.Context;

/**
 * Application context and unit conversion for UI code.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static Context getContext() {
        return RxRetrofitApp.getApplication();
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dip2Px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f);
    }
}
