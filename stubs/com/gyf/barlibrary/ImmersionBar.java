// Stand-in for ImmersionBar 2.x (not served by Maven): ImmersionBar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Status and navigation bar set-up for an activity's window: the chained settings are applied by
 * {@link #init()}.
 */
public class ImmersionBar {
    private static final Map<View, Boolean> PADDED_TITLE_BARS = new WeakHashMap<>();

    private Activity mActivity;
    private Integer mStatusBarColor;
    private Integer mNavigationBarColor;
    private Boolean mStatusBarDarkFont;
    private Boolean mFitsSystemWindows;
    private View mTitleBar;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        mNavigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        return this;
    }

    /** Dark status bar icons (for a light status bar colour). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mStatusBarDarkFont = isDarkFont;
        return this;
    }

    /** The content view keeps clear of the system bars. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** The content is drawn under a transparent status bar; this view is padded down below it. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        // Window colours are set here only through the API 21 calls, with no version check;
        // ImmersionBar also serves Android 4.4 by making the status bar translucent and drawing a
        // coloured view beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (mStatusBarColor != null) {
            window.setStatusBarColor(mStatusBarColor);
        }
        if (mNavigationBarColor != null) {
            window.setNavigationBarColor(mNavigationBarColor);
        }
        // Before API 23 this stub drops the dark-icon request, whereas ImmersionBar also sets dark
        // status bar icons on some vendor systems older than that API.
        if (mStatusBarDarkFont != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = mStatusBarDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        if (mTitleBar != null) {
            if (mStatusBarColor == null) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Padded once only, even when init() runs again.
            if (PADDED_TITLE_BARS.put(mTitleBar, Boolean.TRUE) == null) {
                int statusBarHeight = statusBarHeight();
                ViewGroup.LayoutParams lp = mTitleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight;
                    mTitleBar.setLayoutParams(lp);
                }
                mTitleBar.setPadding(mTitleBar.getPaddingLeft(), mTitleBar.getPaddingTop() + statusBarHeight,
                        mTitleBar.getPaddingRight(), mTitleBar.getPaddingBottom());
            }
        }
        if (mFitsSystemWindows != null) {
            ViewGroup content = window.findViewById(android.R.id.content);
            View root = content == null ? null : content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(mFitsSystemWindows);
                root.requestApplyInsets();
            }
        }
    }

    private int statusBarHeight() {
        int id = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? mActivity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Drops the reference to the activity. */
    public void destroy() {
        mActivity = null;
    }
}
