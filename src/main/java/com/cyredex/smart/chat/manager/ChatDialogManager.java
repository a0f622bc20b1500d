/*
 * Shows and updates the recording dialog that AudioRecorderButton drives. showRecordingDialog
 * builds a new dialog and animation on each call. recording, wantToCancel and tooShort change it
 * only while it is showing, and dimissDialog drops it so those calls do nothing until the next
 * show. Once timeToEnd sets isTimeToEnd, the countdown text replaces the icon, and recording and
 * wantToCancel then change only the label.
 */
package com.cyredex.smart.chat.manager;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyredex.smart.R;

public class ChatDialogManager {
    private TextView mLabel;
    private TextView mRecordTime;
    private Dialog mDialog;
    private ImageView mIcon;
    private Context mContext;
    /**
     * Cleared on each show and set by timeToEnd; while it is set, icon updates are skipped so the
     * countdown stays in view.
     */
    private boolean isTimeToEnd = false;
    private AnimationDrawable animationDrawable;

    public ChatDialogManager(Context context) {
        this.mContext = context;
    }

    public void showRecordingDialog() {
        // Inflates a fresh layout on each show, so the view fields always refer to the latest
        // dialog.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recorder, null);
        mDialog.setContentView(view);

        mIcon = view.findViewById(R.id.id_recorder_dialog_icon);
        mRecordTime = view.findViewById(R.id.id_recorder_dialog_time);
        mLabel = view.findViewById(R.id.id_recorder_dialog_label);
        mLabel.setText("手指上划，取消发送");
        mDialog.show();
        isTimeToEnd = false;
        animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.chat_recorder_voice_anim);
        animationDrawable.start();
        mIcon.setImageDrawable(animationDrawable);
    }

    public void recording() {
        if (mDialog != null && mDialog.isShowing()) {
            if (!isTimeToEnd) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageDrawable(animationDrawable);
                //动画显示
                startAnim(true);
            }
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText("手指上划，取消发送");
        }
    }

    public void wantToCancel() {
        if (mDialog != null && mDialog.isShowing()) {
            if (!isTimeToEnd) {
                mIcon.setVisibility(View.VISIBLE);
                mIcon.setImageResource(R.drawable.chat_img_volume_cancel);
                //立即停止动画
                startAnim(false);
            }
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText("松开手指，取消发送");
        }
    }

    public void tooShort() {
        if (mDialog != null && mDialog.isShowing()) {
            startAnim(false);
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageResource(R.drawable.chat_img_volume_warning);
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText("录音时间过短");
        }
    }

    private void startAnim(boolean shouldPlay){
        if (shouldPlay){
            if (animationDrawable != null){
                animationDrawable.start();
            }
        }else{
            // Stops the animation only when it is running, so repeated calls do nothing.
            if (animationDrawable != null && animationDrawable.isRunning()){
                animationDrawable.stop();
            }
        }
    }

    public void dimissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            // After this, the isShowing guards in the other methods fail until a new dialog is
            // shown.
            mDialog = null;
        }
    }

    /**
     * 显示剩余录音秒数的倒计时，隐藏icon
     */
    public void timeToEnd(int time) {
        // The button calls this with 9 down to 1; the flag keeps recording and wantToCancel from
        // bringing the icon back.
        isTimeToEnd = true;
        mRecordTime.setText(time+"");
        mRecordTime.setVisibility(View.VISIBLE);
        mIcon.setVisibility(View.INVISIBLE);
    }

    public void updateVoiceLevel(int level) {
        if (mDialog != null && mDialog.isShowing()) {
            // 由于图片命名规则，资源id需要重新获取
            mContext.getResources().getIdentifier("v" + level, "drawable",
                    mContext.getPackageName());
        }
    }
}
