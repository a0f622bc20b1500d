/*
 * Wraps a layout whose root is itself a SmartWebView, so getRoot and the webView field return that
 * single view and bind does no child lookup.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.webview.SmartWebView;

public final class FragmentWebviewBinding implements ViewBinding {

  @NonNull

  private final SmartWebView rootView;

  @NonNull

  public final SmartWebView webView;

  private FragmentWebviewBinding(@NonNull SmartWebView rootView, @NonNull SmartWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public SmartWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding holding null views would be
    // built; here it fails at once with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SmartWebView.
    SmartWebView webView = (SmartWebView) rootView;

    return new FragmentWebviewBinding((SmartWebView) rootView, webView);
  }
}
