/*
 * Binds the item_main_device layout, a ConstraintLayout root holding three images and three texts
 * for a device entry. inflate creates that root unattached, attaches it to the given parent only
 * when asked and then calls bind. bind looks up six children by ID in order and takes llItem
 * straight from the root. It throws a NullPointerException naming the first ID not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemMainDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceCamera;

  @NonNull
  public final ImageView ivDeviceLogo;

  @NonNull
  public final ImageView ivDeviceMore;

  /**
   * Refers to the root view itself, so getRoot() and llItem return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llItem;

  @NonNull
  public final TextView tvCurrentDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  private ItemMainDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceCamera, @NonNull ImageView ivDeviceLogo,
      @NonNull ImageView ivDeviceMore, @NonNull ConstraintLayout llItem,
      @NonNull TextView tvCurrentDevice, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceState) {
    this.rootView = rootView;
    this.ivDeviceCamera = ivDeviceCamera;
    this.ivDeviceLogo = ivDeviceLogo;
    this.ivDeviceMore = ivDeviceMore;
    this.llItem = llItem;
    this.tvCurrentDevice = tvCurrentDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_device, parent, false);
    // When true, parent must be non-null, since it is used here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDeviceBinding bind(@NonNull View rootView) {
    int id;
    // For example, with iv_device_logo missing, the camera lookup passes, id becomes
    // R.id.iv_device_logo, and the null check breaks out. The message then names that ID, and
    // later views such as tv_device_state are never searched.
    missingId: {
      id = R.id.iv_device_camera;
      ImageView ivDeviceCamera = (ImageView) rootView.findViewById(id);
      if (ivDeviceCamera == null) {
        break missingId;
      }

      id = R.id.iv_device_logo;
      ImageView ivDeviceLogo = (ImageView) rootView.findViewById(id);
      if (ivDeviceLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_more;
      ImageView ivDeviceMore = (ImageView) rootView.findViewById(id);
      if (ivDeviceMore == null) {
        break missingId;
      }

      // No lookup is done for llItem, so id still holds R.id.iv_device_more here. The next
      // assignment replaces it before it can be reported.
      ConstraintLayout llItem = (ConstraintLayout) rootView;

      id = R.id.tv_current_device;
      TextView tvCurrentDevice = (TextView) rootView.findViewById(id);
      if (tvCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = (TextView) rootView.findViewById(id);
      if (tvDeviceState == null) {
        break missingId;
      }

      return new ItemMainDeviceBinding((ConstraintLayout) rootView, ivDeviceCamera, ivDeviceLogo,
          ivDeviceMore, llItem, tvCurrentDevice, tvDeviceName, tvDeviceState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
