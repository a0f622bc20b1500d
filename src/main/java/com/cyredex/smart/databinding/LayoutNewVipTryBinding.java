/*
 * Binds R.layout.layout_new_vip_try: a ConstraintLayout root with a Button and an ImageView found
 * by ID. inflate creates the tree and calls bind, which looks up the two children in order and
 * throws naming the first missing one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class LayoutNewVipTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTryPay;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the root itself; bind assigns it from rootView instead of searching.
   */
  @NonNull
  public final ConstraintLayout viewTryVip;

  private LayoutNewVipTryBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTryPay,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout viewTryVip) {
    this.rootView = rootView;
    this.btnTryPay = btnTryPay;
    this.ivIcon = ivIcon;
    this.viewTryVip = viewTryVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewVipTryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewVipTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is not attached during inflation, so attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_new_vip_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewVipTryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_try_pay;
      Button btnTryPay = rootView.findViewById(id);
      if (btnTryPay == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Only the two children need checks; the root is taken by cast, which throws
      // ClassCastException if the layout's root is not a ConstraintLayout. The second cast in the
      // constructor call is on the same object.
      ConstraintLayout viewTryVip = (ConstraintLayout) rootView;

      return new LayoutNewVipTryBinding((ConstraintLayout) rootView, btnTryPay, ivIcon,
          viewTryVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
