/*
 * Binds the media control layout, rooted in a ConstraintLayout, and exposes ten child views: five
 * image views, a seek bar and four text views. Callers either inflate a fresh copy, which can stay
 * detached or be added to a parent, or call bind on a root they already hold. bind resolves each
 * id under the root in declaration order and stops at the first miss, which it reports by resource
 * name, so every field of a returned binding is non-null. getRoot returns the same
 * ConstraintLayout that was inflated or passed in.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewMediaControlBinding implements ViewBinding {
  /**
   * The field is kept as a ConstraintLayout so that getRoot can return the narrower type and
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaControlViewBtnBack;

  @NonNull
  public final ImageView mediaControlViewBtnFullScreen;

  @NonNull
  public final ImageView mediaControlViewBtnPlay;

  @NonNull
  public final ImageView mediaControlViewBtnPlay2;

  @NonNull
  public final ImageView mediaControlViewControlBg;

  @NonNull
  public final SeekBar mediaControlViewSeekbar;

  @NonNull
  public final TextView mediaControlViewTvPosition;

  @NonNull
  public final TextView mediaControlViewTvQuality;

  @NonNull
  public final TextView mediaControlViewTvTitle;

  @NonNull
  public final TextView mediaControlViewTvTotal;

  /**
   * The constructor is private, so instances come only from bind, after all ten lookups have
   * succeeded.
   */
  private ViewMediaControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaControlViewBtnBack, @NonNull ImageView mediaControlViewBtnFullScreen,
      @NonNull ImageView mediaControlViewBtnPlay, @NonNull ImageView mediaControlViewBtnPlay2,
      @NonNull ImageView mediaControlViewControlBg, @NonNull SeekBar mediaControlViewSeekbar,
      @NonNull TextView mediaControlViewTvPosition, @NonNull TextView mediaControlViewTvQuality,
      @NonNull TextView mediaControlViewTvTitle, @NonNull TextView mediaControlViewTvTotal) {
    this.rootView = rootView;
    this.mediaControlViewBtnBack = mediaControlViewBtnBack;
    this.mediaControlViewBtnFullScreen = mediaControlViewBtnFullScreen;
    this.mediaControlViewBtnPlay = mediaControlViewBtnPlay;
    this.mediaControlViewBtnPlay2 = mediaControlViewBtnPlay2;
    this.mediaControlViewControlBg = mediaControlViewControlBg;
    this.mediaControlViewSeekbar = mediaControlViewSeekbar;
    this.mediaControlViewTvPosition = mediaControlViewTvPosition;
    this.mediaControlViewTvQuality = mediaControlViewTvQuality;
    this.mediaControlViewTvTitle = mediaControlViewTvTitle;
    this.mediaControlViewTvTotal = mediaControlViewTvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is consulted for layout params here, and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root and not parent; attaching
    // happens separately below, and only when requested.
    View root = inflater.inflate(R.layout.view_media_control, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order inside this labelled block; a break skips the return and lands
    // at the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.media_control_view_btn_back;
      ImageView mediaControlViewBtnBack = rootView.findViewById(id);
      if (mediaControlViewBtnBack == null) {
        break missingId;
      }

      id = R.id.media_control_view_btn_full_screen;
      ImageView mediaControlViewBtnFullScreen = rootView.findViewById(id);
      if (mediaControlViewBtnFullScreen == null) {
        break missingId;
      }

      id = R.id.media_control_view_btn_play;
      ImageView mediaControlViewBtnPlay = rootView.findViewById(id);
      if (mediaControlViewBtnPlay == null) {
        break missingId;
      }

      id = R.id.media_control_view_btn_play2;
      ImageView mediaControlViewBtnPlay2 = rootView.findViewById(id);
      if (mediaControlViewBtnPlay2 == null) {
        break missingId;
      }

      id = R.id.media_control_view_control_bg;
      ImageView mediaControlViewControlBg = rootView.findViewById(id);
      if (mediaControlViewControlBg == null) {
        break missingId;
      }

      id = R.id.media_control_view_seekbar;
      // findViewById's result is cast to SeekBar on assignment, so a view of another type with
      // this id throws ClassCastException instead of reporting a missing id; the same holds for
      // every typed lookup here.
      SeekBar mediaControlViewSeekbar = rootView.findViewById(id);
      if (mediaControlViewSeekbar == null) {
        break missingId;
      }

      id = R.id.media_control_view_tv_position;
      TextView mediaControlViewTvPosition = rootView.findViewById(id);
      if (mediaControlViewTvPosition == null) {
        break missingId;
      }

      id = R.id.media_control_view_tv_quality;
      TextView mediaControlViewTvQuality = rootView.findViewById(id);
      if (mediaControlViewTvQuality == null) {
        break missingId;
      }

      id = R.id.media_control_view_tv_title;
      TextView mediaControlViewTvTitle = rootView.findViewById(id);
      if (mediaControlViewTvTitle == null) {
        break missingId;
      }

      id = R.id.media_control_view_tv_total;
      TextView mediaControlViewTvTotal = rootView.findViewById(id);
      if (mediaControlViewTvTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups pass, so a wrong root type
      // surfaces here as a ClassCastException.
      return new ViewMediaControlBinding((ConstraintLayout) rootView, mediaControlViewBtnBack,
          mediaControlViewBtnFullScreen, mediaControlViewBtnPlay, mediaControlViewBtnPlay2,
          mediaControlViewControlBg, mediaControlViewSeekbar, mediaControlViewTvPosition,
          mediaControlViewTvQuality, mediaControlViewTvTitle, mediaControlViewTvTotal);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for
    // example, with media_control_view_btn_play2 and media_control_view_tv_title both absent, the
    // report names media_control_view_btn_play2, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
