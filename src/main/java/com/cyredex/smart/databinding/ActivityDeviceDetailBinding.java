/*
 * Gives typed access to the views of the device detail screen, whose root is a ConstraintLayout
 * with twelve required children. Either inflate overload builds the tree from
 * R.layout.activity_device_detail and hands its root to bind. bind looks up every ID in a fixed
 * order and calls the private constructor only when all twelve were found; the first absent ID
 * stops it with a NullPointerException naming that resource. The toolbar child is wrapped in a
 * nested ToolbarBinding rather than kept as a View.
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

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * The layout root itself, returned by getRoot; bind only builds a binding when the root casts to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeviceChange;

  /**
   * Typed as TextView rather than Button, so without a cast only TextView and View methods are
   * available on it.
   */
  @NonNull
  public final TextView btnDeviceUnbind;

  @NonNull
  public final ImageView ivDeviceDetailLogo;

  /**
   * Held as a plain View, because bind assigns its lookup to a View variable.
   */
  @NonNull
  public final View line3DeviceDetail;

  /**
   * A nested binding rather than a view, built by ToolbarBinding.bind from the child with ID
   * toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDeviceChangeNetwork;

  /**
   * An ImageView despite the tv prefix, and tvDeviceDetailIcon3 is too.
   */
  @NonNull
  public final ImageView tvDeviceDetailIcon;

  @NonNull
  public final ImageView tvDeviceDetailIcon3;

  @NonNull
  public final TextView tvDeviceDetailLabel;

  @NonNull
  public final TextView tvDeviceDetailLabelName;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdName;

  private ActivityDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeviceChange, @NonNull TextView btnDeviceUnbind,
      @NonNull ImageView ivDeviceDetailLogo, @NonNull View line3DeviceDetail,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDeviceChangeNetwork,
      @NonNull ImageView tvDeviceDetailIcon, @NonNull ImageView tvDeviceDetailIcon3,
      @NonNull TextView tvDeviceDetailLabel, @NonNull TextView tvDeviceDetailLabelName,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdName) {
    this.rootView = rootView;
    this.btnDeviceChange = btnDeviceChange;
    this.btnDeviceUnbind = btnDeviceUnbind;
    this.ivDeviceDetailLogo = ivDeviceDetailLogo;
    this.line3DeviceDetail = line3DeviceDetail;
    this.toolbar = toolbar;
    this.tvDeviceChangeNetwork = tvDeviceChangeNetwork;
    this.tvDeviceDetailIcon = tvDeviceDetailIcon;
    this.tvDeviceDetailIcon3 = tvDeviceDetailIcon3;
    this.tvDeviceDetailLabel = tvDeviceDetailLabel;
    this.tvDeviceDetailLabelName = tvDeviceDetailLabelName;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdName = tvDeviceIdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to turn the root's layout_ attributes into layout
   * params with, and nothing is attached.
   */
  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the layout root, which bind needs, because
    // with true the inflater would return parent instead. When parent is given it only supplies
    // layout params at this point.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before testing the result, so a break leaves id on the first
    // missing view. For example, with tv_device_id absent, tv_device_id_name is never searched and
    // the message names tv_device_id.
    missingId: {
      id = R.id.btn_device_change;
      Button btnDeviceChange = rootView.findViewById(id);
      if (btnDeviceChange == null) {
        break missingId;
      }

      id = R.id.btn_device_unbind;
      TextView btnDeviceUnbind = rootView.findViewById(id);
      if (btnDeviceUnbind == null) {
        break missingId;
      }

      id = R.id.iv_device_detail_logo;
      ImageView ivDeviceDetailLogo = rootView.findViewById(id);
      if (ivDeviceDetailLogo == null) {
        break missingId;
      }

      id = R.id.line3_device_detail;
      View line3DeviceDetail = rootView.findViewById(id);
      if (line3DeviceDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, and any exception from ToolbarBinding.bind is
      // not caught here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tv_device_change_network;
      TextView tvDeviceChangeNetwork = rootView.findViewById(id);
      if (tvDeviceChangeNetwork == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_icon;
      ImageView tvDeviceDetailIcon = rootView.findViewById(id);
      if (tvDeviceDetailIcon == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_icon3;
      ImageView tvDeviceDetailIcon3 = rootView.findViewById(id);
      if (tvDeviceDetailIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_label;
      TextView tvDeviceDetailLabel = rootView.findViewById(id);
      if (tvDeviceDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_device_detail_label_name;
      TextView tvDeviceDetailLabelName = rootView.findViewById(id);
      if (tvDeviceDetailLabelName == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = rootView.findViewById(id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_name;
      TextView tvDeviceIdName = rootView.findViewById(id);
      if (tvDeviceIdName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked, so another root type throws ClassCastException
      // here even when every child was found.
      return new ActivityDeviceDetailBinding((ConstraintLayout) rootView, btnDeviceChange,
          btnDeviceUnbind, ivDeviceDetailLogo, line3DeviceDetail, binding_toolbar,
          tvDeviceChangeNetwork, tvDeviceDetailIcon, tvDeviceDetailIcon3, tvDeviceDetailLabel,
          tvDeviceDetailLabelName, tvDeviceId, tvDeviceIdName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
