/*
 * Wraps the inflated listen-section content row and exposes its children as typed final fields.
 * inflate inflates the layout unattached, optionally adds it to a parent, and hands the root to
 * bind; bind resolves each child by ID and then calls the private constructor, which only stores
 * references. The root field and getRoot refer to the same RelativeLayout.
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

public final class ItemListenSectionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAlbum;

  @NonNull
  public final QMUIRadiusImageView ivAlbumMask;

  @NonNull
  public final ImageView ivDivide;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivPlayStatus;

  /**
   * Not looked up by ID: bind fills it by casting rootView, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvName;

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

  private ItemListenSectionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivAlbum, @NonNull QMUIRadiusImageView ivAlbumMask,
      @NonNull ImageView ivDivide, @NonNull ImageView ivFav, @NonNull ImageView ivPlayStatus,
      @NonNull RelativeLayout root, @NonNull TextView tvName, @NonNull TextView tvNums,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull FrameLayout view,
      @NonNull RelativeLayout viewFav, @NonNull LinearLayout viewMusicInfo) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivAlbumMask = ivAlbumMask;
    this.ivDivide = ivDivide;
    this.ivFav = ivFav;
    this.ivPlayStatus = ivPlayStatus;
    this.root = root;
    this.tvName = tvName;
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
  public static ItemListenSectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no container layout params, and the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenSectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout root. With true, the inflater would
    // return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_listen_section_content, parent, false);
    // This branch dereferences parent, so callers passing true must give a non-null one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenSectionContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Lookups run in field order and id is updated first each time. The error names the earliest
      // missing child: with iv_divide and tv_name both absent, the message names iv_divide.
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

      id = R.id.iv_divide;
      ImageView ivDivide = rootView.findViewById(id);
      if (ivDivide == null) {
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

      // This cast sets no id. A root of another type throws ClassCastException here, after the
      // five image lookups above have already passed.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      // Reached only when all twelve lookups found a view.
      return new ItemListenSectionContentBinding((RelativeLayout) rootView, ivAlbum, ivAlbumMask,
          ivDivide, ivFav, ivPlayStatus, root, tvName, tvNums, tvTime, tvTitle, view, viewFav,
          viewMusicInfo);
    }
    // Only a break lands here. id then holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
