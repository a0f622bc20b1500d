/*
 * Presents a choice of four camera actions for a group and forwards the chosen one to a listener.
 * showDialog builds a new Dialog on each call, hides any action the group does not support, shows
 * the dialog and routes every button to onClick. onClick closes the dialog first and then calls
 * the listener method that matches the tapped view. The listener is optional and may be set before
 * or after showDialog, since it is read only at click time.
 */
package com.cyredex.smart.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyredex.smart.R;
import com.cyredex.smart.data.im.db.model.Group;

public class MultiFunctionCameraDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog mDialog;

    private ImageView mIvVideoChat;// 视频聊天
    private TextView mTvVideoChat;
    private ImageView mIvMonitor;// 视频监控
    private TextView mTvMonitor;
    private ImageView mIvAudioChat;// 语音聊天
    private TextView mTvAudioChat;
    private ImageView mIvTakePhoto;// 拍照
    private TextView mTvTakePhoto;
    private TextView mTvCancel;
    /**
     * Optional. When it is null, taps still close the dialog but trigger nothing else.
     */
    private OnFunctionClickListener listener;

    public MultiFunctionCameraDialog(Context context) {
        this.mContext = context;
    }

    public interface OnFunctionClickListener {
        /**
         * 视频聊天点击
         *
         * @param view
         */
        void onClickVideoChat(View view);

        /**
         * 视频监控点击
         *
         * @param view
         */
        void onClickMonitor(View view);

        /**
         * 语音聊天点击
         *
         * @param view
         */
        void onClickAudioChat(View view);

        /**
         * 拍照点击
         *
         * @param view
         */
        void onClickTakePhoto(View view);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        this.listener = listener;
    }

    //创建并显示集成弹窗
    public void showDialog(Group group) {
        // A fresh dialog replaces mDialog on each call, so onClick dismisses only the one from the
        // latest call.
        mDialog = new Dialog(mContext, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_video_chat_or_monitor, null);
        mDialog.setContentView(view);

        mIvVideoChat = view.findViewById(R.id.iv_video_chat);
        mTvVideoChat = view.findViewById(R.id.tv_video_chat);
        mIvMonitor = view.findViewById(R.id.iv_monitor);
        mTvMonitor = view.findViewById(R.id.tv_monitor);
        mIvAudioChat = view.findViewById(R.id.iv_audio_chat);
        mTvAudioChat = view.findViewById(R.id.tv_audio_chat);
        mIvTakePhoto = view.findViewById(R.id.iv_take_photo);
        mTvTakePhoto = view.findViewById(R.id.tv_take_photo);
        mTvCancel = view.findViewById(R.id.tv_chat_camera_cancel);

        // With a null group, every action keeps the visibility the layout gives it. Otherwise each
        // icon and its label are shown or hidden together, following the group's matching flag.
        if (group != null) {
            if (group.hasLiveVideo()) {
                mIvVideoChat.setVisibility(View.VISIBLE);
                mTvVideoChat.setVisibility(View.VISIBLE);
            } else {
                mIvVideoChat.setVisibility(View.GONE);
                mTvVideoChat.setVisibility(View.GONE);
            }

            if (group.hasMonitor()) {
                mIvMonitor.setVisibility(View.VISIBLE);
                mTvMonitor.setVisibility(View.VISIBLE);
            } else {
                mIvMonitor.setVisibility(View.GONE);
                mTvMonitor.setVisibility(View.GONE);
            }

            if (group.hasLiveAudio()) {
                mIvAudioChat.setVisibility(View.VISIBLE);
                mTvAudioChat.setVisibility(View.VISIBLE);
            } else {
                mIvAudioChat.setVisibility(View.GONE);
                mTvAudioChat.setVisibility(View.GONE);
            }

            if (group.hasPhotograph()) {
                mIvTakePhoto.setVisibility(View.VISIBLE);
                mTvTakePhoto.setVisibility(View.VISIBLE);
            } else {
                mIvTakePhoto.setVisibility(View.GONE);
                mTvTakePhoto.setVisibility(View.GONE);
            }
        }

        // Tapping outside the dialog closes it without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();

        // The icon and label of each action share this handler. Cancel uses it too, so a cancel
        // tap reaches the dismiss at the top of onClick.
        mIvVideoChat.setOnClickListener(this);
        mTvVideoChat.setOnClickListener(this);
        mIvMonitor.setOnClickListener(this);
        mTvMonitor.setOnClickListener(this);
        mIvAudioChat.setOnClickListener(this);
        mTvAudioChat.setOnClickListener(this);
        mIvTakePhoto.setOnClickListener(this);
        mTvTakePhoto.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Because the dismiss comes before the switch, every tap closes the dialog, including
        // cancel and unmatched ids, and the listener runs while the dialog is already closing.
        if (mDialog != null) {
            mDialog.dismiss();
        }

        // Icon and label ids fall through to the same case. For example, tapping either the video
        // chat icon or its label calls onClickVideoChat with the tapped view.
        switch (v.getId()) {
            case R.id.iv_video_chat:// 视频聊天
            case R.id.tv_video_chat:
                if (listener != null) {
                    listener.onClickVideoChat(v);
                }
                break;
            case R.id.iv_monitor:// 视频监控
            case R.id.tv_monitor:
                if (listener != null) {
                    listener.onClickMonitor(v);
                }
                break;
            case R.id.iv_audio_chat:// 语音聊天
            case R.id.tv_audio_chat:
                if (listener != null) {
                    listener.onClickAudioChat(v);
                }
                break;
            case R.id.iv_take_photo:// 拍照
            case R.id.tv_take_photo:
                if (listener != null) {
                    listener.onClickTakePhoto(v);
                }
                break;
            // The cancel label lands here, so it does nothing beyond the dismiss above.
            default:
                break;
        }
    }
}
