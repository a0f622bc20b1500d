/*
 * Maps the item_main_talk_show layout onto typed view fields. inflate produces the tree and
 * delegates to bind. bind resolves six children by id in declaration order and aborts on the first
 * null. The RelativeLayout root serves both as getRoot's result and as rlRootLayout. Instances are
 * built only by bind, and their fields are final.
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

public final class ItemMainTalkShowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also exposed as rlRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemRecommendDailyTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNums;

  @NonNull
  public final CardView recommendDailyCardView;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNums;

  /**
   * Private. Every argument reaching it has already been checked by bind.
   */
  private ItemMainTalkShowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemRecommendDailyTitle, @NonNull ImageView ivImg,
      @NonNull ImageView ivNums, @NonNull CardView recommendDailyCardView,
      @NonNull RelativeLayout rlRootLayout, @NonNull TextView tvMark, @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.itemRecommendDailyTitle = itemRecommendDailyTitle;
    this.ivImg = ivImg;
    this.ivNums = ivNums;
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
  public static ItemMainTalkShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTalkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if present, only shapes the layout params, and
    // attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_main_talk_show, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTalkShowBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves the failing id in place for
      // the message.
      id = R.id.item_recommend_daily_title;
      TextView itemRecommendDailyTitle = rootView.findViewById(id);
      if (itemRecommendDailyTitle == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The lookup is cast to ImageView by inference, so a different widget type under iv_img
      // throws ClassCastException, not the missing-view error.
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_nums;
      ImageView ivNums = rootView.findViewById(id);
      if (ivNums == null) {
        break missingId;
      }

      id = R.id.recommend_daily_card_view;
      CardView recommendDailyCardView = rootView.findViewById(id);
      if (recommendDailyCardView == null) {
        break missingId;
      }

      // The root is used directly as this field, so there is no id to check. A non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      return new ItemMainTalkShowBinding((RelativeLayout) rootView, itemRecommendDailyTitle, ivImg,
          ivNums, recommendDailyCardView, rlRootLayout, tvMark, tvNums);
    }
    // The message names the resource entry of the missing id, for example
    // item_recommend_daily_title if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
