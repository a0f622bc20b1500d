/*
 * Gives typed access to the audio player layout: its cover image, play button, control row, seek
 * bar and three text views. Inflating goes through bind, which looks up each of the seven children
 * by id in a fixed order and builds the binding only when all are present. If any is absent, bind
 * throws with that view's resource name, so code holding a binding can use every field without
 * null checks. getRoot returns the ConstraintLayout that the caller attaches or sets as content.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentAudioPlayerAudioCover;

  @NonNull
  public final ImageButton fragmentAudioPlayerBtnPlay;

  @NonNull
  public final LinearLayout fragmentAudioPlayerControl;

  @NonNull
  public final SeekBar fragmentAudioPlayerSeekbar;

  @NonNull
  public final TextView fragmentAudioPlayerTvAppendToRobotPlay;

  @NonNull
  public final TextView fragmentAudioPlayerTvPosition;

  @NonNull
  public final TextView fragmentAudioPlayerTvTotal;

  private FragmentAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentAudioPlayerAudioCover,
      @NonNull ImageButton fragmentAudioPlayerBtnPlay,
      @NonNull LinearLayout fragmentAudioPlayerControl,
      @NonNull SeekBar fragmentAudioPlayerSeekbar,
      @NonNull TextView fragmentAudioPlayerTvAppendToRobotPlay,
      @NonNull TextView fragmentAudioPlayerTvPosition,
      @NonNull TextView fragmentAudioPlayerTvTotal) {
    this.rootView = rootView;
    this.fragmentAudioPlayerAudioCover = fragmentAudioPlayerAudioCover;
    this.fragmentAudioPlayerBtnPlay = fragmentAudioPlayerBtnPlay;
    this.fragmentAudioPlayerControl = fragmentAudioPlayerControl;
    this.fragmentAudioPlayerSeekbar = fragmentAudioPlayerSeekbar;
    this.fragmentAudioPlayerTvAppendToRobotPlay = fragmentAudioPlayerTvAppendToRobotPlay;
    this.fragmentAudioPlayerTvPosition = fragmentAudioPlayerTvPosition;
    this.fragmentAudioPlayerTvTotal = fragmentAudioPlayerTvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent even though attachToParent is false here; the
    // explicit addView below does the attaching, and it throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioPlayerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom and stop at the first miss, so only one missing view is reported.
    // For example, if both the seek bar and the total-time text are missing, the error names the
    // seek bar id, because the seek bar is checked before the total-time text.
    missingId: {
      id = R.id.fragment_audio_player_audio_cover;
      ImageView fragmentAudioPlayerAudioCover = rootView.findViewById(id);
      if (fragmentAudioPlayerAudioCover == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_btn_play;
      ImageButton fragmentAudioPlayerBtnPlay = rootView.findViewById(id);
      if (fragmentAudioPlayerBtnPlay == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_control;
      LinearLayout fragmentAudioPlayerControl = rootView.findViewById(id);
      if (fragmentAudioPlayerControl == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_seekbar;
      SeekBar fragmentAudioPlayerSeekbar = rootView.findViewById(id);
      if (fragmentAudioPlayerSeekbar == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_tv_append_to_robot_play;
      TextView fragmentAudioPlayerTvAppendToRobotPlay = rootView.findViewById(id);
      if (fragmentAudioPlayerTvAppendToRobotPlay == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_tv_position;
      TextView fragmentAudioPlayerTvPosition = rootView.findViewById(id);
      if (fragmentAudioPlayerTvPosition == null) {
        break missingId;
      }

      id = R.id.fragment_audio_player_tv_total;
      TextView fragmentAudioPlayerTvTotal = rootView.findViewById(id);
      if (fragmentAudioPlayerTvTotal == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentAudioPlayerBinding((ConstraintLayout) rootView,
          fragmentAudioPlayerAudioCover, fragmentAudioPlayerBtnPlay,
          fragmentAudioPlayerControl, fragmentAudioPlayerSeekbar,
          fragmentAudioPlayerTvAppendToRobotPlay, fragmentAudioPlayerTvPosition,
          fragmentAudioPlayerTvTotal);
    }
    // Turns the numeric id into its full resource name so the message says which view is absent,
    // not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null keeps a half-bound object from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
