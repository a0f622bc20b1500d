/*
 * Binds the R.layout.view_not_support_push_music tree, exposing its root plus one ImageView and
 * one TextView found inside it. inflate creates the tree and passes it to bind. bind resolves both
 * ids in order and either returns a fully populated instance or throws a NullPointerException
 * naming the first absent id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewNotSupportPushMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotSupportPushMusic;

  @NonNull
  public final TextView tvNotSupportPushMusic;

  /**
   * Alias of rootView: bind casts the root itself rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout viewNotSupportPushMusic;

  private ViewNotSupportPushMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotSupportPushMusic, @NonNull TextView tvNotSupportPushMusic,
      @NonNull ConstraintLayout viewNotSupportPushMusic) {
    this.rootView = rootView;
    this.ivNotSupportPushMusic = ivNotSupportPushMusic;
    this.tvNotSupportPushMusic = tvNotSupportPushMusic;
    this.viewNotSupportPushMusic = viewNotSupportPushMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with no parent and no attachment.
   */
  @NonNull
  public static ViewNotSupportPushMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotSupportPushMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_not_support_push_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotSupportPushMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_not_support_push_music;
      ImageView ivNotSupportPushMusic = (ImageView) rootView.findViewById(id);
      if (ivNotSupportPushMusic == null) {
        break missingId;
      }

      id = R.id.tv_not_support_push_music;
      TextView tvNotSupportPushMusic = (TextView) rootView.findViewById(id);
      if (tvNotSupportPushMusic == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a root of
      // the wrong type would cause a ClassCastException.
      ConstraintLayout viewNotSupportPushMusic = (ConstraintLayout) rootView;

      return new ViewNotSupportPushMusicBinding((ConstraintLayout) rootView, ivNotSupportPushMusic,
          tvNotSupportPushMusic, viewNotSupportPushMusic);
    }
    // For example, an absent text view yields "com.cyredex.smart:id/tv_not_support_push_music" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
