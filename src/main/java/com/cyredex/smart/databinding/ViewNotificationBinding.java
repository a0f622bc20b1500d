/*
 * Binds the R.layout.view_notification tree to typed fields: a RelativeLayout root, six
 * ImageViews, a ProgressBar and two TextViews. Both inflate overloads create the tree and end in
 * bind. bind resolves the nine ids one after another and either returns an instance whose fields
 * are all non-null or throws a NullPointerException naming the first id it could not find. The
 * field names, types and ids are the same as ViewNotificationBigBinding's, though each class
 * inflates its own layout.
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

public final class ViewNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot typed as RelativeLayout.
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
   * Found by casting to ProgressBar, so a view of a subclass type with this id also binds.
   */
  @NonNull
  public final ProgressBar notifyPlayerMusicSeekbar;

  @NonNull
  public final TextView notifyPlayerTvAlbumName;

  @NonNull
  public final TextView notifyPlayerTvMusicName;

  /**
   * Private: only bind, which has null-checked every view, creates instances.
   */
  private ViewNotificationBinding(@NonNull RelativeLayout rootView,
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
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, via the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root and not parent. A
    // supplied parent still shapes the root's layout parameters, and addView below attaches the
    // root when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated anywhere, but its root must be a RelativeLayout and all nine ids must
   * be found within rootView or its descendants.
   */
  @NonNull
  public static ViewNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // If several ids are absent, only the first one checked is reported; for example, a layout
      // missing both img_pause and tv_music_name reports img_pause.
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

      // The root cast to RelativeLayout happens only here, after all lookups, so a wrong root type
      // surfaces as a ClassCastException.
      return new ViewNotificationBinding((RelativeLayout) rootView, notifyPlayerImgCover,
          notifyPlayerImgNext, notifyPlayerImgPause, notifyPlayerImgPlay, notifyPlayerImgPrev,
          notifyPlayerImgStop, notifyPlayerMusicSeekbar, notifyPlayerTvAlbumName,
          notifyPlayerTvMusicName);
    }
    // id is the failed lookup. The name is in package:type/entry form, e.g.
    // "com.cyredex.smart:id/notify_player_tv_album_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
