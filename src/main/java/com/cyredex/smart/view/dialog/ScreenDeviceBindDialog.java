/*
 * Shows a binding popup that moves between an animated in-progress state, a success state and an
 * already-bound state. Each state method first makes sure a dialog is showing, building one
 * through showRecordingDialog if needed. It then updates the icon and label in place.
 * dismissDialog closes the dialog and forgets it.
 */
package com.cyredex.smart.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyredex.smart.R;

public class ScreenDeviceBindDialog {
    private Context mContext;
    private Dialog mDialog;
    private ImageView mIcon;
    private TextView mLabel;

    public ScreenDeviceBindDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Builds and shows a new dialog placed from the top edge. On a screen 1920 pixels high, y is
     * 640, so the dialog's top sits a third of the way down.
     */
    private void showRecordingDialog() {
        mDialog = new Dialog(mContext, R.style.theme_round_corner_transparent_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bind_screen_device, null);
        mDialog.setContentView(view);

        mIcon = view.findViewById(R.id.iv_binding_icon);
        mLabel = view.findViewById(R.id.tv_binding_tips);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            params.y = dm.heightPixels / 3;
            window.setAttributes(params);
            window.setGravity(Gravity.TOP);
        }

        mDialog.show();
    }

    public void bindingNow() {
        // Each state method reuses a showing dialog and otherwise builds a new one (bindingNow also
        // rebuilds it once its animation has been cleared), so the states can be called in any order.
        if (mDialog == null || !mDialog.isShowing() || !(mIcon.getBackground() instanceof AnimationDrawable)) {
            dismissDialog();
            showRecordingDialog();
        }
        mIcon.setVisibility(View.VISIBLE);
        mLabel.setVisibility(View.VISIBLE);
        mLabel.setText(R.string.bind_screen_devic_now);

        // The cast relies on the condition above: a reused icon still has its animated background,
        // and a rebuilt one gets the layout's background again.
        AnimationDrawable animationDrawable = (AnimationDrawable) mIcon.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void bindSuccess() {
        if (mDialog == null || !mDialog.isShowing()) {
            showRecordingDialog();
        }
        mIcon.setVisibility(View.VISIBLE);
        AnimationDrawable animationDrawable = (AnimationDrawable) mIcon.getBackground();
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }

        // Clearing the background removes the animation, which is why bindingNow rebuilds the
        // dialog instead of reusing this icon.
        mIcon.setBackground(null);
        mIcon.setImageResource(R.drawable.icon_bind_screen_device_success);
        mLabel.setVisibility(View.VISIBLE);
        mLabel.setText(R.string.bind_screen_devic_success);
    }

    public void alreadyBind() {
        if (mDialog == null || !mDialog.isShowing()) {
            showRecordingDialog();
        }
        // This state shows only the label, with no icon.
        mIcon.setVisibility(View.GONE);
        mLabel.setVisibility(View.VISIBLE);
        mLabel.setText(R.string.already_bind_screen_device);
    }

    public void dismissDialog() {
        // mDialog is cleared only when the dialog was showing. A dialog closed some other way
        // stays referenced but not showing, and the state methods then build a new one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
