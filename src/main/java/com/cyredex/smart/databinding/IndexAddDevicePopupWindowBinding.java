/*
 * Binds the add-device popup layout: a RelativeLayout root containing a LinearLayout and two
 * TextViews, each found by id. inflate produces the tree and passes it to bind, which checks the
 * views in a fixed order and builds the binding only when all three exist. The first missing one
 * ends the search with a NullPointerException carrying its resource name.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class IndexAddDevicePopupWindowBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull

  public final LinearLayout llBottomLayout;

  @NonNull

  public final TextView tvHaveScreenDevice;

  @NonNull

  public final TextView tvNoScreenDevice;

  private IndexAddDevicePopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomLayout, @NonNull TextView tvHaveScreenDevice,
      @NonNull TextView tvNoScreenDevice) {
    this.rootView = rootView;
    this.llBottomLayout = llBottomLayout;
    this.tvHaveScreenDevice = tvHaveScreenDevice;
    this.tvNoScreenDevice = tvNoScreenDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexAddDevicePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexAddDevicePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding to it is done separately below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.index_add_device_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexAddDevicePopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a break leaves the labeled block the id is
    // that of the failed view; e.g. if ll_bottom_layout exists but tv_have_screen_device does not,
    // the message names tv_have_screen_device and the third lookup never runs.
    int id;
    missingId: {
      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_have_screen_device;
      TextView tvHaveScreenDevice = rootView.findViewById(id);
      if (tvHaveScreenDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_screen_device;
      TextView tvNoScreenDevice = rootView.findViewById(id);
      if (tvNoScreenDevice == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new IndexAddDevicePopupWindowBinding((RelativeLayout) rootView, llBottomLayout,
          tvHaveScreenDevice, tvNoScreenDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
