/*
 * Binds the item_pay_record_view layout: a ConstraintLayout root with a rounded image view and
 * four text views. inflate builds the tree and delegates to bind. bind looks up every child and
 * throws a NullPointerException naming the first one absent. Otherwise it returns a binding whose
 * getRoot gives back the same root view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemPayRecordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivIcon;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayOrderNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemPayRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivIcon, @NonNull TextView tvPayDate,
      @NonNull TextView tvPayOrderNumber, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPayDate = tvPayDate;
    this.tvPayOrderNumber = tvPayOrderNumber;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than parent. The manual attach below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_icon, tv_pay_date, tv_pay_order_number, tv_price,
    // tv_title. A break at any step skips the remaining lookups and the constructor.
    missingId: {
      // The found view is cast to QMUIRadiusImageView, so an iv_icon of another view type fails
      // with ClassCastException rather than the missing-view error.
      QMUIRadiusImageView ivIcon = (QMUIRadiusImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      TextView tvPayDate = (TextView) rootView.findViewById(R.id.tv_pay_date);
      if (tvPayDate == null) {
        id = R.id.tv_pay_date;
        break missingId;
      }

      TextView tvPayOrderNumber = (TextView) rootView.findViewById(R.id.tv_pay_order_number);
      if (tvPayOrderNumber == null) {
        id = R.id.tv_pay_order_number;
        break missingId;
      }

      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        id = R.id.tv_price;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed.
      return new ItemPayRecordViewBinding((ConstraintLayout) rootView, ivIcon, tvPayDate,
          tvPayOrderNumber, tvPrice, tvTitle);
    }
    // The resource name of the recorded id goes into the message, for example the name of tv_price
    // when that is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
