/*
 * Maps the activity_chat_user_info layout to typed view fields, including a nested ToolbarBinding
 * for the included toolbar. Inflation always goes through bind, which resolves eleven required
 * views by ID. bind stops at the first missing view with a NullPointerException naming it, and
 * otherwise returns a binding whose fields are final. The order in which bind looks views up
 * differs from the constructor's parameter order, which matters when editing either one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ActivityChatUserInfoBinding implements ViewBinding {
  /**
   * Root cast to LinearLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final QMUIRadiusImageView ivFamilyPersonHead;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Wraps the view with ID toolbar through ToolbarBinding.bind, so the toolbar's controls are
   * reached as fields of this nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAppellationName;

  @NonNull
  public final TextView tvLeaveFamily;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTransferManager;

  @NonNull
  public final TextView tvAppellation;

  /**
   * Parameters are positional, and tvAppellation comes last even though bind finds it right after
   * the toolbar. Keep the argument list in bind matching this order when adding views.
   */
  private ActivityChatUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEdit,
      @NonNull QMUIRadiusImageView ivFamilyPersonHead, @NonNull View line1, @NonNull View line2,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvAppellationName,
      @NonNull TextView tvLeaveFamily, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTransferManager, @NonNull TextView tvAppellation) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.ivFamilyPersonHead = ivFamilyPersonHead;
    this.line1 = line1;
    this.line2 = line2;
    this.toolbar = toolbar;
    this.tvAppellationName = tvAppellationName;
    this.tvLeaveFamily = tvLeaveFamily;
    this.tvPhone = tvPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTransferManager = tvTransferManager;
    this.tvAppellation = tvAppellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned root is the layout itself. When
    // attachToParent is true, the root is added to parent by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_chat_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID of the first view not
    // found. For example, if tv_phone and tv_transfer_manager are both missing, tv_phone is
    // reported because it is checked first.
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_family_person_head;
      QMUIRadiusImageView ivFamilyPersonHead = rootView.findViewById(id);
      if (ivFamilyPersonHead == null) {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before the remaining TextView lookups. If one
      // of those later lookups fails, this nested binding is dropped along with the exception.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_appellation;
      TextView tvAppellation = rootView.findViewById(id);
      if (tvAppellation == null) {
        break missingId;
      }

      id = R.id.tv_appellation_name;
      TextView tvAppellationName = rootView.findViewById(id);
      if (tvAppellationName == null) {
        break missingId;
      }

      id = R.id.tv_leave_family;
      TextView tvLeaveFamily = rootView.findViewById(id);
      if (tvLeaveFamily == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_transfer_manager;
      TextView tvTransferManager = rootView.findViewById(id);
      if (tvTransferManager == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The arguments follow constructor order, which places
      // tvAppellation at the end.
      return new ActivityChatUserInfoBinding((LinearLayout) rootView, imgEdit, ivFamilyPersonHead,
          line1, line2, binding_toolbar, tvAppellationName, tvLeaveFamily, tvPhone, tvPhoneNumber,
          tvTransferManager, tvAppellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
