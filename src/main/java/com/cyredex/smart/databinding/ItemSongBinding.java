/*
 * Binds the item_song layout to typed fields for its two image views and four text views, rooted
 * at a ConstraintLayout. The inflate overloads build the layout and delegate to bind. bind
 * resolves each id against the root and either returns a binding with every field set or throws
 * with the name of the first view it could not find. The binding owns no state beyond these
 * references, so it lives as long as the caller keeps it.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCornor;

  @NonNull
  public final ImageView tvGo;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSongBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCornor,
      @NonNull ImageView tvGo, @NonNull TextView tvIndex, @NonNull TextView tvNums,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCornor = ivCornor;
    this.tvGo = tvGo;
    this.tvIndex = tvIndex;
    this.tvNums = tvNums;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cornor;
      ImageView ivCornor = rootView.findViewById(id);
      if (ivCornor == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // findViewById is generic, so the view's type is checked only by the cast at this
      // assignment. A view with this id that is not an ImageView throws ClassCastException here
      // instead of being reported as missing.
      ImageView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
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

      // Only reached after all six lookups pass. The root itself is cast rather than found by id,
      // so bind needs this layout's ConstraintLayout root.
      return new ItemSongBinding((ConstraintLayout) rootView, ivCornor, tvGo, tvIndex, tvNums,
          tvTime, tvTitle);
    }
    // id is left at the last id tried, the one that came back null, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
