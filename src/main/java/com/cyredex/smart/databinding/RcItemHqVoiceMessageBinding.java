/*
 * Binds the rc_item_hq_voice_message layout, a ConstraintLayout root with a body frame, a download
 * progress bar, image views, two text views and download-error and unread indicators, and exposes
 * them as final fields. inflate builds the tree and hands it to bind. bind resolves the children
 * in a fixed order and throws on the first one missing, so every field is non-null. rcLayout is
 * the root itself rather than a separate child, so it and getRoot return the same object.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class RcItemHqVoiceMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final ProgressBar rcDownloadProgress;

  @NonNull
  public final ImageView rcImg;

  @NonNull
  public final ImageView rcImgLeft;

  @NonNull
  public final ImageView rcImgRight;

  @NonNull
  public final ConstraintLayout rcLayout;

  @NonNull
  public final TextView rcLeft;

  @NonNull
  public final TextView rcRight;

  @NonNull
  public final ImageView rcVoiceDownloadError;

  @NonNull
  public final ImageView rcVoiceUnread;

  private RcItemHqVoiceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBody, @NonNull ProgressBar rcDownloadProgress,
      @NonNull ImageView rcImg, @NonNull ImageView rcImgLeft, @NonNull ImageView rcImgRight,
      @NonNull ConstraintLayout rcLayout, @NonNull TextView rcLeft, @NonNull TextView rcRight,
      @NonNull ImageView rcVoiceDownloadError, @NonNull ImageView rcVoiceUnread) {
    this.rootView = rootView;
    this.flBody = flBody;
    this.rcDownloadProgress = rcDownloadProgress;
    this.rcImg = rcImg;
    this.rcImgLeft = rcImgLeft;
    this.rcImgRight = rcImgRight;
    this.rcLayout = rcLayout;
    this.rcLeft = rcLeft;
    this.rcRight = rcRight;
    this.rcVoiceDownloadError = rcVoiceDownloadError;
    this.rcVoiceUnread = rcVoiceUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; addView below attaches it when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_hq_voice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemHqVoiceMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is fl_body, rc_download_progress, rc_img, rc_img_left, rc_img_right, then the root
    // cast, rc_left, rc_right, rc_voice_download_error and rc_voice_unread; id always holds the id
    // being checked, so a break reports the one that failed.
    missingId: {
      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.rc_download_progress;
      ProgressBar rcDownloadProgress = rootView.findViewById(id);
      if (rcDownloadProgress == null) {
        break missingId;
      }

      id = R.id.rc_img;
      ImageView rcImg = rootView.findViewById(id);
      if (rcImg == null) {
        break missingId;
      }

      id = R.id.rc_img_left;
      ImageView rcImgLeft = rootView.findViewById(id);
      if (rcImgLeft == null) {
        break missingId;
      }

      id = R.id.rc_img_right;
      ImageView rcImgRight = rootView.findViewById(id);
      if (rcImgRight == null) {
        break missingId;
      }

      // Uses the root itself with no lookup; this cast sits mid-sequence, so a root that is not a
      // ConstraintLayout throws ClassCastException after the first five lookups pass and before
      // rc_left is searched.
      ConstraintLayout rcLayout = (ConstraintLayout) rootView;

      // id is not updated for rcLayout, so this reassignment keeps the reported id correct for the
      // remaining checks.
      id = R.id.rc_left;
      TextView rcLeft = rootView.findViewById(id);
      if (rcLeft == null) {
        break missingId;
      }

      id = R.id.rc_right;
      TextView rcRight = rootView.findViewById(id);
      if (rcRight == null) {
        break missingId;
      }

      id = R.id.rc_voice_download_error;
      ImageView rcVoiceDownloadError = rootView.findViewById(id);
      if (rcVoiceDownloadError == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ImageView rcVoiceUnread = rootView.findViewById(id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rcLayout, so both fields refer to the same
      // ConstraintLayout.
      return new RcItemHqVoiceMessageBinding((ConstraintLayout) rootView, flBody,
          rcDownloadProgress, rcImg, rcImgLeft, rcImgRight, rcLayout, rcLeft, rcRight,
          rcVoiceDownloadError, rcVoiceUnread);
    }
    // For example, a missing rc_voice_unread gives a message ending in id/rc_voice_unread, in the
    // package:id/entry form of getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
