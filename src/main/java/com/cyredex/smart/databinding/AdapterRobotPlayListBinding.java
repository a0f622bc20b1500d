/*
 * Binds one row of the adapter_robot_play_list layout: a RelativeLayout root with eleven child
 * views. These are a RelativeLayout named index, five TextViews (one of them an
 * AppCompatTextView), four ImageViews and a LinearLayout. inflate creates the tree unattached and
 * passes it to bind. bind casts the root, then looks up the eleven children in a fixed order and
 * constructs the binding only when every one is found. Callers then use the public final fields to
 * fill and update the row without further lookups.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterRobotPlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind fills both from the single root view, so either field reaches
   * the row root.
   */
  @NonNull
  public final RelativeLayout adapterRobotPlayListRoot;

  @NonNull
  public final RelativeLayout index;

  @NonNull
  public final ImageView itemIvPlaying;

  @NonNull
  public final TextView itemTvAlbum;

  @NonNull
  public final TextView itemTvDuration;

  /**
   * Typed as AppCompatTextView, so the view with id item_tv_num must be that class or a subclass.
   * Otherwise the generic findViewById result fails its cast on assignment in bind.
   */
  @NonNull
  public final AppCompatTextView itemTvNum;

  @NonNull
  public final TextView itemTvPlaycount;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final ImageView ivAlbumDetail;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final LinearLayout viewMusicInfo;

  private AdapterRobotPlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adapterRobotPlayListRoot, @NonNull RelativeLayout index,
      @NonNull ImageView itemIvPlaying, @NonNull TextView itemTvAlbum,
      @NonNull TextView itemTvDuration, @NonNull AppCompatTextView itemTvNum,
      @NonNull TextView itemTvPlaycount, @NonNull TextView itemTvTitle,
      @NonNull ImageView ivAlbumDetail, @NonNull ImageView ivDelete, @NonNull ImageView ivSign,
      @NonNull LinearLayout viewMusicInfo) {
    this.rootView = rootView;
    this.adapterRobotPlayListRoot = adapterRobotPlayListRoot;
    this.index = index;
    this.itemIvPlaying = itemIvPlaying;
    this.itemTvAlbum = itemTvAlbum;
    this.itemTvDuration = itemTvDuration;
    this.itemTvNum = itemTvNum;
    this.itemTvPlaycount = itemTvPlaycount;
    this.itemTvTitle = itemTvTitle;
    this.ivAlbumDetail = ivAlbumDetail;
    this.ivDelete = ivDelete;
    this.ivSign = ivSign;
    this.viewMusicInfo = viewMusicInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRobotPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRobotPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout params. Attaching is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_robot_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRobotPlayListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    RelativeLayout adapterRobotPlayListRoot = (RelativeLayout) rootView;

    // The root was already cast before these lookups. A layout whose root is not a RelativeLayout
    // therefore fails with ClassCastException before any missing child could be reported.
    int id;
    missingId: {
      // Lookups stop at the first null in this order. If index and item_iv_playing exist but
      // item_tv_album is absent, id is left at R.id.item_tv_album and the remaining eight ids are
      // never checked.
      id = R.id.index;
      RelativeLayout index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.item_iv_playing;
      ImageView itemIvPlaying = rootView.findViewById(id);
      if (itemIvPlaying == null) {
        break missingId;
      }

      id = R.id.item_tv_album;
      TextView itemTvAlbum = rootView.findViewById(id);
      if (itemTvAlbum == null) {
        break missingId;
      }

      id = R.id.item_tv_duration;
      TextView itemTvDuration = rootView.findViewById(id);
      if (itemTvDuration == null) {
        break missingId;
      }

      id = R.id.item_tv_num;
      AppCompatTextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.item_tv_playcount;
      TextView itemTvPlaycount = rootView.findViewById(id);
      if (itemTvPlaycount == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_album_detail;
      ImageView ivAlbumDetail = rootView.findViewById(id);
      if (ivAlbumDetail == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.view_music_info;
      LinearLayout viewMusicInfo = rootView.findViewById(id);
      if (viewMusicInfo == null) {
        break missingId;
      }

      // The root is passed twice: once cast as rootView and once as adapterRobotPlayListRoot,
      // which is the same object.
      return new AdapterRobotPlayListBinding((RelativeLayout) rootView, adapterRobotPlayListRoot,
          index, itemIvPlaying, itemTvAlbum, itemTvDuration, itemTvNum, itemTvPlaycount,
          itemTvTitle, ivAlbumDetail, ivDelete, ivSign, viewMusicInfo);
    }
    // Converts the numeric id of the first missing view into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
