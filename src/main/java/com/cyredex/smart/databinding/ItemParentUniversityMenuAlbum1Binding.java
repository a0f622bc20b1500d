/*
 * Holds typed references to the views of the item_parent_university_menu_album_1 layout. Both
 * inflate overloads create the tree and end in bind. bind checks six children by id, in order, and
 * throws for the first one it cannot find. rlRootLayout is the RelativeLayout root itself, so it
 * and getRoot always return the same object. The fields are final and set once by the private
 * constructor.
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

public final class ItemParentUniversityMenuAlbum1Binding implements ViewBinding {
  /**
   * The inflated root, identical to rlRootLayout.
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
   * Reached only from bind, with every looked-up view already confirmed non-null.
   */
  private ItemParentUniversityMenuAlbum1Binding(@NonNull RelativeLayout rootView,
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
  public static ItemParentUniversityMenuAlbum1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentUniversityMenuAlbum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent, if any, contributes layout params
    // only.
    View root = inflater.inflate(R.layout.item_parent_university_menu_album_1, parent, false);
    // With this flag true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentUniversityMenuAlbum1Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is set before each search so that the code after the block can report the failing id.
      id = R.id.item_recommend_daily_title;
      TextView itemRecommendDailyTitle = rootView.findViewById(id);
      if (itemRecommendDailyTitle == null) {
        break missingId;
      }

      id = R.id.iv_img;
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

      // Cast, not found by id. The root must be a RelativeLayout, otherwise ClassCastException is
      // thrown before tv_mark and tv_nums are searched.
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

      // The cast repeats the one made for rlRootLayout, so both arguments refer to the same view.
      return new ItemParentUniversityMenuAlbum1Binding((RelativeLayout) rootView,
          itemRecommendDailyTitle, ivImg, ivNums, recommendDailyCardView, rlRootLayout, tvMark,
          tvNums);
    }
    // The numeric id is resolved to its entry name, for instance iv_img when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
