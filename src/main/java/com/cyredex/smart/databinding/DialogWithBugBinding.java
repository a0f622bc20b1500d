/*
 * Binds the dialog_with_bug layout: a ConstraintLayout root with four TextViews, a Guideline, a
 * plain View and a RelativeLayout as typed fields. bind is the one place instances are made. It
 * resolves the seven ids in a fixed order and throws on the first one not present, so no instance
 * carries a null field.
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

public final class DialogWithBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final TextView confirmBtn;

  /**
   * A ConstraintLayout Guideline only positions other children and draws nothing, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View view2;

  /**
   * A nested RelativeLayout found by R.id.view_bg. It is exposed as a single field, with none of
   * its own children bound.
   */
  @NonNull
  public final RelativeLayout viewBg;

  private DialogWithBugBinding(@NonNull ConstraintLayout rootView, @NonNull TextView album,
      @NonNull TextView confirmBtn, @NonNull Guideline guideline2, @NonNull TextView title,
      @NonNull TextView tvPrice, @NonNull View view2, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.album = album;
    this.confirmBtn = confirmBtn;
    this.guideline2 = guideline2;
    this.title = title;
    this.tvPrice = tvPrice;
    this.view2 = view2;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then attaches by hand, so the binding always
    // wraps the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_with_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithBugBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The Guideline is found by a plain findViewById like the others. The element must be a
      // Guideline or a subclass, or the assignment throws.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout. A view of another class that
      // contains all seven ids still fails here.
      return new DialogWithBugBinding((ConstraintLayout) rootView, album, confirmBtn, guideline2,
          title, tvPrice, view2, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
