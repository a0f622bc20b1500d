/*
 * Shows and hides the soft keyboard through the system InputMethodManager. It also decides whether
 * a touch falls outside the focused EditText, so a screen can hide the keyboard when the user taps
 * elsewhere.
 */
package com.cyredex.smart.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class InputUtils {

    private InputUtils() {
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view is made focusable and given focus first, because the input method only shows
        // for the view that holds focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding goes by the view's window token, so any view attached to the same window can
            // close the keyboard; flags 0 hides it whatever way it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True when the focused view is an EditText and the touch lands outside it, i.e. the tap is
     * meant to close the keyboard.
     */
    public static boolean isShouldHideKeyboard(View focused, MotionEvent event) {
        if (!(focused instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        focused.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + focused.getWidth();
        int bottom = top + focused.getHeight();
        // The bounds use strict comparisons, so a touch exactly on an edge counts as outside; e.g.
        // left 100 and width 200 keep only x from just above 100 to just below 300 inside.
        return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
    }
}
