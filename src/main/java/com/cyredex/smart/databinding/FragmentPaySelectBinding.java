/*
 * Binds fragment_pay_select, a ConstraintLayout root with a purchase TextView and two
 * BuyCourseView instances found under view_origin and view_vip. bind finds the three views in that
 * order and throws a NullPointerException with the resource name of the first missing one. Both
 * inflate methods inflate the layout and then call bind.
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
import com.cyredex.smart.view.BuyCourseView;

public final class FragmentPaySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a TextView, so click handling goes through the View methods that TextView inherits.
   */
  @NonNull
  public final TextView btnPurchase;

  /**
   * viewOrigin and viewVip share the type BuyCourseView and differ only in the ID bind looks them
   * up by.
   */
  @NonNull
  public final BuyCourseView viewOrigin;

  @NonNull
  public final BuyCourseView viewVip;

  private FragmentPaySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPurchase, @NonNull BuyCourseView viewOrigin,
      @NonNull BuyCourseView viewVip) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.viewOrigin = viewOrigin;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; addView below does that and
    // requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_purchase;
      TextView btnPurchase = rootView.findViewById(id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.view_origin;
      BuyCourseView viewOrigin = rootView.findViewById(id);
      if (viewOrigin == null) {
        break missingId;
      }

      id = R.id.view_vip;
      BuyCourseView viewVip = rootView.findViewById(id);
      if (viewVip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root type in the layout
      // changes without this class being updated.
      return new FragmentPaySelectBinding((ConstraintLayout) rootView, btnPurchase, viewOrigin,
          viewVip);
    }
    // Example: if view_vip is absent, btn_purchase and view_origin were found, id holds
    // R.id.view_vip, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
