/*
 * Binds the item_view_daily_listen layout, whose RelativeLayout root is exposed twice: as getRoot
 * and as the root field. The other fields are two image views, three text views, a LinearLayout
 * and a FrameLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks seven ids in order and throws with the first absent one's name, so a returned binding has
 * every field set.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemViewDailyListenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * The same RelativeLayout object that getRoot returns. It is taken from the root itself, not
   * found by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView singleItemTypeName;

  @NonNull
  public final TextView singleItemTypeTitle;

  @NonNull
  public final TextView songPlayTime;

  @NonNull
  public final LinearLayout viewMusicInfo;

  @NonNull
  public final FrameLayout viewPlay;

  private ItemViewDailyListenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAlbum,
      @NonNull ImageView ivPlayStatus, @NonNull RelativeLayout root,
      @NonNull TextView singleItemTypeName, @NonNull TextView singleItemTypeTitle,
      @NonNull TextView songPlayTime, @NonNull LinearLayout viewMusicInfo,
      @NonNull FrameLayout viewPlay) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivPlayStatus = ivPlayStatus;
    this.root = root;
    this.singleItemTypeName = singleItemTypeName;
    this.singleItemTypeTitle = singleItemTypeTitle;
    this.songPlayTime = songPlayTime;
    this.viewMusicInfo = viewMusicInfo;
    this.viewPlay = viewPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyListenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done below if requested,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_daily_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyListenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step cannot break out. id is not reassigned
      // here, so the reported id is unaffected by where this step sits.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.single_item_type_name;
      TextView singleItemTypeName = rootView.findViewById(id);
      if (singleItemTypeName == null) {
        break missingId;
      }

      id = R.id.single_item_type_title;
      TextView singleItemTypeTitle = rootView.findViewById(id);
      if (singleItemTypeTitle == null) {
        break missingId;
      }

      id = R.id.song_play_time;
      TextView songPlayTime = rootView.findViewById(id);
      if (songPlayTime == null) {
        break missingId;
      }

      id = R.id.view_music_info;
      // findViewById also checks the root's own id, so these container lookups pass as long as a
      // view with the id exists anywhere in the tree, the root included.
      LinearLayout viewMusicInfo = rootView.findViewById(id);
      if (viewMusicInfo == null) {
        break missingId;
      }

      id = R.id.view_play;
      FrameLayout viewPlay = rootView.findViewById(id);
      if (viewPlay == null) {
        break missingId;
      }

      // rootView is passed both directly and through root, so the two fields always refer to one
      // view.
      return new ItemViewDailyListenBinding((RelativeLayout) rootView, ivAlbum, ivPlayStatus, root,
          singleItemTypeName, singleItemTypeTitle, songPlayTime, viewMusicInfo, viewPlay);
    }
    // id holds the id whose lookup returned null, and getResourceName gives its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
