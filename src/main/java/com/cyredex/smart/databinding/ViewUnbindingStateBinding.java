/*
 * Binds the R.layout.view_unbinding_state tree: a ConstraintLayout root, a LinearLayout and an
 * ImageView found inside it, and the root again under the field unbindView. inflate builds the
 * tree and calls bind. bind looks up both ids in order and returns a complete holder or throws a
 * NullPointerException naming the first id not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewUnbindingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBindDeviceSelectLayout;

  @NonNull
  public final ImageView unbindTitle;

  /**
   * Same object as rootView; bind assigns it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout unbindView;

  private ViewUnbindingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBindDeviceSelectLayout, @NonNull ImageView unbindTitle,
      @NonNull ConstraintLayout unbindView) {
    this.rootView = rootView;
    this.llBindDeviceSelectLayout = llBindDeviceSelectLayout;
    this.unbindTitle = unbindTitle;
    this.unbindView = unbindView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnbindingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnbindingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, addView below attaches the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_unbinding_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnbindingStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_bind_device_select_layout;
      LinearLayout llBindDeviceSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (llBindDeviceSelectLayout == null) {
        break missingId;
      }

      id = R.id.unbind_title;
      ImageView unbindTitle = (ImageView) rootView.findViewById(id);
      if (unbindTitle == null) {
        break missingId;
      }

      // Cast after both lookups, so missing children are reported first; a root of another type
      // throws ClassCastException here.
      ConstraintLayout unbindView = (ConstraintLayout) rootView;

      return new ViewUnbindingStateBinding((ConstraintLayout) rootView, llBindDeviceSelectLayout,
          unbindTitle, unbindView);
    }
    // The message names the failed id, e.g. "com.cyredex.smart:id/unbind_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
