/*
 * Binds the item_main_adult_more_ablum layout, whose root must be a RelativeLayout, to typed
 * fields for its image, title, count icon and text, play icon and card. viewCornerMark is a nested
 * ViewSpecialSignBinding built from a found view rather than a plain widget. inflate creates the
 * root unattached, optionally adds it to the parent, then calls bind. bind checks seven IDs in
 * order and throws on the first one missing.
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

public final class ItemMainAdultMoreAblumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemRecommendDailyTitle;

  @NonNull
  public final ImageView ivNums;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CardView recommendDailyCardView;

  @NonNull
  public final TextView tvNums;

  /**
   * Created only after the view with ID view_corner_mark has been found, so it is never built for
   * a null view.
   */
  @NonNull
  public final ViewSpecialSignBinding viewCornerMark;

  private ItemMainAdultMoreAblumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemRecommendDailyTitle,
      @NonNull ImageView ivNums, @NonNull ImageView ivPlay,
      @NonNull CardView recommendDailyCardView, @NonNull TextView tvNums,
      @NonNull ViewSpecialSignBinding viewCornerMark) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemRecommendDailyTitle = itemRecommendDailyTitle;
    this.ivNums = ivNums;
    this.ivPlay = ivPlay;
    this.recommendDailyCardView = recommendDailyCardView;
    this.tvNums = tvNums;
    this.viewCornerMark = viewCornerMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultMoreAblumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultMoreAblumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater give the root layout params for
    // that parent without adding it. When attachToParent is true, addView then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_main_adult_more_ablum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultMoreAblumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_img;
      ImageView itemImg = (ImageView) rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_recommend_daily_title;
      TextView itemRecommendDailyTitle = (TextView) rootView.findViewById(id);
      if (itemRecommendDailyTitle == null) {
        break missingId;
      }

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

      id = R.id.recommend_daily_card_view;
      CardView recommendDailyCardView = (CardView) rootView.findViewById(id);
      if (recommendDailyCardView == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = (TextView) rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      // Only the presence of the view_corner_mark view is checked here.
      // ViewSpecialSignBinding.bind is then called on it, and any exception from that call passes
      // straight to the caller instead of producing this method's message.
      id = R.id.view_corner_mark;
      View viewCornerMark = rootView.findViewById(id);
      if (viewCornerMark == null) {
        break missingId;
      }
      ViewSpecialSignBinding binding = ViewSpecialSignBinding.bind(viewCornerMark);

      return new ItemMainAdultMoreAblumBinding((RelativeLayout) rootView, itemImg,
          itemRecommendDailyTitle, ivNums, ivPlay, recommendDailyCardView, tvNums, binding);
    }
    // Reached only through a break, with id set to the ID that failed. For example, if iv_play is
    // absent, the first three lookups succeed, id is R.id.iv_play, and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
