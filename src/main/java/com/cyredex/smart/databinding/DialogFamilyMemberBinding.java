/*
 * Binds the dialog_family_member layout, whose root must be a ConstraintLayout, to eleven typed
 * fields. One of them is the project's own ZpPhoneEditText. inflate builds the view tree and bind
 * resolves each child by id in a fixed order, failing on the first id that is absent. The fields
 * are public and final, so callers read the views directly and cannot reassign them.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.ZpPhoneEditText;

public final class DialogFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView areaCode;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ZpPhoneEditText ettDialogFamilyMember;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final ScrollView svDialogFamilyMember;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, passing views it has already confirmed are non-null, one for each of the
   * eleven public fields.
   */
  private DialogFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull TextView areaCode,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull ZpPhoneEditText ettDialogFamilyMember, @NonNull ConstraintLayout layout,
      @NonNull View line1, @NonNull View line2, @NonNull Space spaceLeft,
      @NonNull Space spaceRight, @NonNull ScrollView svDialogFamilyMember,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.ettDialogFamilyMember = ettDialogFamilyMember;
    this.layout = layout;
    this.line1 = line1;
    this.line2 = line2;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.svDialogFamilyMember = svDialogFamilyMember;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and no attaching, so the caller must add
    // getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root equal to
    // the layout root rather than the parent. Passing attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMemberBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // The lookups stop at the first null result. For example, if area_code, cancel_btn and
    // confirm_btn resolve but ett_dialog_family_member does not, id is left at
    // R.id.ett_dialog_family_member and that name ends up in the exception.
    missingId: {
      id = R.id.area_code;
      TextView areaCode = rootView.findViewById(id);
      if (areaCode == null) {
        break missingId;
      }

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

      id = R.id.ett_dialog_family_member;
      ZpPhoneEditText ettDialogFamilyMember = rootView.findViewById(id);
      if (ettDialogFamilyMember == null) {
        break missingId;
      }

      // findViewById also tests the view it is called on, so a root that itself carried
      // R.id.layout would be returned here.
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // line1 and line2 are typed as plain View, so a view of any class with these ids satisfies
      // the lookup.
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

      // Both Space views are required like the rest: if either is missing, binding fails even
      // though a Space draws nothing.
      id = R.id.space_left;
      Space spaceLeft = rootView.findViewById(id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = rootView.findViewById(id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.sv_dialog_family_member;
      ScrollView svDialogFamilyMember = rootView.findViewById(id);
      if (svDialogFamilyMember == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the layout root has a
      // different type.
      return new DialogFamilyMemberBinding((ConstraintLayout) rootView, areaCode, cancelBtn,
          confirmBtn, ettDialogFamilyMember, layout, line1, line2, spaceLeft, spaceRight,
          svDialogFamilyMember, title);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
