/*
 * Binds the item_pay_course layout: a ConstraintLayout root with a Guideline, two image views and
 * two text views. inflate creates the tree, optionally adds it to a parent, and passes it to bind.
 * bind collects all five children by id before calling the private constructor, so a binding
 * exists only when the layout contains all of them.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemPayCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  private ItemPayCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imgSelect, @NonNull ImageView ivIcon, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgSelect = imgSelect;
    this.ivIcon = ivIcon;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, with parent used only for layout parameters. The
    // addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out. Lookups run in the order guideline,
    // img_select, iv_icon, tv_goods_name, tv_goods_price, so only the first missing view is
    // reported.
    missingId: {
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline);
      if (guideline == null) {
        id = R.id.guideline;
        break missingId;
      }

      ImageView imgSelect = (ImageView) rootView.findViewById(R.id.img_select);
      if (imgSelect == null) {
        id = R.id.img_select;
        break missingId;
      }

      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
      if (tvGoodsName == null) {
        id = R.id.tv_goods_name;
        break missingId;
      }

      TextView tvGoodsPrice = (TextView) rootView.findViewById(R.id.tv_goods_price);
      if (tvGoodsPrice == null) {
        id = R.id.tv_goods_price;
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only when no child is missing.
      return new ItemPayCourseBinding((ConstraintLayout) rootView, guideline, imgSelect, ivIcon,
          tvGoodsName, tvGoodsPrice);
    }
    // This is reached only after a break. The label and this local share a name, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
