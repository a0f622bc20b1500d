/*
 * Wraps one inflated R.layout.view_montessori_rule tree and holds typed references to its root,
 * seven plain View children and seven TextView children, so callers need not search the tree
 * themselves. Control enters through either inflate overload, which creates the tree and hands it
 * to bind, or straight through bind when a caller already has the tree. bind resolves each id in a
 * fixed order and builds the instance only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first absent id. Every field is final and set only in the
 * private constructor.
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

public final class ViewMontessoriRuleBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once in bind, so the root is reachable through a public field as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewGuideRoot;

  /**
   * Rule views 0 to 6 are looked up as plain View, so any widget type in the layout satisfies bind
   * without a cast.
   */
  @NonNull
  public final View viewMontessoriRule0;

  @NonNull
  public final View viewMontessoriRule1;

  @NonNull
  public final View viewMontessoriRule2;

  @NonNull
  public final View viewMontessoriRule3;

  @NonNull
  public final View viewMontessoriRule4;

  @NonNull
  public final View viewMontessoriRule5;

  @NonNull
  public final View viewMontessoriRule6;

  /**
   * Labels 0 to 6 are cast to TextView in bind; a view with a matching id but another type causes
   * a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TextView viewMontessoriRuleLabel0;

  @NonNull
  public final TextView viewMontessoriRuleLabel1;

  @NonNull
  public final TextView viewMontessoriRuleLabel2;

  @NonNull
  public final TextView viewMontessoriRuleLabel3;

  @NonNull
  public final TextView viewMontessoriRuleLabel4;

  @NonNull
  public final TextView viewMontessoriRuleLabel5;

  @NonNull
  public final TextView viewMontessoriRuleLabel6;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ViewMontessoriRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout viewGuideRoot, @NonNull View viewMontessoriRule0,
      @NonNull View viewMontessoriRule1, @NonNull View viewMontessoriRule2,
      @NonNull View viewMontessoriRule3, @NonNull View viewMontessoriRule4,
      @NonNull View viewMontessoriRule5, @NonNull View viewMontessoriRule6,
      @NonNull TextView viewMontessoriRuleLabel0, @NonNull TextView viewMontessoriRuleLabel1,
      @NonNull TextView viewMontessoriRuleLabel2, @NonNull TextView viewMontessoriRuleLabel3,
      @NonNull TextView viewMontessoriRuleLabel4, @NonNull TextView viewMontessoriRuleLabel5,
      @NonNull TextView viewMontessoriRuleLabel6) {
    this.rootView = rootView;
    this.viewGuideRoot = viewGuideRoot;
    this.viewMontessoriRule0 = viewMontessoriRule0;
    this.viewMontessoriRule1 = viewMontessoriRule1;
    this.viewMontessoriRule2 = viewMontessoriRule2;
    this.viewMontessoriRule3 = viewMontessoriRule3;
    this.viewMontessoriRule4 = viewMontessoriRule4;
    this.viewMontessoriRule5 = viewMontessoriRule5;
    this.viewMontessoriRule6 = viewMontessoriRule6;
    this.viewMontessoriRuleLabel0 = viewMontessoriRuleLabel0;
    this.viewMontessoriRuleLabel1 = viewMontessoriRuleLabel1;
    this.viewMontessoriRuleLabel2 = viewMontessoriRuleLabel2;
    this.viewMontessoriRuleLabel3 = viewMontessoriRuleLabel3;
    this.viewMontessoriRuleLabel4 = viewMontessoriRuleLabel4;
    this.viewMontessoriRuleLabel5 = viewMontessoriRuleLabel5;
    this.viewMontessoriRuleLabel6 = viewMontessoriRuleLabel6;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMontessoriRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ViewMontessoriRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and never
    // parent; attaching is left to addView below.
    View root = inflater.inflate(R.layout.view_montessori_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source; rootView itself must be a ConstraintLayout, and each search
   * covers rootView and its descendants.
   */
  @NonNull
  public static ViewMontessoriRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with a
      // ClassCastException and never reaches the missing-id message.
      ConstraintLayout viewGuideRoot = (ConstraintLayout) rootView;

      // Lookups stop at the first null, so if rule_2 and label_5 are both absent, only rule_2 is
      // reported.
      id = R.id.view_montessori_rule_0;
      View viewMontessoriRule0 = rootView.findViewById(id);
      if (viewMontessoriRule0 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_1;
      View viewMontessoriRule1 = rootView.findViewById(id);
      if (viewMontessoriRule1 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_2;
      View viewMontessoriRule2 = rootView.findViewById(id);
      if (viewMontessoriRule2 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_3;
      View viewMontessoriRule3 = rootView.findViewById(id);
      if (viewMontessoriRule3 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_4;
      View viewMontessoriRule4 = rootView.findViewById(id);
      if (viewMontessoriRule4 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_5;
      View viewMontessoriRule5 = rootView.findViewById(id);
      if (viewMontessoriRule5 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_6;
      View viewMontessoriRule6 = rootView.findViewById(id);
      if (viewMontessoriRule6 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_0;
      TextView viewMontessoriRuleLabel0 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel0 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_1;
      TextView viewMontessoriRuleLabel1 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel1 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_2;
      TextView viewMontessoriRuleLabel2 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel2 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_3;
      TextView viewMontessoriRuleLabel3 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel3 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_4;
      TextView viewMontessoriRuleLabel4 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel4 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_5;
      TextView viewMontessoriRuleLabel5 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel5 == null) {
        break missingId;
      }

      id = R.id.view_montessori_rule_label_6;
      TextView viewMontessoriRuleLabel6 = (TextView) rootView.findViewById(id);
      if (viewMontessoriRuleLabel6 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is passed twice, once
      // as rootView and once as viewGuideRoot.
      return new ViewMontessoriRuleBinding((ConstraintLayout) rootView, viewGuideRoot,
          viewMontessoriRule0, viewMontessoriRule1, viewMontessoriRule2, viewMontessoriRule3,
          viewMontessoriRule4, viewMontessoriRule5, viewMontessoriRule6, viewMontessoriRuleLabel0,
          viewMontessoriRuleLabel1, viewMontessoriRuleLabel2, viewMontessoriRuleLabel3,
          viewMontessoriRuleLabel4, viewMontessoriRuleLabel5, viewMontessoriRuleLabel6);
    }
    // id still holds the last id tried, which is the missing one. The message then reads, for
    // example, "Missing required view with ID: com.cyredex.smart:id/view_montessori_rule_3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
