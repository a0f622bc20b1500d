/*
 * Binds the layout adapter_group_info. inflate creates the view tree, and bind resolves three
 * children of its ConstraintLayout root by ID, returning a binding only when all three are
 * present. A missing child ends in a NullPointerException carrying that child's resource name.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * The fields are final and set once by the private constructor, so inflate or bind are the only
 * ways to obtain an instance.
 */
public final class AdapterGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFamilyAlias;

  @NonNull
  public final QMUIRadiusImageView itemFamilyIcon;

  @NonNull
  public final TextView itemFamilyName;

  private AdapterGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFamilyAlias, @NonNull QMUIRadiusImageView itemFamilyIcon,
      @NonNull TextView itemFamilyName) {
    this.rootView = rootView;
    this.itemFamilyAlias = itemFamilyAlias;
    this.itemFamilyIcon = itemFamilyIcon;
    this.itemFamilyName = itemFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below so the inflated root, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.adapter_group_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.item_family_alias;
      TextView itemFamilyAlias = rootView.findViewById(id);
      if (itemFamilyAlias == null) {
        break missingId;
      }

      id = R.id.item_family_icon;
      // The view at item_family_icon must be a QMUIRadiusImageView or a subclass. Otherwise the
      // assignment throws ClassCastException rather than the missing-view exception.
      QMUIRadiusImageView itemFamilyIcon = rootView.findViewById(id);
      if (itemFamilyIcon == null) {
        break missingId;
      }

      id = R.id.item_family_name;
      TextView itemFamilyName = rootView.findViewById(id);
      if (itemFamilyName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new AdapterGroupInfoBinding((ConstraintLayout) rootView, itemFamilyAlias,
          itemFamilyIcon, itemFamilyName);
    }
    // id holds the ID of the lookup that broke out. For example, if only item_family_name is
    // absent, id is R.id.item_family_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
