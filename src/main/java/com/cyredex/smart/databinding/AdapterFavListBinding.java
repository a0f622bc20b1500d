/*
 * Binds the row layout adapter_fav_list, exposing ten child views of its RelativeLayout root as
 * public final fields. Both inflate overloads lead into bind, which looks the ten views up in a
 * fixed order and only then constructs the binding, so a returned binding never holds a null
 * field. The first ID that is not found ends the lookups and is reported by resource name in a
 * NullPointerException. Any later missing IDs go unreported until that one is present.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * Field types follow the local declarations in bind. For example, imgVip is a TextView, so the
 * view at img_vip must be a TextView or a subclass, or the assignment throws ClassCastException.
 */
public final class AdapterFavListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView imgVip;

  /**
   * This is a child RelativeLayout found by R.id.index, separate from the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout index;

  @NonNull
  public final ImageView itemIvPlaying;

  @NonNull
  public final TextView itemTvNum;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rvAlbumDetail;

  @NonNull
  public final RelativeLayout rvDelete;

  private AdapterFavListBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView imgContent, @NonNull TextView imgVip, @NonNull RelativeLayout index,
      @NonNull ImageView itemIvPlaying, @NonNull TextView itemTvNum, @NonNull TextView itemTvTitle,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rvAlbumDetail,
      @NonNull RelativeLayout rvDelete) {
    this.rootView = rootView;
    this.cb = cb;
    this.imgContent = imgContent;
    this.imgVip = imgVip;
    this.index = index;
    this.itemIvPlaying = itemIvPlaying;
    this.itemTvNum = itemTvNum;
    this.itemTvTitle = itemTvTitle;
    this.ivDelete = ivDelete;
    this.rvAlbumDetail = rvAlbumDetail;
    this.rvDelete = rvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFavListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFavListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Adding the view below, rather than through the
    // inflater, keeps the returned view the row root.
    View root = inflater.inflate(R.layout.adapter_fav_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFavListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookup order decides which ID gets reported. If both cb and iv_delete are missing, only cb
      // appears in the message, because the block exits at this first check.
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_vip;
      TextView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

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

      id = R.id.item_tv_num;
      TextView itemTvNum = rootView.findViewById(id);
      if (itemTvNum == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = rootView.findViewById(id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_album_detail;
      RelativeLayout rvAlbumDetail = rootView.findViewById(id);
      if (rvAlbumDetail == null) {
        break missingId;
      }

      id = R.id.rv_delete;
      RelativeLayout rvDelete = rootView.findViewById(id);
      if (rvDelete == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails here even
      // after all ten lookups succeed.
      return new AdapterFavListBinding((RelativeLayout) rootView, cb, imgContent, imgVip, index,
          itemIvPlaying, itemTvNum, itemTvTitle, ivDelete, rvAlbumDetail, rvDelete);
    }
    // This point is reached only through a break, and id then names the failed lookup. For
    // example, id is R.id.rv_delete if every view except the last was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
