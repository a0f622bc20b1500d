/*
 * Gives typed access to the eighteen views of the fragment_music1 layout under a RelativeLayout
 * root: playback buttons, seek bar, time and title labels, and the favorite, robot and no-play
 * areas. The inflate overloads inflate the layout and pass the root to bind. bind finds every id
 * in a fixed order and constructs the binding only when none is missing, so every public field is
 * non-null afterwards. A missing id makes bind throw with that id's resource name, and a root of
 * another class fails the cast.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * The fields are final and assigned only in the private constructor, so one instance always points
 * at one inflated tree.
 */
public final class FragmentMusic1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The favorite and robot toggles, favRoot and layoutPlayControls are RelativeLayout containers
   * rather than buttons, so their declared type must match the layout or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonFavoriteToggle;

  @NonNull
  public final ImageView buttonListToggle;

  @NonNull
  public final ImageView buttonPlayLast;

  @NonNull
  public final ImageView buttonPlayModeToggle;

  @NonNull
  public final ImageView buttonPlayNext;

  /**
   * The playback controls are declared as plain ImageView, so click handling and icon changes go
   * through ImageView methods.
   */
  @NonNull
  public final ImageView buttonPlayToggle;

  @NonNull
  public final RelativeLayout buttonRobotToggle;

  @NonNull
  public final RelativeLayout favRoot;

  @NonNull
  public final ImageView imageViewAlbum;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout layoutPlayControls;

  @NonNull
  public final LinearLayout llNoPlay;

  /**
   * The seek bar is typed as SeekBar, so callers can set its progress and change listener
   * directly.
   */
  @NonNull
  public final SeekBar sb;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView tvCollect;

  /**
   * The current-time and duration labels are separate TextViews, and bind requires both of them.
   */
  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDurationTime;

  @NonNull
  public final TextView tvRobot;

  /**
   * The constructor is private and receives only values that bind has already checked for null. It
   * stores references and does nothing else.
   */
  private FragmentMusic1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonFavoriteToggle, @NonNull ImageView buttonListToggle,
      @NonNull ImageView buttonPlayLast, @NonNull ImageView buttonPlayModeToggle,
      @NonNull ImageView buttonPlayNext, @NonNull ImageView buttonPlayToggle,
      @NonNull RelativeLayout buttonRobotToggle, @NonNull RelativeLayout favRoot,
      @NonNull ImageView imageViewAlbum, @NonNull ImageView ivNoData,
      @NonNull RelativeLayout layoutPlayControls, @NonNull LinearLayout llNoPlay, @NonNull SeekBar sb,
      @NonNull TextView textViewName, @NonNull TextView tvCollect, @NonNull TextView tvCurrentTime,
      @NonNull TextView tvDurationTime, @NonNull TextView tvRobot) {
    this.rootView = rootView;
    this.buttonFavoriteToggle = buttonFavoriteToggle;
    this.buttonListToggle = buttonListToggle;
    this.buttonPlayLast = buttonPlayLast;
    this.buttonPlayModeToggle = buttonPlayModeToggle;
    this.buttonPlayNext = buttonPlayNext;
    this.buttonPlayToggle = buttonPlayToggle;
    this.buttonRobotToggle = buttonRobotToggle;
    this.favRoot = favRoot;
    this.imageViewAlbum = imageViewAlbum;
    this.ivNoData = ivNoData;
    this.layoutPlayControls = layoutPlayControls;
    this.llNoPlay = llNoPlay;
    this.sb = sb;
    this.textViewName = textViewName;
    this.tvCollect = tvCollect;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDurationTime = tvDurationTime;
    this.tvRobot = tvRobot;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the concrete root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusic1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no layout params from a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while false keeps inflate returning the layout root,
    // which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_music1, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so the missing-view check applies to every path.
    return bind(root);
  }

  /**
   * The search covers rootView and all its descendants, and findViewById returns the first match
   * depth-first if an id occurs twice.
   */
  @NonNull
  public static FragmentMusic1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id. For example, if the first twelve resolve but R.id.sb does
      // not, id holds R.id.sb and the exception names it.
      id = R.id.button_favorite_toggle;
      RelativeLayout buttonFavoriteToggle = rootView.findViewById(id);
      if (buttonFavoriteToggle == null) {
        break missingId;
      }

      id = R.id.button_list_toggle;
      ImageView buttonListToggle = rootView.findViewById(id);
      if (buttonListToggle == null) {
        break missingId;
      }

      id = R.id.button_play_last;
      ImageView buttonPlayLast = rootView.findViewById(id);
      if (buttonPlayLast == null) {
        break missingId;
      }

      id = R.id.button_play_mode_toggle;
      ImageView buttonPlayModeToggle = rootView.findViewById(id);
      if (buttonPlayModeToggle == null) {
        break missingId;
      }

      id = R.id.button_play_next;
      ImageView buttonPlayNext = rootView.findViewById(id);
      if (buttonPlayNext == null) {
        break missingId;
      }

      id = R.id.button_play_toggle;
      ImageView buttonPlayToggle = rootView.findViewById(id);
      if (buttonPlayToggle == null) {
        break missingId;
      }

      id = R.id.button_robot_toggle;
      RelativeLayout buttonRobotToggle = rootView.findViewById(id);
      if (buttonRobotToggle == null) {
        break missingId;
      }

      id = R.id.fav_root;
      RelativeLayout favRoot = rootView.findViewById(id);
      if (favRoot == null) {
        break missingId;
      }

      id = R.id.image_view_album;
      ImageView imageViewAlbum = rootView.findViewById(id);
      if (imageViewAlbum == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.layout_play_controls;
      RelativeLayout layoutPlayControls = rootView.findViewById(id);
      if (layoutPlayControls == null) {
        break missingId;
      }

      id = R.id.ll_no_play;
      LinearLayout llNoPlay = rootView.findViewById(id);
      if (llNoPlay == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = rootView.findViewById(id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = rootView.findViewById(id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = rootView.findViewById(id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_robot;
      TextView tvRobot = rootView.findViewById(id);
      if (tvRobot == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups succeed. The RelativeLayout cast
      // still fails if the root is another class.
      return new FragmentMusic1Binding((RelativeLayout) rootView, buttonFavoriteToggle,
          buttonListToggle, buttonPlayLast, buttonPlayModeToggle, buttonPlayNext, buttonPlayToggle,
          buttonRobotToggle, favRoot, imageViewAlbum, ivNoData, layoutPlayControls, llNoPlay, sb,
          textViewName, tvCollect, tvCurrentTime, tvDurationTime, tvRobot);
    }
    // getResourceName yields the package:type/entry name of the failing id, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
