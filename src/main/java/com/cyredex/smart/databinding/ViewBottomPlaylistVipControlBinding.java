/*
 * Binds the view_bottom_playlist_vip_control layout, a ConstraintLayout root holding a guideline,
 * two TextViews tv_price and tv_vip_price, a plain View view2 and a RelativeLayout view_bg.
 * inflate creates the tree and hands its root to bind. bind looks up the five children in a fixed
 * order, then reuses the root itself as viewVip, and builds the binding only if every lookup found
 * a view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewBottomPlaylistVipControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Typed only as View, so a view of any class with id view2 satisfies bind.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final RelativeLayout viewBg;

  /**
   * The same object as rootView, assigned by bind from the root.
   */
  @NonNull
  public final ConstraintLayout viewVip;

  private ViewBottomPlaylistVipControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView tvPrice, @NonNull TextView tvVipPrice,
      @NonNull View view2, @NonNull RelativeLayout viewBg, @NonNull ConstraintLayout viewVip) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.tvPrice = tvPrice;
    this.tvVipPrice = tvVipPrice;
    this.view2 = view2;
    this.viewBg = viewBg;
    this.viewVip = viewVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomPlaylistVipControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomPlaylistVipControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the ConstraintLayout itself comes back for bind.
    View root = inflater.inflate(R.layout.view_bottom_playlist_vip_control, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomPlaylistVipControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = rootView.findViewById(id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // A view with id view_bg that is not a RelativeLayout throws ClassCastException on this
      // assignment.
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Cast only after all five lookups, so a tree missing a child fails with
      // NullPointerException before a wrong root type is noticed.
      ConstraintLayout viewVip = (ConstraintLayout) rootView;

      return new ViewBottomPlaylistVipControlBinding((ConstraintLayout) rootView, guideline2,
          tvPrice, tvVipPrice, view2, viewBg, viewVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
