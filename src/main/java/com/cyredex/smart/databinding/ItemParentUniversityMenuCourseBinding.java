/*
 * Provides typed fields for the views of the item_parent_university_menu_course layout. inflate
 * builds the tree and always returns through bind. bind resolves nine children by id in a fixed
 * order and throws for the first absent one. The LinearLayout root is exposed through getRoot and
 * again as llRootLayout, while rlRightLayout is a separate LinearLayout found by id. Because the
 * fields are final, the binding keeps pointing at this one tree.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemParentUniversityMenuCourseBinding implements ViewBinding {
  /**
   * The inflated root, shared with llRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final LinearLayout rlRightLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  /**
   * Private. bind passes arguments here only after each lookup has returned non-null.
   */
  private ItemParentUniversityMenuCourseBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView content, @NonNull ImageView ivImg,
      @NonNull LinearLayout llRootLayout, @NonNull LinearLayout rlRightLayout,
      @NonNull TextView title, @NonNull TextView tvCourseCount, @NonNull TextView tvMark,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.ivImg = ivImg;
    this.llRootLayout = llRootLayout;
    this.rlRightLayout = rlRightLayout;
    this.title = title;
    this.tvCourseCount = tvCourseCount;
    this.tvMark = tvMark;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentUniversityMenuCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentUniversityMenuCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent is used only to create layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_parent_university_menu_course, parent, false);
    // When this is true, parent must be non-null, because the addView call below does not check
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentUniversityMenuCourseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // Storing id before every search leaves the failing id available after a break.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root of another type throws
      // ClassCastException before the later lookups run.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.rl_right_layout;
      LinearLayout rlRightLayout = rootView.findViewById(id);
      if (rlRightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      // Cast to TextView by inference, so a view of a different class under tv_course_count throws
      // ClassCastException, not the missing-view error.
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      // This is the ninth and last lookup. Getting past it means every child is present.
      TextView tvPriceDesc = rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      return new ItemParentUniversityMenuCourseBinding((LinearLayout) rootView, cardView, content,
          ivImg, llRootLayout, rlRightLayout, title, tvCourseCount, tvMark, tvPrice, tvPriceDesc);
    }
    // The error names the first missing id in lookup order. If both tv_price and tv_price_desc are
    // absent, only tv_price is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
