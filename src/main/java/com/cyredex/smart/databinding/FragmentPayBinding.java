/*
 * Binds the fragment_pay layout, a ConstraintLayout holding a pay button, two divider views, two
 * RecyclerViews, a constraint Group and two included layouts. bind looks the eight views up in
 * field order. The two includes are found as plain Views and wrapped by
 * LayoutPaySelectBinding.bind and LayoutPayInfo1Binding.bind, so their fields expose bindings
 * rather than views. The first missing ID aborts with a NullPointerException naming it, and both
 * inflate methods go through bind.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final View divide;

  @NonNull
  public final View divide2;

  @NonNull
  public final RecyclerView goodRecycle;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * holding children.
   */
  @NonNull
  public final Group groupVip;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding of the included pay-select layout; views inside it are reached through this object,
   * not through this class's own fields.
   */
  @NonNull
  public final LayoutPaySelectBinding viewPay;

  @NonNull
  public final LayoutPayInfo1Binding viewPayInfo;

  private FragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull View divide, @NonNull View divide2, @NonNull RecyclerView goodRecycle,
      @NonNull Group groupVip, @NonNull RecyclerView recyclerview,
      @NonNull LayoutPaySelectBinding viewPay, @NonNull LayoutPayInfo1Binding viewPayInfo) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divide = divide;
    this.divide2 = divide2;
    this.goodRecycle = goodRecycle;
    this.groupVip = groupVip;
    this.recyclerview = recyclerview;
    this.viewPay = viewPay;
    this.viewPayInfo = viewPayInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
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

      id = R.id.group_vip;
      Group groupVip = rootView.findViewById(id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.view_pay;
      // Looked up as a plain View, since the include's root type is handled by its own binding.
      View viewPay = rootView.findViewById(id);
      if (viewPay == null) {
        break missingId;
      }
      // The nested bind runs before view_pay_info is looked up, so if it throws, view_pay_info is
      // never checked.
      LayoutPaySelectBinding binding_viewPay = LayoutPaySelectBinding.bind(viewPay);

      id = R.id.view_pay_info;
      View viewPayInfo = rootView.findViewById(id);
      if (viewPayInfo == null) {
        break missingId;
      }
      LayoutPayInfo1Binding binding_viewPayInfo = LayoutPayInfo1Binding.bind(viewPayInfo);

      // Example: if group_vip is missing, btn_pay through goodRecycle were found, id holds
      // R.id.group_vip, and the throw below names it; recyclerview and both includes are never
      // looked up.
      return new FragmentPayBinding((ConstraintLayout) rootView, btnPay, divide, divide2,
          goodRecycle, groupVip, recyclerview, binding_viewPay, binding_viewPayInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
