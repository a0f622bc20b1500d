/*
 * Binds the dialog_video_chat_or_monitor layout: a LinearLayout root holding four ImageViews and
 * five TextViews as public fields. Both inflate overloads delegate to bind. bind checks the nine
 * ids one by one and builds the binding only when all exist, so every public field is non-null on
 * any instance. A missing id raises a NullPointerException carrying its resource name, and a view
 * of the wrong class raises a ClassCastException.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogVideoChatOrMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioChat;

  @NonNull
  public final ImageView ivMonitor;

  @NonNull
  public final ImageView ivTakePhoto;

  @NonNull
  public final ImageView ivVideoChat;

  @NonNull
  public final TextView tvAudioChat;

  /**
   * The only TextView without a matching ImageView field. It is looked up sixth, after
   * tv_audio_chat.
   */
  @NonNull
  public final TextView tvChatCameraCancel;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvVideoChat;

  private DialogVideoChatOrMonitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioChat, @NonNull ImageView ivMonitor, @NonNull ImageView ivTakePhoto,
      @NonNull ImageView ivVideoChat, @NonNull TextView tvAudioChat,
      @NonNull TextView tvChatCameraCancel, @NonNull TextView tvMonitor,
      @NonNull TextView tvTakePhoto, @NonNull TextView tvVideoChat) {
    this.rootView = rootView;
    this.ivAudioChat = ivAudioChat;
    this.ivMonitor = ivMonitor;
    this.ivTakePhoto = ivTakePhoto;
    this.ivVideoChat = ivVideoChat;
    this.tvAudioChat = tvAudioChat;
    this.tvChatCameraCancel = tvChatCameraCancel;
    this.tvMonitor = tvMonitor;
    this.tvTakePhoto = tvTakePhoto;
    this.tvVideoChat = tvVideoChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the view callers place in a parent. All nine child
    // fields live inside it.
    return rootView;
  }

  @NonNull
  public static DialogVideoChatOrMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. No parent is known, so the top element's layout attributes are not turned
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoChatOrMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so that the root gets layout params that fit
    // that parent.
    View root = inflater.inflate(R.layout.dialog_video_chat_or_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoChatOrMonitorBinding bind(@NonNull View rootView) {
    int id;
    // ImageViews are searched first, then TextViews. With iv_monitor absent, the exception names
    // iv_monitor and no TextView is searched.
    missingId: {
      id = R.id.iv_audio_chat;
      ImageView ivAudioChat = rootView.findViewById(id);
      if (ivAudioChat == null) {
        break missingId;
      }

      id = R.id.iv_monitor;
      ImageView ivMonitor = rootView.findViewById(id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = rootView.findViewById(id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      id = R.id.iv_video_chat;
      ImageView ivVideoChat = rootView.findViewById(id);
      if (ivVideoChat == null) {
        break missingId;
      }

      id = R.id.tv_audio_chat;
      TextView tvAudioChat = rootView.findViewById(id);
      if (tvAudioChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_camera_cancel;
      TextView tvChatCameraCancel = rootView.findViewById(id);
      if (tvChatCameraCancel == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = rootView.findViewById(id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_video_chat;
      TextView tvVideoChat = rootView.findViewById(id);
      if (tvVideoChat == null) {
        break missingId;
      }

      return new DialogVideoChatOrMonitorBinding((LinearLayout) rootView, ivAudioChat, ivMonitor,
          ivTakePhoto, ivVideoChat, tvAudioChat, tvChatCameraCancel, tvMonitor, tvTakePhoto,
          tvVideoChat);
    }
    // id holds the id whose lookup returned null, since every break follows the assignment of its
    // own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
