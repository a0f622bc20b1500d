/*
 * Wraps the inflated history-record row layout and exposes its children as typed final fields, so
 * callers reach them without repeated lookups. Both inflate overloads inflate the layout and then
 * hand the new root to bind; bind can also be called on a view inflated elsewhere. Either way, the
 * private constructor only stores references. The root field and getRoot return the same
 * RelativeLayout object.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemHistoryRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAlbum;

  @NonNull
  public final QMUIRadiusImageView ivAlbumMask;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final View line;

  /**
   * Same object as rootView: bind takes it by casting the root instead of looking up an ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout saveScaleType;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout view;

  @NonNull
  public final RelativeLayout viewFav;

  @NonNull
  public final LinearLayout viewMusicInfo;

  private ItemHistoryRecordItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivAlbum, @NonNull QMUIRadiusImageView ivAlbumMask,
      @NonNull ImageView ivFav, @NonNull ImageView ivPlayStatus, @NonNull View line,
      @NonNull RelativeLayout root, @NonNull LinearLayout saveScaleType, @NonNull TextView tvNums,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull FrameLayout view,
      @NonNull RelativeLayout viewFav, @NonNull LinearLayout viewMusicInfo) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAlbumMask = ivAlbumMask;
    this.ivFav = ivFav;
    this.ivPlayStatus = ivPlayStatus;
    this.line = line;
    this.root = root;
    this.saveScaleType = saveScaleType;
    this.tvNums = tvNums;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewFav = viewFav;
    this.viewMusicInfo = viewMusicInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attachment is false here
    // and done by hand below, so bind gets the layout's own root and not the parent that a true
    // flag would return.
    View root = inflater.inflate(R.layout.item_history_record_item, parent, false);
    // parent is dereferenced here, so passing true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID. If iv_fav
      // and tv_title are both absent, lookups stop at iv_fav and only iv_fav is named.
      id = R.id.iv_album;
      QMUIRadiusImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_album_mask;
      QMUIRadiusImageView ivAlbumMask = rootView.findViewById(id);
      if (ivAlbumMask == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // No lookup and no id change: a root that is not a RelativeLayout throws ClassCastException
      // here, not the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.save_scale_type;
      LinearLayout saveScaleType = rootView.findViewById(id);
      if (saveScaleType == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      FrameLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_fav;
      RelativeLayout viewFav = rootView.findViewById(id);
      if (viewFav == null) {
        break missingId;
      }

      id = R.id.view_music_info;
      LinearLayout viewMusicInfo = rootView.findViewById(id);
      if (viewMusicInfo == null) {
        break missingId;
      }

      return new ItemHistoryRecordItemBinding((RelativeLayout) rootView, ivAlbum, ivAlbumMask,
          ivFav, ivPlayStatus, line, root, saveScaleType, tvNums, tvTime, tvTitle, view, viewFav,
          viewMusicInfo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
