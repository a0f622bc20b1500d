/*
 * Binds a layout whose LinearLayout root contains a ConstraintLayout, an ImageView, two TextViews,
 * a Guideline and an included toolbar. bind finds five of these by ID, reuses the root as
 * llRootLayout, and wraps the toolbar view in a ToolbarBinding. The first missing ID ends binding
 * with a NullPointerException, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityMainDeviceSelectBinding implements ViewBinding {
  /**
   * Same object as llRootLayout; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actImageDeviceHead;

  @NonNull
  public final TextView actLabelDeviceDes;

  @NonNull
  public final TextView actLabelDeviceName;

  @NonNull
  public final ConstraintLayout actMainDeviceRoot;

  /**
   * A Guideline is a layout-only helper from ConstraintLayout, but it is still required here:
   * binding fails if guideline3 is absent.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityMainDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actImageDeviceHead, @NonNull TextView actLabelDeviceDes,
      @NonNull TextView actLabelDeviceName, @NonNull ConstraintLayout actMainDeviceRoot,
      @NonNull Guideline guideline3, @NonNull LinearLayout llRootLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.actImageDeviceHead = actImageDeviceHead;
    this.actLabelDeviceDes = actLabelDeviceDes;
    this.actLabelDeviceName = actLabelDeviceName;
    this.actMainDeviceRoot = actMainDeviceRoot;
    this.guideline3 = guideline3;
    this.llRootLayout = llRootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching. addView below does the
    // attach, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still naming the view that was not found.
    missingId: {
      id = R.id.act_image_device_head;
      ImageView actImageDeviceHead = (ImageView) rootView.findViewById(id);
      if (actImageDeviceHead == null) {
        break missingId;
      }

      id = R.id.act_label_device_des;
      TextView actLabelDeviceDes = (TextView) rootView.findViewById(id);
      if (actLabelDeviceDes == null) {
        break missingId;
      }

      id = R.id.act_label_device_name;
      TextView actLabelDeviceName = (TextView) rootView.findViewById(id);
      if (actLabelDeviceName == null) {
        break missingId;
      }

      id = R.id.act_main_device_root;
      ConstraintLayout actMainDeviceRoot = (ConstraintLayout) rootView.findViewById(id);
      if (actMainDeviceRoot == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      // The root is cast and reused here rather than looked up; a root that is not a LinearLayout
      // throws ClassCastException after the first five lookups pass.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding resolves the views inside the included toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityMainDeviceSelectBinding((LinearLayout) rootView, actImageDeviceHead,
          actLabelDeviceDes, actLabelDeviceName, actMainDeviceRoot, guideline3, llRootLayout,
          binding_toolbar);
    }
    // Only the first missing ID in lookup order is reported. For example, with guideline3 and
    // toolbar both absent, the message names guideline3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
