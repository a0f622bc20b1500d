/*
 * Binds the views of the item_main_health layout to typed fields, so callers look each one up only
 * once. Either inflate overload builds the view tree and passes it to bind. bind finds every
 * required child by id, stops at the first one missing, and otherwise builds the single immutable
 * instance that getRoot and the public fields expose. The root is a RelativeLayout that is also
 * stored as rlRootLayout, so those two references are the same object.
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

public final class ItemMainHealthBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after it has checked each looked-up view for null.
   */
  private ItemMainHealthBinding(@NonNull RelativeLayout rootView,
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
  public static ItemMainHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A given parent still supplies layout
    // params, and attaching, when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.item_main_health, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHealthBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.item_recommend_daily_title;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException.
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

      // The root is this view, so it is cast rather than looked up and needs no null check. A root
      // of any other type throws ClassCastException here.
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

      return new ItemMainHealthBinding((RelativeLayout) rootView, itemRecommendDailyTitle, ivNums,
          qivImg, recommendDailyCardView, rlRootLayout, tvMark, tvNums);
    }
    // Converts the numeric id to its resource name in the package:type/entry form. For example, a
    // missing tv_mark gives a message ending in the app package followed by :id/tv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
