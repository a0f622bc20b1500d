/*
 * Binds the activity_bug_vip layout under a ConstraintLayout root. It covers two included layouts
 * wrapped as LayoutVipHeadBinding and LayoutNewVipTryBinding, two RecyclerViews, an included
 * toolbar, an ImageView and a plain divider View. inflate ends in bind, which walks seven ids in a
 * fixed order and wraps each included view as soon as it is found. It builds the instance only
 * when all seven exist. The first absent id ends the walk with a NullPointerException carrying
 * that id's resource name.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityBugVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object wrapping the included view found under id iv_card.
   */
  @NonNull
  public final LayoutVipHeadBinding ivCard;

  @NonNull
  public final LayoutNewVipTryBinding layoutNewVipTry;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewMemberSpecial;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Holds the view with id tv_vip_argument, typed as ImageView. findViewById's generic result is
   * cast on assignment, so a view of an unrelated class there throws ClassCastException.
   */
  @NonNull
  public final ImageView tvVipArgument;

  /**
   * Declared as a plain View, so bind accepts any view class under id view_divide.
   */
  @NonNull
  public final View viewDivide;

  private ActivityBugVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVipHeadBinding ivCard, @NonNull LayoutNewVipTryBinding layoutNewVipTry,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewMemberSpecial,
      @NonNull ToolbarBinding toolbar, @NonNull ImageView tvVipArgument, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.layoutNewVipTry = layoutNewVipTry;
    this.recyclerview = recyclerview;
    this.recyclerviewMemberSpecial = recyclerviewMemberSpecial;
    this.toolbar = toolbar;
    this.tvVipArgument = tvVipArgument;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBugVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBugVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_bug_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBugVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_card;
      View ivCard = rootView.findViewById(id);
      if (ivCard == null) {
        break missingId;
      }
      // Each included view is wrapped right after its lookup. If a later id is missing, these
      // wrappers are dropped and the method throws.
      LayoutVipHeadBinding binding_ivCard = LayoutVipHeadBinding.bind(ivCard);

      id = R.id.layout_new_vip_try;
      View layoutNewVipTry = rootView.findViewById(id);
      if (layoutNewVipTry == null) {
        break missingId;
      }
      LayoutNewVipTryBinding binding_layoutNewVipTry = LayoutNewVipTryBinding.bind(layoutNewVipTry);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_member_special;
      RecyclerView recyclerviewMemberSpecial = rootView.findViewById(id);
      if (recyclerviewMemberSpecial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_vip_argument;
      ImageView tvVipArgument = rootView.findViewById(id);
      if (tvVipArgument == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // Passes the three wrapper bindings instead of the raw included views. Reached only when all
      // seven lookups succeeded.
      return new ActivityBugVipBinding((ConstraintLayout) rootView, binding_ivCard,
          binding_layoutNewVipTry, recyclerview, recyclerviewMemberSpecial, binding_toolbar,
          tvVipArgument, viewDivide);
    }
    // id holds the last value assigned before the break, which is the id whose lookup failed, so
    // getResourceName reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
