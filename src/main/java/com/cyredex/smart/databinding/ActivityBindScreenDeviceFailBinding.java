/*
 * Provides typed fields for the activity_bind_screen_device_fail layout: back and retry buttons, a
 * logo image and an included toolbar under a ConstraintLayout root. Both inflate overloads inflate
 * without attaching and optionally add the root to the given parent. They then call bind, which
 * checks four ids in order and throws a NullPointerException naming the first missing one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityBindScreenDeviceFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBindFailBack;

  @NonNull
  public final Button btnBindFailRetry;

  @NonNull
  public final ImageView ivBindFailLogo;

  /**
   * Wraps the included toolbar view. bind builds it after the three direct views are found.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityBindScreenDeviceFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindFailBack, @NonNull Button btnBindFailRetry,
      @NonNull ImageView ivBindFailLogo, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnBindFailBack = btnBindFailBack;
    this.btnBindFailRetry = btnBindFailRetry;
    this.ivBindFailLogo = ivBindFailLogo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindScreenDeviceFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindScreenDeviceFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root take layout parameters from parent
    // without being added twice.
    View root = inflater.inflate(R.layout.activity_bind_screen_device_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindScreenDeviceFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block knows which
    // view was missing. For example, if btn_bind_fail_back is found but btn_bind_fail_retry is
    // not, the message names btn_bind_fail_retry.
    missingId: {
      id = R.id.btn_bind_fail_back;
      Button btnBindFailBack = rootView.findViewById(id);
      if (btnBindFailBack == null) {
        break missingId;
      }

      id = R.id.btn_bind_fail_retry;
      Button btnBindFailRetry = rootView.findViewById(id);
      if (btnBindFailRetry == null) {
        break missingId;
      }

      id = R.id.iv_bind_fail_logo;
      ImageView ivBindFailLogo = rootView.findViewById(id);
      if (ivBindFailLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // All four views exist at this point. A root that is not a ConstraintLayout fails the cast
      // with ClassCastException.
      return new ActivityBindScreenDeviceFailBinding((ConstraintLayout) rootView, btnBindFailBack,
          btnBindFailRetry, ivBindFailLogo, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
