/*
 * Binds a list row layout: a RelativeLayout root holding a QMUIRadiusImageView icon, a name
 * TextView, a CheckBox and a divider View named line. inflate builds the tree and hands it to
 * bind, which finds all four by id in that order and only then builds the binding. The first
 * absent view ends bind with a NullPointerException naming its id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemFamilyTransferAdminBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final QMUIRadiusImageView itemFamilyIcon;

  @NonNull

  public final TextView itemFamilyName;

  @NonNull

  public final CheckBox itemFamilyTransferAdminCheck;

  /**
   * Plain View, so only generic View methods are available on it.
   */
  @NonNull

  public final View line;

  private ItemFamilyTransferAdminBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView itemFamilyIcon, @NonNull TextView itemFamilyName,
      @NonNull CheckBox itemFamilyTransferAdminCheck, @NonNull View line) {
    this.rootView = rootView;
    this.itemFamilyIcon = itemFamilyIcon;
    this.itemFamilyName = itemFamilyName;
    this.itemFamilyTransferAdminCheck = itemFamilyTransferAdminCheck;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTransferAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTransferAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; the addView below attaches when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_family_transfer_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTransferAdminBinding bind(@NonNull View rootView) {
    // id is updated before each lookup; e.g. if the icon and name are found but the check box is
    // not, the message names item_family_transfer_admin_check and line is never looked up.
    int id;
    missingId: {
      id = R.id.item_family_icon;
      QMUIRadiusImageView itemFamilyIcon = rootView.findViewById(id);
      if (itemFamilyIcon == null) {
        break missingId;
      }

      id = R.id.item_family_name;
      TextView itemFamilyName = rootView.findViewById(id);
      if (itemFamilyName == null) {
        break missingId;
      }

      id = R.id.item_family_transfer_admin_check;
      CheckBox itemFamilyTransferAdminCheck = rootView.findViewById(id);
      if (itemFamilyTransferAdminCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ItemFamilyTransferAdminBinding((RelativeLayout) rootView, itemFamilyIcon,
          itemFamilyName, itemFamilyTransferAdminCheck, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
