/*
 * Gives typed access to a layout whose LinearLayout root also fills the llRootLayout field, plus
 * one BridgeWebView child. inflate builds the tree and calls bind. bind takes the root directly
 * and only searches for the web view, throwing a NullPointerException naming wv_bridge if it is
 * absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cyredex.smart.R;

public final class ActivityJsbridgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final BridgeWebView wvBridge;

  private ActivityJsbridgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull BridgeWebView wvBridge) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.wvBridge = wvBridge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJsbridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJsbridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, so bind sees the LinearLayout rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_jsbridge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJsbridgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup means no null check. A root that is not a LinearLayout fails at this cast with
      // ClassCastException before wv_bridge is searched.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      // The only lookup, so a break always leaves id at R.id.wv_bridge.
      id = R.id.wv_bridge;
      BridgeWebView wvBridge = rootView.findViewById(id);
      if (wvBridge == null) {
        break missingId;
      }

      return new ActivityJsbridgeBinding((LinearLayout) rootView, llRootLayout, wvBridge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
