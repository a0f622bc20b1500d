/*
 * Binds the error_no_net_view layout: a RelativeLayout root whose bound children are three more
 * RelativeLayouts, two ImageViews, a GifImageView and a TextView. The inflate overloads feed bind,
 * which walks the seven ids in order and builds the binding only when each is found. The first
 * missing id ends the walk with a NullPointerException that names it. Because each lookup is
 * assigned to a typed local, an element of a different class shows up as a ClassCastException in
 * bind.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import pl.droidsonroids.gif.GifImageView;

public final class ErrorNoNetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a RelativeLayout, not a Button. The element under btn_refresh must be that class
   * or a subclass.
   */
  @NonNull
  public final RelativeLayout btnRefresh;

  @NonNull
  public final RelativeLayout ivErrorView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Typed as GifImageView, so the layout's iv_search_loading element must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final GifImageView ivSearchLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewRefresh;

  private ErrorNoNetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnRefresh, @NonNull RelativeLayout ivErrorView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRefresh,
      @NonNull GifImageView ivSearchLoading, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewRefresh) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivErrorView = ivErrorView;
    this.ivIcon = ivIcon;
    this.ivRefresh = ivRefresh;
    this.ivSearchLoading = ivSearchLoading;
    this.tvTitle = tvTitle;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorNoNetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorNoNetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot false keeps the returned view as the layout's own root, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.error_no_net_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorNoNetViewBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in field order. For example, if btn_refresh resolves but iv_error_view does
    // not, the message names iv_error_view and iv_icon onward are never searched.
    missingId: {
      id = R.id.btn_refresh;
      RelativeLayout btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_error_view;
      RelativeLayout ivErrorView = rootView.findViewById(id);
      if (ivErrorView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_search_loading;
      GifImageView ivSearchLoading = rootView.findViewById(id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      RelativeLayout viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }

      return new ErrorNoNetViewBinding((RelativeLayout) rootView, btnRefresh, ivErrorView, ivIcon,
          ivRefresh, ivSearchLoading, tvTitle, viewRefresh);
    }
    // Converts the failing int id back to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
