package com.cyredex.smart.view.widget.media.gesturedialog;

import android.app.Activity;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cyredex.smart.databinding.ViewBaseGestureDialogBinding;

import java.util.Locale;

/**
 * The small boxes shown over the video while a gesture runs: the seek target, the brightness and
 * the volume. Each box remembers the value it started from; the update methods take the change
 * of the whole drag (in percent of the view for brightness and volume) and return the new value.
 * Dragging up raises brightness and volume.
 */
public class GestureDialogManager {
    private final Activity mActivity;
    private GestureDialog mSeekDialog;
    private GestureDialog mBrightnessDialog;
    private GestureDialog mVolumeDialog;

    /** Position the seek started from, and where it would land, in ms. */
    private long mSeekStartPosition;
    private long mSeekTarget = -1;
    /** Brightness and volume (0-100) when their drag started. */
    private int mBrightnessStart;
    private int mVolumeStart;

    public GestureDialogManager(Activity activity) {
        mActivity = activity;
    }

    public void showSeekDialog(View parent, int currentPosition) {
        if (mSeekDialog == null) {
            mSeekDialog = new GestureDialog(mActivity, android.R.drawable.ic_media_ff);
            mSeekStartPosition = currentPosition;
            mSeekTarget = currentPosition;
        }
        mSeekDialog.show(parent);
    }

    /**
     * @param duration        media length in ms
     * @param currentPosition playback position now; the seek counts from where it started
     * @param deltaPosition   ms to move by, negative for backwards
     */
    public void updateSeekDialog(long duration, long currentPosition, long deltaPosition) {
        if (mSeekDialog == null) {
            return;
        }
        mSeekTarget = Math.max(0, Math.min(duration, mSeekStartPosition + deltaPosition));
        mSeekDialog.setIcon(deltaPosition < 0 ? android.R.drawable.ic_media_rew : android.R.drawable.ic_media_ff);
        mSeekDialog.setText(formatTime(mSeekTarget) + " / " + formatTime(duration));
    }

    /**
     * Closes the seek box.
     *
     * @return the position to seek to in ms, or -1 if no seek was shown
     */
    public int dismissSeekDialog() {
        if (mSeekDialog == null) {
            return -1;
        }
        mSeekDialog.dismiss();
        mSeekDialog = null;
        int target = (int) mSeekTarget;
        mSeekTarget = -1;
        return target;
    }

    public void showBrightnessDialog(View parent) {
        if (mBrightnessDialog == null) {
            mBrightnessDialog = new GestureDialog(mActivity, android.R.drawable.ic_menu_view);
            mBrightnessStart = currentBrightness();
            mBrightnessDialog.setText(mBrightnessStart + "%");
        }
        mBrightnessDialog.show(parent);
    }

    /**
     * @param changePercent drag distance in percent of the view height, positive downwards
     * @return the new brightness, 0-100
     */
    public int updateBrightnessDialog(int changePercent) {
        int brightness = clampPercent(mBrightnessStart - changePercent);
        if (mBrightnessDialog != null) {
            mBrightnessDialog.setText(brightness + "%");
        }
        return brightness;
    }

    public void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog.dismiss();
            mBrightnessDialog = null;
        }
    }

    /**
     * @param currentVolume player volume when the drag starts, 0-100
     */
    public void showVolumeDialog(View parent, int currentVolume) {
        if (mVolumeDialog == null) {
            mVolumeDialog = new GestureDialog(mActivity, android.R.drawable.ic_lock_silent_mode_off);
            mVolumeStart = clampPercent(currentVolume);
            mVolumeDialog.setText(mVolumeStart + "%");
        }
        mVolumeDialog.show(parent);
    }

    /**
     * @param changePercent drag distance in percent of the view height, positive downwards
     * @return the new volume, 0-100
     */
    public int updateVolumeDialog(int changePercent) {
        int volume = clampPercent(mVolumeStart - changePercent);
        if (mVolumeDialog != null) {
            mVolumeDialog.setIcon(volume == 0 ? android.R.drawable.ic_lock_silent_mode
                    : android.R.drawable.ic_lock_silent_mode_off);
            mVolumeDialog.setText(volume + "%");
        }
        return volume;
    }

    public void dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog.dismiss();
            mVolumeDialog = null;
        }
    }

    /** The window's brightness if set, else the system setting, as 0-100. */
    private int currentBrightness() {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        if (params.screenBrightness >= 0) {
            return clampPercent(Math.round(params.screenBrightness * 100));
        }
        int system = Settings.System.getInt(mActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 127);
        return clampPercent(system * 100 / 255);
    }

    private static int clampPercent(int value) {
        return Math.max(0, Math.min(100, value));
    }

    private static String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** One box: an icon over a text, centred in the window. */
    private static class GestureDialog extends PopupWindow {
        private final ViewBaseGestureDialogBinding mBinding;

        GestureDialog(Activity activity, int icon) {
            super(activity);
            mBinding = ViewBaseGestureDialogBinding.inflate(LayoutInflater.from(activity));
            setContentView(mBinding.getRoot());
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(false);
            setOutsideTouchable(false);
            setIcon(icon);
        }

        void setIcon(int icon) {
            mBinding.gestureImage.setImageResource(icon);
        }

        void setText(String text) {
            mBinding.gestureText.setText(text);
        }

        void show(View parent) {
            if (!isShowing() && parent.getWindowToken() != null) {
                showAtLocation(parent, Gravity.CENTER, 0, 0);
            }
        }
    }
}
