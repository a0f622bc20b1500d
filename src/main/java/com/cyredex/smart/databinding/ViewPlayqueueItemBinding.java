/*
 * Binds the R.layout.view_playqueue_item tree, whose root is a LinearLayout, to five typed
 * children: a LinearLayout, an ImageView and three TextViews. inflate builds the tree and passes
 * it to bind. bind finds each id in order and returns the holder only if none is missing;
 * otherwise it throws a NullPointerException naming the absent id.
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

public final class ViewPlayqueueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout musicInfo;

  @NonNull
  public final ImageView songDelete;

  @NonNull
  public final TextView songPlayTime;

  @NonNull
  public final TextView songTime;

  @NonNull
  public final TextView songTitle;

  private ViewPlayqueueItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout musicInfo,
      @NonNull ImageView songDelete, @NonNull TextView songPlayTime, @NonNull TextView songTime,
      @NonNull TextView songTitle) {
    this.rootView = rootView;
    this.musicInfo = musicInfo;
    this.songDelete = songDelete;
    this.songPlayTime = songPlayTime;
    this.songTime = songTime;
    this.songTitle = songTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayqueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static ViewPlayqueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_playqueue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayqueueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Checks run music_info, song_delete, song_play_time, song_time, then song_title; the first
    // absent one ends the block and is the id reported.
    missingId: {
      id = R.id.music_info;
      LinearLayout musicInfo = (LinearLayout) rootView.findViewById(id);
      if (musicInfo == null) {
        break missingId;
      }

      id = R.id.song_delete;
      ImageView songDelete = (ImageView) rootView.findViewById(id);
      if (songDelete == null) {
        break missingId;
      }

      id = R.id.song_play_time;
      TextView songPlayTime = (TextView) rootView.findViewById(id);
      if (songPlayTime == null) {
        break missingId;
      }

      id = R.id.song_time;
      TextView songTime = (TextView) rootView.findViewById(id);
      if (songTime == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = (TextView) rootView.findViewById(id);
      if (songTitle == null) {
        break missingId;
      }

      // Reached with all five views non-null; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ViewPlayqueueItemBinding((LinearLayout) rootView, musicInfo, songDelete,
          songPlayTime, songTime, songTitle);
    }
    // The message names the failed id, e.g. "com.cyredex.smart:id/song_play_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
