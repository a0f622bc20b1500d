/*
 * Maps the views of fragment_pay_result, a ConstraintLayout with a button, a state image and three
 * text views for order, price and state, onto final fields. bind looks them up in field order and
 * stops with a NullPointerException naming the first ID it cannot find. Both inflate methods
 * inflate fragment_pay_result and then hand the root to bind. Nothing is cached, so each bind call
 * searches the view tree again.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the short ID btn, so the layout must keep exactly that ID for bind to succeed.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPayState;

  /**
   * Private; every argument has been null-checked by bind before this runs.
   */
  private FragmentPayResultBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivPayState, @NonNull TextView tvPayOrder, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPayState) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivPayState = ivPayState;
    this.tvPayOrder = tvPayOrder;
    this.tvPayPrice = tvPayPrice;
    this.tvPayState = tvPayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root whose layout_ attributes have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_pay_state;
      ImageView ivPayState = rootView.findViewById(id);
      if (ivPayState == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = rootView.findViewById(id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_state;
      TextView tvPayState = rootView.findViewById(id);
      if (tvPayState == null) {
        break missingId;
      }

      return new FragmentPayResultBinding((ConstraintLayout) rootView, btn, ivPayState, tvPayOrder,
          tvPayPrice, tvPayState);
    }
    // Example: if tv_pay_price is missing, btn, iv_pay_state and tv_pay_order were found, id holds
    // R.id.tv_pay_price, and tv_pay_state is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
