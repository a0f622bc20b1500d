/*
 * Binds the item_record_transaction layout: a ConstraintLayout root with two plain views and seven
 * text views. inflate creates the tree, optionally attaches it, and passes it to bind. bind
 * fetches all nine children by id in field order and exits at the first one absent. The private
 * constructor is reached only when every child is found, so each public field holds a real view.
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

public final class ItemRecordTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvVipEndDate;

  @NonNull
  public final TextView tvVipPayDate;

  @NonNull
  public final TextView tvVipPayMethod;

  @NonNull
  public final TextView tvVipPayOrder;

  @NonNull
  public final TextView tvVipStartDate;

  @NonNull
  public final View viewDivde;

  private ItemRecordTransactionBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvVipEndDate,
      @NonNull TextView tvVipPayDate, @NonNull TextView tvVipPayMethod,
      @NonNull TextView tvVipPayOrder, @NonNull TextView tvVipStartDate, @NonNull View viewDivde) {
    this.rootView = rootView;
    this.divide = divide;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvVipEndDate = tvVipEndDate;
    this.tvVipPayDate = tvVipPayDate;
    this.tvVipPayMethod = tvVipPayMethod;
    this.tvVipPayOrder = tvVipPayOrder;
    this.tvVipStartDate = tvVipStartDate;
    this.viewDivde = viewDivde;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value and uses parent only for layout
    // parameters. attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_record_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup records its id and breaks, skipping all later lookups. For example, with
    // both tv_vip_pay_date and view_divde absent, only tv_vip_pay_date is reported.
    missingId: {
      // divide is kept as a plain View, so no cast happens and any view type with this id is
      // accepted.
      View divide = rootView.findViewById(R.id.divide);
      if (divide == null) {
        id = R.id.divide;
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

      TextView tvVipEndDate = (TextView) rootView.findViewById(R.id.tv_vip_end_date);
      if (tvVipEndDate == null) {
        id = R.id.tv_vip_end_date;
        break missingId;
      }

      TextView tvVipPayDate = (TextView) rootView.findViewById(R.id.tv_vip_pay_date);
      if (tvVipPayDate == null) {
        id = R.id.tv_vip_pay_date;
        break missingId;
      }

      TextView tvVipPayMethod = (TextView) rootView.findViewById(R.id.tv_vip_pay_method);
      if (tvVipPayMethod == null) {
        id = R.id.tv_vip_pay_method;
        break missingId;
      }

      TextView tvVipPayOrder = (TextView) rootView.findViewById(R.id.tv_vip_pay_order);
      if (tvVipPayOrder == null) {
        id = R.id.tv_vip_pay_order;
        break missingId;
      }

      TextView tvVipStartDate = (TextView) rootView.findViewById(R.id.tv_vip_start_date);
      if (tvVipStartDate == null) {
        id = R.id.tv_vip_start_date;
        break missingId;
      }

      // Like divide, view_divde is taken as a plain View with no cast.
      View viewDivde = rootView.findViewById(R.id.view_divde);
      if (viewDivde == null) {
        id = R.id.view_divde;
        break missingId;
      }

      // This runs only when all nine children were found. The root is cast to ConstraintLayout at
      // this point, after the lookups.
      return new ItemRecordTransactionBinding((ConstraintLayout) rootView, divide, tvGoodsName,
          tvGoodsPrice, tvVipEndDate, tvVipPayDate, tvVipPayMethod, tvVipPayOrder, tvVipStartDate,
          viewDivde);
    }
    // The label and this local share the name missingId, which Java allows. The resource name of
    // the recorded id becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
