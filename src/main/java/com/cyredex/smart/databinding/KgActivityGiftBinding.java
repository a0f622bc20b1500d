/*
 * Binds the kg_activity_gift layout, with a LinearLayout root, to seven typed fields: two buttons,
 * two LinearLayouts, a LoadingView and two text views. Both inflate overloads build the view tree
 * and delegate to bind. bind resolves the ids in a fixed order and stops at the first one it
 * cannot find. A returned binding therefore holds all seven views, and a failed one throws with
 * the first missing id's resource name.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class KgActivityGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final LinearLayout llKgGift;

  @NonNull
  public final LinearLayout llKgPay;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tvGiftExplain;

  @NonNull
  public final TextView tvPayExplain;

  private KgActivityGiftBinding(@NonNull LinearLayout rootView, @NonNull Button btnGet,
      @NonNull Button btnPay, @NonNull LinearLayout llKgGift, @NonNull LinearLayout llKgPay,
      @NonNull LoadingView loadingView, @NonNull TextView tvGiftExplain,
      @NonNull TextView tvPayExplain) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.btnPay = btnPay;
    this.llKgGift = llKgGift;
    this.llKgPay = llKgPay;
    this.loadingView = loadingView;
    this.tvGiftExplain = tvGiftExplain;
    this.tvPayExplain = tvPayExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KgActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, and without layout params from a parent since none is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KgActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done only on request below, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.kg_activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KgActivityGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run btn_get, btn_pay, ll_kg_gift, ll_kg_pay, loading_view, tv_gift_explain,
      // tv_pay_explain. If btn_pay and tv_pay_explain were both missing, only btn_pay would be
      // reported.
      id = R.id.btn_get;
      Button btnGet = rootView.findViewById(id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ll_kg_gift;
      // A view found under this id must be a LinearLayout; any other type throws
      // ClassCastException at this assignment instead of being reported as missing.
      LinearLayout llKgGift = rootView.findViewById(id);
      if (llKgGift == null) {
        break missingId;
      }

      id = R.id.ll_kg_pay;
      LinearLayout llKgPay = rootView.findViewById(id);
      if (llKgPay == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_gift_explain;
      TextView tvGiftExplain = rootView.findViewById(id);
      if (tvGiftExplain == null) {
        break missingId;
      }

      id = R.id.tv_pay_explain;
      TextView tvPayExplain = rootView.findViewById(id);
      if (tvPayExplain == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass. The root is cast, not looked up, so it must be
      // a LinearLayout.
      return new KgActivityGiftBinding((LinearLayout) rootView, btnGet, btnPay, llKgGift, llKgPay,
          loadingView, tvGiftExplain, tvPayExplain);
    }
    // id still holds the id whose lookup returned null, so the exception message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
