/*
 * Binds the dialog_change_device_nickname layout: a title, cancel and confirm text views, an
 * EditText for the device label and a plain View named line, under a ConstraintLayout root.
 * inflate produces the tree and calls bind. bind looks up the five children by ID in order and
 * throws on the first one absent, so a built binding has no null field.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogChangeDeviceNicknameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText etDeviceLabel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeviceDialogTitle;

  private DialogChangeDeviceNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn, @NonNull EditText etDeviceLabel,
      @NonNull View line, @NonNull TextView tvDeviceDialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.etDeviceLabel = etDeviceLabel;
    this.line = line;
    this.tvDeviceDialogTitle = tvDeviceDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDeviceNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root's layout params unresolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDeviceNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes layout params without being attached. The addView below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_change_device_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDeviceNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if et_device_label and line are both missing, the
    // first two lookups pass and et_device_label is the ID reported.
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

      id = R.id.et_device_label;
      EditText etDeviceLabel = rootView.findViewById(id);
      if (etDeviceLabel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_device_dialog_title;
      TextView tvDeviceDialogTitle = rootView.findViewById(id);
      if (tvDeviceDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for anything but a ConstraintLayout.
      return new DialogChangeDeviceNicknameBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, etDeviceLabel, line, tvDeviceDialogTitle);
    }
    // Reached only by a break, this line converts id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
