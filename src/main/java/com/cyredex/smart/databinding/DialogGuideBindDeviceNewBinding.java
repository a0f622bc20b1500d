/*
 * Binds the dialog_guide_bind_device_new layout, whose root must be a LinearLayout. Only two child
 * ids are looked up. The unbindView field is the root itself, cast rather than searched for.
 * inflate and bind follow the same path as the other bindings: inflate the layout, then resolve
 * the views or throw, naming the missing id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class DialogGuideBindDeviceNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBindDeviceSelectLayout;

  @NonNull
  public final ImageView unbindTitle;

  @NonNull
  public final LinearLayout unbindView;

  /**
   * unbindView and rootView receive the same object, so unbindView and getRoot() refer to one
   * view.
   */
  private DialogGuideBindDeviceNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBindDeviceSelectLayout, @NonNull ImageView unbindTitle,
      @NonNull LinearLayout unbindView) {
    this.rootView = rootView;
    this.llBindDeviceSelectLayout = llBindDeviceSelectLayout;
    this.unbindTitle = unbindTitle;
    this.unbindView = unbindView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBindDeviceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBindDeviceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below attaches when asked and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.dialog_guide_bind_device_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBindDeviceNewBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    // Only ll_bind_device_select_layout and unbind_title can fail. If the first is missing, the
    // exception names it and unbind_title is not searched.
    missingId: {
      id = R.id.ll_bind_device_select_layout;
      LinearLayout llBindDeviceSelectLayout = rootView.findViewById(id);
      if (llBindDeviceSelectLayout == null) {
        break missingId;
      }

      id = R.id.unbind_title;
      ImageView unbindTitle = rootView.findViewById(id);
      if (unbindTitle == null) {
        break missingId;
      }

      // No lookup is done for this field, so it can never be the reported missing view; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout unbindView = (LinearLayout) rootView;

      return new DialogGuideBindDeviceNewBinding((LinearLayout) rootView, llBindDeviceSelectLayout,
          unbindTitle, unbindView);
    }
    // id here is one of the two looked-up ids, whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
