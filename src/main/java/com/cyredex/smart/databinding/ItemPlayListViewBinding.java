/*
 * Binds the item_play_list_view layout: a ConstraintLayout root holding three image views, a
 * CheckBox and four text views. inflate creates the tree, optionally attaches it, and passes it to
 * bind. bind fetches all eight children by id in a fixed order. It builds the binding only when
 * every child is present and stops at the first one missing.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemPlayListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actIvwNum;

  @NonNull
  public final ImageView actIvwTime;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView itemIvPlaying;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvNums;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPlayListViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actIvwNum,
      @NonNull ImageView actIvwTime, @NonNull CheckBox cb, @NonNull ImageView itemIvPlaying,
      @NonNull TextView tvIndex, @NonNull TextView tvNums, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actIvwNum = actIvwNum;
    this.actIvwTime = actIvwTime;
    this.cb = cb;
    this.itemIvPlaying = itemIvPlaying;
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
  public static ItemPlayListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. Because attachment is done by hand,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_play_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order act_ivw_num, act_ivw_time, cb, item_iv_playing, tv_index,
    // tv_nums, tv_time, tv_title. Each null result stores its id and breaks. If, for example, cb
    // and tv_time are both absent, only cb is reported, because the later lookups never run.
    missingId: {
      ImageView actIvwNum = (ImageView) rootView.findViewById(R.id.act_ivw_num);
      if (actIvwNum == null) {
        id = R.id.act_ivw_num;
        break missingId;
      }

      ImageView actIvwTime = (ImageView) rootView.findViewById(R.id.act_ivw_time);
      if (actIvwTime == null) {
        id = R.id.act_ivw_time;
        break missingId;
      }

      // The found view is cast to CheckBox, so a view with this id of another type throws
      // ClassCastException instead of reaching the null check.
      CheckBox cb = (CheckBox) rootView.findViewById(R.id.cb);
      if (cb == null) {
        id = R.id.cb;
        break missingId;
      }

      ImageView itemIvPlaying = (ImageView) rootView.findViewById(R.id.item_iv_playing);
      if (itemIvPlaying == null) {
        id = R.id.item_iv_playing;
        break missingId;
      }

      TextView tvIndex = (TextView) rootView.findViewById(R.id.tv_index);
      if (tvIndex == null) {
        id = R.id.tv_index;
        break missingId;
      }

      TextView tvNums = (TextView) rootView.findViewById(R.id.tv_nums);
      if (tvNums == null) {
        id = R.id.tv_nums;
        break missingId;
      }

      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // This line is reached only when all eight children were found. The root is cast to
      // ConstraintLayout here, after the lookups.
      return new ItemPlayListViewBinding((ConstraintLayout) rootView, actIvwNum, actIvwTime, cb,
          itemIvPlaying, tvIndex, tvNums, tvTime, tvTitle);
    }
    // The recorded id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
