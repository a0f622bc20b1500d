/*
 * Binds the dialog_be_invite_into_family layout: a title, cancel and confirm text views and two
 * plain View fields named line1 and line2, under a ConstraintLayout root. inflate hands the tree
 * to bind. bind checks all five children by ID in turn and throws a NullPointerException naming
 * the first one not found, so every field is non-null once built.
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

public final class DialogBeInviteIntoFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvFamilyDialogTitle;

  private DialogBeInviteIntoFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line1,
      @NonNull View line2, @NonNull TextView tvFamilyDialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.tvFamilyDialogTitle = tvFamilyDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBeInviteIntoFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBeInviteIntoFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added only when attachToParent is true. A null parent in that
    // case fails at addView.
    View root = inflater.inflate(R.layout.dialog_be_invite_into_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBeInviteIntoFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked before the two lines and the title. For example, with line2 and the
    // title both absent, only line2 is reported.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_family_dialog_title;
      TextView tvFamilyDialogTitle = rootView.findViewById(id);
      if (tvFamilyDialogTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and any other class throws ClassCastException.
      return new DialogBeInviteIntoFamilyBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, line1, line2, tvFamilyDialogTitle);
    }
    // Runs only after a break, turning id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
