/*
 * Exposes the six id-bearing views of the dialog_family_transfer_admin layout, including a
 * RecyclerView, under a RelativeLayout root. The inflate overloads create the tree and delegate to
 * bind. bind checks each required id in turn and throws a NullPointerException naming the first
 * one missing. A returned binding therefore always has every field filled.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogFamilyTransferAdminBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView rvFamilyTransferAdmin;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the sole caller and supplies only views it has confirmed are non-null.
   */
  private DialogFamilyTransferAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView rvFamilyTransferAdmin, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.line1 = line1;
    this.line2 = line2;
    this.rvFamilyTransferAdmin = rvFamilyTransferAdmin;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyTransferAdminBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyTransferAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; the optional addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_transfer_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyTransferAdminBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // The id variable tracks the current lookup so the error path can report it. For example, with
    // cancel_btn, confirm_btn, line1 and line2 present but rv_family_transfer_admin absent, the
    // exception names R.id.rv_family_transfer_admin.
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

      // Typed as plain View, so any view class with these ids passes.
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

      id = R.id.rv_family_transfer_admin;
      RecyclerView rvFamilyTransferAdmin = rootView.findViewById(id);
      if (rvFamilyTransferAdmin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogFamilyTransferAdminBinding((RelativeLayout) rootView, cancelBtn, confirmBtn,
          line1, line2, rvFamilyTransferAdmin, title);
    }
    // Only reached after a break; getResourceName gives the readable id name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
