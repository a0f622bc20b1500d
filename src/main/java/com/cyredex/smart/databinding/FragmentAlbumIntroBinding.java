/*
 * Wraps the fragment_album_intro layout, whose only bound view is its NestedScrollWebView root, so
 * no child lookups are needed. bind casts the given view once and stores it in both rootView and
 * webView.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.webview.NestedScrollWebView;

public final class FragmentAlbumIntroBinding implements ViewBinding {
  @NonNull
  private final NestedScrollWebView rootView;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentAlbumIntroBinding(@NonNull NestedScrollWebView rootView,
      @NonNull NestedScrollWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public NestedScrollWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_album_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumIntroBinding bind(@NonNull View rootView) {
    // No findViewById call is made, so this explicit check is what turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a NestedScrollWebView. On success, webView and
    // getRoot() return the same object.
    NestedScrollWebView webView = (NestedScrollWebView) rootView;

    return new FragmentAlbumIntroBinding((NestedScrollWebView) rootView, webView);
  }
}
