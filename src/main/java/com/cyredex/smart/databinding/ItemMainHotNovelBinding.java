/*
 * Gives typed access to the views of the item_main_hot_novel layout. inflate creates the tree and
 * always finishes through bind. bind looks up six children in a fixed order and fails on the first
 * one that is absent, otherwise returning an instance whose fields never change. rlRootLayout is
 * not a child: it is the RelativeLayout root itself, the same object getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemMainHotNovelBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same reference as rlRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRecommendDailyTitle;

  @NonNull
  public final ImageView ivNums;

  @NonNull
  public final ImageView qivImg;

  @NonNull
  public final CardView recommendDailyCardView;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNums;

  /**
   * Only bind calls this, once every argument has passed its null check.
   */
  private ItemMainHotNovelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRecommendDailyTitle, @NonNull ImageView ivNums,
      @NonNull ImageView qivImg, @NonNull CardView recommendDailyCardView,
      @NonNull RelativeLayout rlRootLayout, @NonNull TextView tvMark, @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.itemRecommendDailyTitle = itemRecommendDailyTitle;
    this.ivNums = ivNums;
    this.qivImg = qivImg;
    this.recommendDailyCardView = recommendDailyCardView;
    this.rlRootLayout = rlRootLayout;
    this.tvMark = tvMark;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHotNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHotNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater uses the parent only for layout
    // params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_main_hot_novel, parent, false);
    // Setting this flag with a null parent fails at addView, since the parent is not checked
    // first.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHotNovelBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Recording the id first lets the error path after the block name exactly which lookup
      // failed.
      id = R.id.item_recommend_daily_title;
      TextView itemRecommendDailyTitle = rootView.findViewById(id);
      if (itemRecommendDailyTitle == null) {
        break missingId;
      }

      id = R.id.iv_nums;
      ImageView ivNums = rootView.findViewById(id);
      if (ivNums == null) {
        break missingId;
      }

      id = R.id.qiv_img;
      ImageView qivImg = rootView.findViewById(id);
      if (qivImg == null) {
        break missingId;
      }

      id = R.id.recommend_daily_card_view;
      CardView recommendDailyCardView = rootView.findViewById(id);
      if (recommendDailyCardView == null) {
        break missingId;
      }

      // No lookup is made, because this field is the root cast to RelativeLayout. If the layout's
      // root type changes, this cast fails before the remaining lookups run.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      // This is the last lookup. Reaching the return means all six children were found.
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      return new ItemMainHotNovelBinding((RelativeLayout) rootView, itemRecommendDailyTitle, ivNums,
          qivImg, recommendDailyCardView, rlRootLayout, tvMark, tvNums);
    }
    // getResourceName maps the failed id to a readable name, so a missing tv_nums is reported by
    // its name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
