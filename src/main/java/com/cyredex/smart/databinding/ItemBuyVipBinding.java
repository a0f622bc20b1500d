/*
 * Binds a VIP purchase item layout, with a ConstraintLayout root holding a pay button, five
 * TextViews and a divider View. Either inflate call builds the tree and hands it to bind, which
 * looks up the six children by id in a fixed order and constructs the binding only after every
 * lookup succeeds. A missing view aborts with a NullPointerException naming that id. cardView is
 * not a child at all but the root itself.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemBuyVipBinding implements ViewBinding {

  @NonNull

  private final ConstraintLayout rootView;

  @NonNull

  public final Button btnPay;

  /**
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull

  public final ConstraintLayout cardView;

  @NonNull

  public final TextView tvVipDesc;

  @NonNull

  public final TextView tvVipOriginPrice;

  @NonNull

  public final TextView tvVipPrice;

  @NonNull

  public final TextView tvVipStartDate;

  @NonNull

  public final TextView tvVipUnitPrice;

  /**
   * Typed as plain View, so callers get no widget-specific methods on the divider.
   */
  @NonNull

  public final View viewDivide;

  private ItemBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull ConstraintLayout cardView, @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipOriginPrice, @NonNull TextView tvVipPrice,
      @NonNull TextView tvVipStartDate, @NonNull TextView tvVipUnitPrice,
      @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardView = cardView;
    this.tvVipDesc = tvVipDesc;
    this.tvVipOriginPrice = tvVipOriginPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipStartDate = tvVipStartDate;
    this.tvVipUnitPrice = tvVipUnitPrice;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false; the optional addView below attaches instead and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the failure message after the block names the first
    // view not found; e.g. view_divide if only that one is absent.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // This cast runs after btn_pay is found and before the text views are looked up; a root that
      // is not a ConstraintLayout throws ClassCastException here even if all children exist.
      ConstraintLayout cardView = (ConstraintLayout) rootView;

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_origin_price;
      TextView tvVipOriginPrice = rootView.findViewById(id);
      if (tvVipOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_start_date;
      TextView tvVipStartDate = rootView.findViewById(id);
      if (tvVipStartDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_unit_price;
      TextView tvVipUnitPrice = rootView.findViewById(id);
      if (tvVipUnitPrice == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      return new ItemBuyVipBinding((ConstraintLayout) rootView, btnPay, cardView, tvVipDesc,
          tvVipOriginPrice, tvVipPrice, tvVipStartDate, tvVipUnitPrice, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
