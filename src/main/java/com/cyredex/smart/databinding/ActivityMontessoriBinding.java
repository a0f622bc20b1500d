/*
 * Holds typed references to the views of the activity_montessori layout, so callers reach them
 * through fields instead of repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required view by id in a fixed order, wraps the toolbar view in its own
 * ToolbarBinding, and builds the instance only when every view is found. Otherwise it throws,
 * naming the first missing id. All fields are final, so the references never change after
 * construction.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMontessoriBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot. bind casts the passed view to
   * ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityMontessoriModel1;

  @NonNull
  public final TextView activityMontessoriModel2;

  @NonNull
  public final TextView activityMontessoriModel3;

  @NonNull
  public final TextView activityMontessoriModel4;

  @NonNull
  public final TextView activityMontessoriModel5;

  @NonNull
  public final TextView activityMontessoriModel6;

  @NonNull
  public final ImageView activityMontessoriSixModelIcon;

  @NonNull
  public final CircleImageView circleImageView4;

  @NonNull
  public final CircleImageView circleImageView5;

  @NonNull
  public final CircleImageView circleImageView6;

  @NonNull
  public final TextView textView2;

  /**
   * A nested binding created from the toolbar view, not the view itself; the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ActivityMontessoriBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityMontessoriModel1, @NonNull TextView activityMontessoriModel2,
      @NonNull TextView activityMontessoriModel3, @NonNull TextView activityMontessoriModel4,
      @NonNull TextView activityMontessoriModel5, @NonNull TextView activityMontessoriModel6,
      @NonNull ImageView activityMontessoriSixModelIcon,
      @NonNull CircleImageView circleImageView4, @NonNull CircleImageView circleImageView5,
      @NonNull CircleImageView circleImageView6, @NonNull TextView textView2,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityMontessoriModel1 = activityMontessoriModel1;
    this.activityMontessoriModel2 = activityMontessoriModel2;
    this.activityMontessoriModel3 = activityMontessoriModel3;
    this.activityMontessoriModel4 = activityMontessoriModel4;
    this.activityMontessoriModel5 = activityMontessoriModel5;
    this.activityMontessoriModel6 = activityMontessoriModel6;
    this.activityMontessoriSixModelIcon = activityMontessoriSixModelIcon;
    this.circleImageView4 = circleImageView4;
    this.circleImageView5 = circleImageView5;
    this.circleImageView6 = circleImageView6;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static ActivityMontessoriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMontessoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards, so the parent is used
    // only to build layout params. When attachToParent is true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_montessori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first one missing. With model1 present and
   * model2 absent, the error names activity_montessori_model2, and the later views are never
   * checked.
   */
  @NonNull
  public static ActivityMontessoriBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      id = R.id.activity_montessori_model1;
      TextView activityMontessoriModel1 = rootView.findViewById(id);
      if (activityMontessoriModel1 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_model2;
      TextView activityMontessoriModel2 = rootView.findViewById(id);
      if (activityMontessoriModel2 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_model3;
      TextView activityMontessoriModel3 = rootView.findViewById(id);
      if (activityMontessoriModel3 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_model4;
      TextView activityMontessoriModel4 = rootView.findViewById(id);
      if (activityMontessoriModel4 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_model5;
      TextView activityMontessoriModel5 = rootView.findViewById(id);
      if (activityMontessoriModel5 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_model6;
      TextView activityMontessoriModel6 = rootView.findViewById(id);
      if (activityMontessoriModel6 == null) {
        break missingId;
      }

      id = R.id.activity_montessori_six_model_icon;
      ImageView activityMontessoriSixModelIcon = rootView.findViewById(id);
      if (activityMontessoriSixModelIcon == null) {
        break missingId;
      }

      id = R.id.circleImageView4;
      CircleImageView circleImageView4 = rootView.findViewById(id);
      if (circleImageView4 == null) {
        break missingId;
      }

      id = R.id.circleImageView5;
      CircleImageView circleImageView5 = rootView.findViewById(id);
      if (circleImageView5 == null) {
        break missingId;
      }

      id = R.id.circleImageView6;
      CircleImageView circleImageView6 = rootView.findViewById(id);
      if (circleImageView6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The toolbar is looked up as a plain View and handed to ToolbarBinding.bind only after the
      // null check, so that call never receives null.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all the
      // lookups.
      return new ActivityMontessoriBinding((ConstraintLayout) rootView, activityMontessoriModel1,
          activityMontessoriModel2, activityMontessoriModel3, activityMontessoriModel4,
          activityMontessoriModel5, activityMontessoriModel6, activityMontessoriSixModelIcon,
          circleImageView4, circleImageView5, circleImageView6, textView2, binding_toolbar);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
