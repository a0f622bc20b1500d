/*
 * Static window helpers: immersive() makes the status bar transparent and lays the activity's
 * content under it, the two bar-height methods read the platform's own dimension resources by name
 * through one shared lookup, and hasNavBar compares the display's real size with the size left to
 * apps.
 */
package com.cyredex.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar and navigation bar helpers.
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** Lays the activity out behind a transparent status bar. */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // The status bar colour only takes effect when the translucent-status flag is off and the
        // window draws the system bar backgrounds, so both flags are set before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the status bar.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    /**
     * True when a navigation bar takes screen space: the real display is taller or wider than the
     * area left to apps.
     */
    public static boolean hasNavBar(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return false;
        }
        Display display = wm.getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // Either axis counts, so a bar at the side in landscape is also found; e.g. real 1080x2340
        // against usable 1080x2214 gives true.
        return real.y > usable.y || real.x > usable.x;
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, so the height is then 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
