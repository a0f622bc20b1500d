/*
 * Binds the dialog_become_family_admin layout: a cancel text view, a View field named line1 and a
 * title text view under a ConstraintLayout root. inflate produces the tree and calls bind. bind
 * resolves each child by ID and throws naming the first one not found.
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

public final class DialogBecomeFamilyAdminBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvFamilyDialogTitle;

  private DialogBecomeFamilyAdminBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull View line1, @NonNull TextView tvFamilyDialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.line1 = line1;
    this.tvFamilyDialogTitle = tvFamilyDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeFamilyAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeFamilyAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The addView below does the attaching and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_become_family_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeFamilyAdminBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancel_btn, line1, then the title. A break leaves id at the first null lookup, so
    // only that one is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_family_dialog_title;
      TextView tvFamilyDialogTitle = rootView.findViewById(id);
      if (tvFamilyDialogTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new DialogBecomeFamilyAdminBinding((ConstraintLayout) rootView, cancelBtn, line1,
          tvFamilyDialogTitle);
    }
    // Builds the exception message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
