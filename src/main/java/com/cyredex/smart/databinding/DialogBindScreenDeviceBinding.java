/*
 * Binds the dialog_bind_screen_device layout: an icon image and a tips text view under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds both children by ID
 * and throws a NullPointerException naming the first one missing.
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

public final class DialogBindScreenDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBindingIcon;

  @NonNull
  public final TextView tvBindingTips;

  private DialogBindScreenDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBindingIcon, @NonNull TextView tvBindingTips) {
    this.rootView = rootView;
    this.ivBindingIcon = ivBindingIcon;
    this.tvBindingTips = tvBindingTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindScreenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindScreenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so it can be added below only when asked. That step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_screen_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindScreenDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the tips text. If both are absent, only the icon's ID is
    // reported.
    missingId: {
      id = R.id.iv_binding_icon;
      ImageView ivBindingIcon = rootView.findViewById(id);
      if (ivBindingIcon == null) {
        break missingId;
      }

      id = R.id.tv_binding_tips;
      TextView tvBindingTips = rootView.findViewById(id);
      if (tvBindingTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogBindScreenDeviceBinding((LinearLayout) rootView, ivBindingIcon,
          tvBindingTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
