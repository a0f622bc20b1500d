/*
 * Binds the ali_video_player layout, a ConstraintLayout holding a back button area, a cover image,
 * a SurfaceView and several custom media widgets for gestures, guide, quality, tips and controls.
 * inflate produces the view tree and passes it to bind. bind finds the nine child views by ID in a
 * fixed order and throws on the first one absent. The root is exposed twice, through getRoot and
 * through fragmentVideoPlayerRoot, which refer to the same object.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.media.MediaControlView;
import com.cyredex.smart.view.widget.media.gesture.GestureView;
import com.cyredex.smart.view.widget.media.guide.MediaGuideView;
import com.cyredex.smart.view.widget.media.quality.QualityView;
import com.cyredex.smart.view.widget.media.tips.MediaTips;

public final class AliVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aliBack;

  @NonNull
  public final ImageView aliPlayerCover;

  @NonNull
  public final GestureView aliPlayerGesture;

  @NonNull
  public final MediaGuideView aliPlayerGuide;

  @NonNull
  public final QualityView aliPlayerQuality;

  @NonNull
  public final SurfaceView aliPlayerSurface;

  @NonNull
  public final MediaTips aliPlayerTips;

  @NonNull
  public final MediaControlView aliPlayerViewControl;

  @NonNull
  public final TextView aliTitle;

  @NonNull
  public final ConstraintLayout fragmentVideoPlayerRoot;

  private AliVideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aliBack, @NonNull ImageView aliPlayerCover,
      @NonNull GestureView aliPlayerGesture, @NonNull MediaGuideView aliPlayerGuide,
      @NonNull QualityView aliPlayerQuality, @NonNull SurfaceView aliPlayerSurface,
      @NonNull MediaTips aliPlayerTips, @NonNull MediaControlView aliPlayerViewControl,
      @NonNull TextView aliTitle, @NonNull ConstraintLayout fragmentVideoPlayerRoot) {
    this.rootView = rootView;
    this.aliBack = aliBack;
    this.aliPlayerCover = aliPlayerCover;
    this.aliPlayerGesture = aliPlayerGesture;
    this.aliPlayerGuide = aliPlayerGuide;
    this.aliPlayerQuality = aliPlayerQuality;
    this.aliPlayerSurface = aliPlayerSurface;
    this.aliPlayerTips = aliPlayerTips;
    this.aliPlayerViewControl = aliPlayerViewControl;
    this.aliTitle = aliTitle;
    this.fragmentVideoPlayerRoot = fragmentVideoPlayerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AliVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent shape the layout params
    // without adding the view. The addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ali_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliVideoPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. The labeled block exits with it still set when a
    // view is null.
    int id;
    // The order of the nine lookups decides which ID is reported. For example, if both
    // ali_player_guide and ali_title are absent, the search stops at ali_player_guide and only
    // that name appears in the message.
    missingId: {
      id = R.id.ali_back;
      FrameLayout aliBack = rootView.findViewById(id);
      if (aliBack == null) {
        break missingId;
      }

      id = R.id.ali_player_cover;
      ImageView aliPlayerCover = rootView.findViewById(id);
      if (aliPlayerCover == null) {
        break missingId;
      }

      id = R.id.ali_player_gesture;
      GestureView aliPlayerGesture = rootView.findViewById(id);
      if (aliPlayerGesture == null) {
        break missingId;
      }

      id = R.id.ali_player_guide;
      MediaGuideView aliPlayerGuide = rootView.findViewById(id);
      if (aliPlayerGuide == null) {
        break missingId;
      }

      id = R.id.ali_player_quality;
      QualityView aliPlayerQuality = rootView.findViewById(id);
      if (aliPlayerQuality == null) {
        break missingId;
      }

      id = R.id.ali_player_surface;
      SurfaceView aliPlayerSurface = rootView.findViewById(id);
      if (aliPlayerSurface == null) {
        break missingId;
      }

      id = R.id.ali_player_tips;
      MediaTips aliPlayerTips = rootView.findViewById(id);
      if (aliPlayerTips == null) {
        break missingId;
      }

      id = R.id.ali_player_view_control;
      MediaControlView aliPlayerViewControl = rootView.findViewById(id);
      if (aliPlayerViewControl == null) {
        break missingId;
      }

      id = R.id.ali_title;
      TextView aliTitle = rootView.findViewById(id);
      if (aliTitle == null) {
        break missingId;
      }

      // The same cast as the first constructor argument, so both fields hold the root. A root of
      // another class throws ClassCastException here.
      ConstraintLayout fragmentVideoPlayerRoot = (ConstraintLayout) rootView;

      return new AliVideoPlayerBinding((ConstraintLayout) rootView, aliBack, aliPlayerCover,
          aliPlayerGesture, aliPlayerGuide, aliPlayerQuality, aliPlayerSurface, aliPlayerTips,
          aliPlayerViewControl, aliTitle, fragmentVideoPlayerRoot);
    }
    // Turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
