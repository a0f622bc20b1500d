/*
 * Binds the item_main_adult_today_music_listen layout, whose root is a RelativeLayout, to typed
 * fields for three images, three texts and a RelativeLayout found under the ID root. Inflation
 * creates the view unattached, optionally adds it to a parent and hands it to bind. bind can also
 * be called on a view the caller already has. Each of the seven lookups must succeed, or a
 * NullPointerException names the first ID not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemMainAdultTodayMusicListenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNums;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView qivImg;

  /**
   * Found with findViewById rather than taken by casting the root. findViewById also checks the
   * view it is called on, so this may be the root itself or a descendant carrying that ID.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNums;

  private ItemMainAdultTodayMusicListenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNums, @NonNull ImageView ivPlay, @NonNull ImageView qivImg,
      @NonNull RelativeLayout root, @NonNull TextView title, @NonNull TextView tvMark,
      @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.ivNums = ivNums;
    this.ivPlay = ivPlay;
    this.qivImg = qivImg;
    this.root = root;
    this.title = title;
    this.tvMark = tvMark;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultTodayMusicListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultTodayMusicListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_adult_today_music_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultTodayMusicListenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_nums;
      ImageView ivNums = (ImageView) rootView.findViewById(id);
      if (ivNums == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.qiv_img;
      ImageView qivImg = (ImageView) rootView.findViewById(id);
      if (qivImg == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only at runtime. A view with this ID of another type
      // throws ClassCastException rather than the missing-ID message.
      id = R.id.root;
      RelativeLayout root = (RelativeLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = (TextView) rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      // The root is cast separately from the looked-up root field, so both must be RelativeLayouts
      // even when they are the same object.
      return new ItemMainAdultTodayMusicListenBinding((RelativeLayout) rootView, ivNums, ivPlay,
          qivImg, root, title, tvMark, tvNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
