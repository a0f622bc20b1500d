/*
 * Binds the activity_bind_screen_device layout, whose ConstraintLayout root holds a bind button,
 * two images, three text views and an included toolbar. Callers inflate through either inflate
 * overload or pass an existing root to bind, and both paths end in the same checks. bind resolves
 * the seven ids in a fixed order and wraps the toolbar in ToolbarBinding. It builds the instance,
 * whose fields cannot change afterwards, only when every view exists; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityBindScreenDeviceBinding implements ViewBinding {
  /**
   * The private root is returned by getRoot, typed as ConstraintLayout, because bind casts the
   * supplied view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBindScreenDevice;

  @NonNull
  public final ImageView ivBindDeviceRightArrow;

  @NonNull
  public final ImageView ivScreenDeviceLogo;

  /**
   * A binding object for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvScreenDeviceLabel;

  @NonNull
  public final TextView tvScreenDeviceLogo;

  @NonNull
  public final TextView tvScreenDeviceName;

  private ActivityBindScreenDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindScreenDevice, @NonNull ImageView ivBindDeviceRightArrow,
      @NonNull ImageView ivScreenDeviceLogo, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvScreenDeviceLabel, @NonNull TextView tvScreenDeviceLogo,
      @NonNull TextView tvScreenDeviceName) {
    this.rootView = rootView;
    this.btnBindScreenDevice = btnBindScreenDevice;
    this.ivBindDeviceRightArrow = ivBindDeviceRightArrow;
    this.ivScreenDeviceLogo = ivScreenDeviceLogo;
    this.toolbar = toolbar;
    this.tvScreenDeviceLabel = tvScreenDeviceLabel;
    this.tvScreenDeviceLogo = tvScreenDeviceLogo;
    this.tvScreenDeviceName = tvScreenDeviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindScreenDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindScreenDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached here. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_bind_screen_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added by addView stays in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBindScreenDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. Suppose
    // btn_bind_screen_device and iv_bind_device_right_arrow are present but iv_screen_device_logo
    // is absent: the break leaves id at R.id.iv_screen_device_logo, and that is the name reported.
    missingId: {
      id = R.id.btn_bind_screen_device;
      Button btnBindScreenDevice = rootView.findViewById(id);
      if (btnBindScreenDevice == null) {
        break missingId;
      }

      id = R.id.iv_bind_device_right_arrow;
      ImageView ivBindDeviceRightArrow = rootView.findViewById(id);
      if (ivBindDeviceRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_screen_device_logo;
      ImageView ivScreenDeviceLogo = rootView.findViewById(id);
      if (ivScreenDeviceLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The wrapper is built as soon as the toolbar view is found. If a later text view is
      // missing, the wrapper is dropped.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_screen_device_label;
      TextView tvScreenDeviceLabel = rootView.findViewById(id);
      if (tvScreenDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tv_screen_device_logo;
      TextView tvScreenDeviceLogo = rootView.findViewById(id);
      if (tvScreenDeviceLogo == null) {
        break missingId;
      }

      id = R.id.tv_screen_device_name;
      TextView tvScreenDeviceName = rootView.findViewById(id);
      if (tvScreenDeviceName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout fails the cast.
      return new ActivityBindScreenDeviceBinding((ConstraintLayout) rootView, btnBindScreenDevice,
          ivBindDeviceRightArrow, ivScreenDeviceLogo, binding_toolbar, tvScreenDeviceLabel,
          tvScreenDeviceLogo, tvScreenDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
