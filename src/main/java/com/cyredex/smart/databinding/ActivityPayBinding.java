/*
 * Binds the activity_pay layout. inflate loads it, then bind finds its ten child views by id in
 * order and returns an instance holding them, or throws a NullPointerException naming the first id
 * it could not find. Three of the ids, toolbar, view_pay and view_pay_info, mark nested layouts.
 * For these, bind wraps the found view in the matching binding class, so callers reach their
 * children through toolbar, viewPay and viewPayInfo.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final View divide2;

  @NonNull
  public final RecyclerView goodRecycle;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the nested ToolbarBinding built from the view under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvPriceSum;

  /**
   * Nested binding for the view under R.id.view_pay; viewPayInfo below works the same way for
   * R.id.view_pay_info.
   */
  @NonNull
  public final LayoutPaySelectBinding viewPay;

  @NonNull
  public final LayoutPayInfo1Binding viewPayInfo;

  private ActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView btnPay, @NonNull View divide2,
      @NonNull RecyclerView goodRecycle, @NonNull View line, @NonNull RecyclerView recyclerview,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvPriceSum,
      @NonNull LayoutPaySelectBinding viewPay, @NonNull LayoutPayInfo1Binding viewPayInfo) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btnPay = btnPay;
    this.divide2 = divide2;
    this.goodRecycle = goodRecycle;
    this.line = line;
    this.recyclerview = recyclerview;
    this.toolbar = toolbar;
    this.tvPriceSum = tvPriceSum;
    this.viewPay = viewPay;
    this.viewPayInfo = viewPayInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the addView below is what attaches, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order, so with both goodRecycle and tv_price_sum absent, the message
    // names goodRecycle.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = rootView.findViewById(id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.goodRecycle;
      RecyclerView goodRecycle = rootView.findViewById(id);
      if (goodRecycle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before later ids are checked, so it
      // receives the non-null view under R.id.toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_price_sum;
      TextView tvPriceSum = rootView.findViewById(id);
      if (tvPriceSum == null) {
        break missingId;
      }

      id = R.id.view_pay;
      View viewPay = rootView.findViewById(id);
      if (viewPay == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the plain view under R.id.view_pay is wrapped before the next
      // lookup.
      LayoutPaySelectBinding binding_viewPay = LayoutPaySelectBinding.bind(viewPay);

      id = R.id.view_pay_info;
      View viewPayInfo = rootView.findViewById(id);
      if (viewPayInfo == null) {
        break missingId;
      }
      LayoutPayInfo1Binding binding_viewPayInfo = LayoutPayInfo1Binding.bind(viewPayInfo);

      // Receives the three nested bindings in place of their raw views; all ten values are
      // non-null at this point.
      return new ActivityPayBinding((ConstraintLayout) rootView, bottomLayout, btnPay, divide2,
          goodRecycle, line, recyclerview, binding_toolbar, tvPriceSum, binding_viewPay,
          binding_viewPayInfo);
    }
    // Reached only after a break; id still holds the failing id, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
