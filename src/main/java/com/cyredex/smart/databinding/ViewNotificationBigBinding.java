/*
 * Binds the R.layout.view_notification_big tree, which has a RelativeLayout root, and exposes nine
 * children: six ImageViews, a ProgressBar and two TextViews. Either inflate overload builds the
 * tree and delegates to bind, which searches the ids in declaration order and stops at the first
 * absent one. A successful bind yields a holder whose fields are all non-null and final; a failed
 * one throws a NullPointerException whose message names the absent id. Its fields and ids match
 * those of ViewNotificationBinding, but the layout it inflates differs.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewNotificationBigBinding implements ViewBinding {
  /**
   * The RelativeLayout root; getRoot returns it with that type rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifyPlayerImgCover;

  @NonNull
  public final ImageView notifyPlayerImgNext;

  @NonNull
  public final ImageView notifyPlayerImgPause;

  @NonNull
  public final ImageView notifyPlayerImgPlay;

  @NonNull
  public final ImageView notifyPlayerImgPrev;

  @NonNull
  public final ImageView notifyPlayerImgStop;

  /**
   * Typed as ProgressBar, so bind accepts any ProgressBar subclass with this id.
   */
  @NonNull
  public final ProgressBar notifyPlayerMusicSeekbar;

  @NonNull
  public final TextView notifyPlayerTvAlbumName;

  @NonNull
  public final TextView notifyPlayerTvMusicName;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ViewNotificationBigBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView notifyPlayerImgCover, @NonNull ImageView notifyPlayerImgNext,
      @NonNull ImageView notifyPlayerImgPause, @NonNull ImageView notifyPlayerImgPlay,
      @NonNull ImageView notifyPlayerImgPrev, @NonNull ImageView notifyPlayerImgStop,
      @NonNull ProgressBar notifyPlayerMusicSeekbar, @NonNull TextView notifyPlayerTvAlbumName,
      @NonNull TextView notifyPlayerTvMusicName) {
    this.rootView = rootView;
    this.notifyPlayerImgCover = notifyPlayerImgCover;
    this.notifyPlayerImgNext = notifyPlayerImgNext;
    this.notifyPlayerImgPause = notifyPlayerImgPause;
    this.notifyPlayerImgPlay = notifyPlayerImgPlay;
    this.notifyPlayerImgPrev = notifyPlayerImgPrev;
    this.notifyPlayerImgStop = notifyPlayerImgStop;
    this.notifyPlayerMusicSeekbar = notifyPlayerMusicSeekbar;
    this.notifyPlayerTvAlbumName = notifyPlayerTvAlbumName;
    this.notifyPlayerTvMusicName = notifyPlayerTvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent is handed to the inflater with attachToRoot false, so the result is the layout
    // root itself. Attaching is left to addView below, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; its type is checked only by the cast at the end, after all
   * nine lookups succeed.
   */
  @NonNull
  public static ViewNotificationBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters for error reporting: with both cover and seekbar absent, the message names
      // notify_player_img_cover because its lookup runs first.
      id = R.id.notify_player_img_cover;
      ImageView notifyPlayerImgCover = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgCover == null) {
        break missingId;
      }

      id = R.id.notify_player_img_next;
      ImageView notifyPlayerImgNext = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgNext == null) {
        break missingId;
      }

      id = R.id.notify_player_img_pause;
      ImageView notifyPlayerImgPause = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgPause == null) {
        break missingId;
      }

      id = R.id.notify_player_img_play;
      ImageView notifyPlayerImgPlay = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgPlay == null) {
        break missingId;
      }

      id = R.id.notify_player_img_prev;
      ImageView notifyPlayerImgPrev = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgPrev == null) {
        break missingId;
      }

      id = R.id.notify_player_img_stop;
      ImageView notifyPlayerImgStop = (ImageView) rootView.findViewById(id);
      if (notifyPlayerImgStop == null) {
        break missingId;
      }

      id = R.id.notify_player_music_seekbar;
      ProgressBar notifyPlayerMusicSeekbar = (ProgressBar) rootView.findViewById(id);
      if (notifyPlayerMusicSeekbar == null) {
        break missingId;
      }

      id = R.id.notify_player_tv_album_name;
      TextView notifyPlayerTvAlbumName = (TextView) rootView.findViewById(id);
      if (notifyPlayerTvAlbumName == null) {
        break missingId;
      }

      id = R.id.notify_player_tv_music_name;
      TextView notifyPlayerTvMusicName = (TextView) rootView.findViewById(id);
      if (notifyPlayerTvMusicName == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ViewNotificationBigBinding((RelativeLayout) rootView, notifyPlayerImgCover,
          notifyPlayerImgNext, notifyPlayerImgPause, notifyPlayerImgPlay, notifyPlayerImgPrev,
          notifyPlayerImgStop, notifyPlayerMusicSeekbar, notifyPlayerTvAlbumName,
          notifyPlayerTvMusicName);
    }
    // id is the lookup that failed. For example, the message can end in
    // "com.cyredex.smart:id/notify_player_img_stop".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
