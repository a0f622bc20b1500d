/*
 * Holds the SurfaceView and ViewfinderView of activity_wallet_qr, both required. inflate creates
 * the tree and passes it to bind. bind looks up the SurfaceView first and the ViewfinderView
 * second, and throws naming the first one not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bradenia.ai.ds_platform.qr.view.ViewfinderView;
import com.cyredex.smart.R;

public final class ActivityWalletQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView actWalletQrPreviewView;

  /**
   * The ViewfinderView type is imported from a separate qr package; the lookup needs a view of
   * that class or a subclass under this ID.
   */
  @NonNull
  public final ViewfinderView actWalletQrPreviewViewfinder;

  private ActivityWalletQrBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView actWalletQrPreviewView,
      @NonNull ViewfinderView actWalletQrPreviewViewfinder) {
    this.rootView = rootView;
    this.actWalletQrPreviewView = actWalletQrPreviewView;
    this.actWalletQrPreviewViewfinder = actWalletQrPreviewViewfinder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletQrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching waits for addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.act_wallet_qr_preview_view;
      SurfaceView actWalletQrPreviewView = rootView.findViewById(id);
      if (actWalletQrPreviewView == null) {
        break missingId;
      }

      id = R.id.act_wallet_qr_preview_viewfinder;
      ViewfinderView actWalletQrPreviewViewfinder = rootView.findViewById(id);
      if (actWalletQrPreviewViewfinder == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityWalletQrBinding((LinearLayout) rootView, actWalletQrPreviewView,
          actWalletQrPreviewViewfinder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
