/*
 * Wraps the activity_suggest layout, whose root is a ConstraintLayout. It holds typed references
 * to an edit field, a submit button, a total label, three help items each made of a container, an
 * image and a text, two further texts, and a nested toolbar binding. inflate builds the tree and
 * calls bind. bind resolves each ID in the listed order, wraps the toolbar View through
 * ToolbarBinding.bind, and either constructs the binding or throws, naming the first ID not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * Instances are immutable once built. They stay valid only for as long as the inflated tree they
 * point into is in use.
 */
public final class ActivitySuggestBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use it directly without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentEditBg;

  @NonNull
  public final EditText fragmentSuggestEdit;

  @NonNull
  public final Button fragmentSuggestSubmit;

  @NonNull
  public final TextView fragmentSuggestTvTotal;

  @NonNull
  public final LinearLayout suggestHelpItem1;

  @NonNull
  public final ImageView suggestHelpItem1Img;

  @NonNull
  public final TextView suggestHelpItem1Tv;

  @NonNull
  public final LinearLayout suggestHelpItem2;

  @NonNull
  public final ImageView suggestHelpItem2Img;

  @NonNull
  public final TextView suggestHelpItem2Tv;

  @NonNull
  public final LinearLayout suggestHelpItem3;

  @NonNull
  public final ImageView suggestHelpItem3Img;

  @NonNull
  public final TextView suggestHelpItem3Tv;

  @NonNull
  public final TextView suggestTv1;

  @NonNull
  public final TextView suggestTv2;

  /**
   * A nested binding, not a View. Reach the toolbar's own views through its fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivitySuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentEditBg, @NonNull EditText fragmentSuggestEdit,
      @NonNull Button fragmentSuggestSubmit, @NonNull TextView fragmentSuggestTvTotal,
      @NonNull LinearLayout suggestHelpItem1, @NonNull ImageView suggestHelpItem1Img,
      @NonNull TextView suggestHelpItem1Tv, @NonNull LinearLayout suggestHelpItem2,
      @NonNull ImageView suggestHelpItem2Img, @NonNull TextView suggestHelpItem2Tv,
      @NonNull LinearLayout suggestHelpItem3, @NonNull ImageView suggestHelpItem3Img,
      @NonNull TextView suggestHelpItem3Tv, @NonNull TextView suggestTv1,
      @NonNull TextView suggestTv2, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentEditBg = fragmentEditBg;
    this.fragmentSuggestEdit = fragmentSuggestEdit;
    this.fragmentSuggestSubmit = fragmentSuggestSubmit;
    this.fragmentSuggestTvTotal = fragmentSuggestTvTotal;
    this.suggestHelpItem1 = suggestHelpItem1;
    this.suggestHelpItem1Img = suggestHelpItem1Img;
    this.suggestHelpItem1Tv = suggestHelpItem1Tv;
    this.suggestHelpItem2 = suggestHelpItem2;
    this.suggestHelpItem2Img = suggestHelpItem2Img;
    this.suggestHelpItem2Tv = suggestHelpItem2Tv;
    this.suggestHelpItem3 = suggestHelpItem3;
    this.suggestHelpItem3Img = suggestHelpItem3Img;
    this.suggestHelpItem3Tv = suggestHelpItem3Tv;
    this.suggestTv1 = suggestTv1;
    this.suggestTv2 = suggestTv2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the caller responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // casts below.
    View root = inflater.inflate(R.layout.activity_suggest, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen lookups follow, counting the toolbar. Each one first writes id, so a failing lookup
    // is the one reported even when later IDs are also absent.
    missingId: {
      id = R.id.fragment_edit_bg;
      ImageView fragmentEditBg = rootView.findViewById(id);
      if (fragmentEditBg == null) {
        break missingId;
      }

      id = R.id.fragment_suggest_edit;
      EditText fragmentSuggestEdit = rootView.findViewById(id);
      if (fragmentSuggestEdit == null) {
        break missingId;
      }

      id = R.id.fragment_suggest_submit;
      Button fragmentSuggestSubmit = rootView.findViewById(id);
      if (fragmentSuggestSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_suggest_tv_total;
      TextView fragmentSuggestTvTotal = rootView.findViewById(id);
      if (fragmentSuggestTvTotal == null) {
        break missingId;
      }

      // The help-item container and its image and text are each searched from rootView, not from
      // the container. They are therefore found wherever they sit in the tree, and the binding
      // does not check that they are nested together.
      id = R.id.suggest_help_item1;
      LinearLayout suggestHelpItem1 = rootView.findViewById(id);
      if (suggestHelpItem1 == null) {
        break missingId;
      }

      id = R.id.suggest_help_item1_img;
      ImageView suggestHelpItem1Img = rootView.findViewById(id);
      if (suggestHelpItem1Img == null) {
        break missingId;
      }

      id = R.id.suggest_help_item1_tv;
      TextView suggestHelpItem1Tv = rootView.findViewById(id);
      if (suggestHelpItem1Tv == null) {
        break missingId;
      }

      id = R.id.suggest_help_item2;
      LinearLayout suggestHelpItem2 = rootView.findViewById(id);
      if (suggestHelpItem2 == null) {
        break missingId;
      }

      id = R.id.suggest_help_item2_img;
      ImageView suggestHelpItem2Img = rootView.findViewById(id);
      if (suggestHelpItem2Img == null) {
        break missingId;
      }

      id = R.id.suggest_help_item2_tv;
      TextView suggestHelpItem2Tv = rootView.findViewById(id);
      if (suggestHelpItem2Tv == null) {
        break missingId;
      }

      id = R.id.suggest_help_item3;
      LinearLayout suggestHelpItem3 = rootView.findViewById(id);
      if (suggestHelpItem3 == null) {
        break missingId;
      }

      id = R.id.suggest_help_item3_img;
      ImageView suggestHelpItem3Img = rootView.findViewById(id);
      if (suggestHelpItem3Img == null) {
        break missingId;
      }

      id = R.id.suggest_help_item3_tv;
      TextView suggestHelpItem3Tv = rootView.findViewById(id);
      if (suggestHelpItem3Tv == null) {
        break missingId;
      }

      id = R.id.suggest_tv1;
      TextView suggestTv1 = rootView.findViewById(id);
      if (suggestTv1 == null) {
        break missingId;
      }

      id = R.id.suggest_tv2;
      TextView suggestTv2 = rootView.findViewById(id);
      if (suggestTv2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because ToolbarBinding.bind accepts a View. The null check still
      // routes an absent toolbar to the missing-ID exception.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only with a non-null view. Anything this call throws propagates as is, outside the
      // labelled block's error path.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Many parameters share the TextView or ImageView type, so a reordered argument would
      // compile silently. The order must stay matched to the constructor's parameter list.
      return new ActivitySuggestBinding((ConstraintLayout) rootView, fragmentEditBg,
          fragmentSuggestEdit, fragmentSuggestSubmit, fragmentSuggestTvTotal, suggestHelpItem1,
          suggestHelpItem1Img, suggestHelpItem1Tv, suggestHelpItem2, suggestHelpItem2Img,
          suggestHelpItem2Tv, suggestHelpItem3, suggestHelpItem3Img, suggestHelpItem3Tv, suggestTv1,
          suggestTv2, binding_toolbar);
    }
    // Reached only through a break, with id holding the failed lookup's ID. getResourceName yields
    // the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
