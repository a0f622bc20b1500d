/*
 * Binds the error_view layout: a RelativeLayout root with a nested RelativeLayout, an ImageView, a
 * GifImageView and a TextView. Its four fields share names with four in the error_no_net_view
 * binding, but the two classes share no code and each inflates its own layout. bind resolves the
 * four ids in order and throws on the first one not found.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the iv prefix this is a RelativeLayout, and code treating it as an ImageView will not
   * compile.
   */
  @NonNull
  public final RelativeLayout ivErrorView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final GifImageView ivSearchLoading;

  @NonNull
  public final TextView tvTitle;

  private ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ivErrorView,
      @NonNull ImageView ivIcon, @NonNull GifImageView ivSearchLoading,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivErrorView = ivErrorView;
    this.ivIcon = ivIcon;
    this.ivSearchLoading = ivSearchLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked last, so its absence is reported only after the three earlier lookups
    // succeed.
    missingId: {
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

      // Reached only after all four lookups succeed. The cast requires a RelativeLayout top
      // element.
      return new ErrorViewBinding((RelativeLayout) rootView, ivErrorView, ivIcon, ivSearchLoading,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
