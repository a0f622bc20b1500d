/*
 * Holds typed references to the views of the main_draw_header_layout tree: a NestedScrollView root
 * with an add-device LinearLayout, a device RecyclerView and a TextView. Both inflate overloads
 * build the tree and hand it to bind. bind looks up each required child by id and constructs the
 * holder only when all three are found; otherwise it throws, naming the first missing id.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class MainDrawHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAddDeviceList;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvNestedScrollAddDevice;

  private MainDrawHeaderLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAddDeviceList, @NonNull RecyclerView rvDevice,
      @NonNull TextView tvNestedScrollAddDevice) {
    this.rootView = rootView;
    this.llAddDeviceList = llAddDeviceList;
    this.rvDevice = rvDevice;
    this.tvNestedScrollAddDevice = tvNestedScrollAddDevice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDrawHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root; attaching
    // happens in the next step, so the view is added once. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_draw_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDrawHeaderLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_add_device_list;
      LinearLayout llAddDeviceList = rootView.findViewById(id);
      if (llAddDeviceList == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.tv_nested_scroll_add_device;
      TextView tvNestedScrollAddDevice = rootView.findViewById(id);
      if (tvNestedScrollAddDevice == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than with the missing-id
      // message.
      return new MainDrawHeaderLayoutBinding((NestedScrollView) rootView, llAddDeviceList,
          rvDevice, tvNestedScrollAddDevice);
    }
    // getResourceName returns the package:type/entry form, so a missing rv_device gives a message
    // ending in id/rv_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
