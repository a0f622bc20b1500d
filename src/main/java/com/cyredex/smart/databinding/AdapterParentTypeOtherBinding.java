/*
 * Binds the layout adapter_parent_type_other, a RelativeLayout root with an image and a title
 * found by ID. The root is also exposed as a second public field. bind returns a binding only when
 * both lookups succeed; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterParentTypeOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view at img_content must be a QMUIRadiusImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView imgContent;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvTitle;

  private AdapterParentTypeOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imgContent, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.rlRootLayout = rlRootLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParentTypeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParentTypeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned binding always wraps the inflated
    // root, never the parent.
    View root = inflater.inflate(R.layout.adapter_parent_type_other, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParentTypeOtherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img_content;
      QMUIRadiusImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // This reuses the root instead of looking it up, so it cannot fail and needs no break.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The same cast object fills both rootView and
      // rlRootLayout.
      return new AdapterParentTypeOtherBinding((RelativeLayout) rootView, imgContent, rlRootLayout,
          tvTitle);
    }
    // If both views are missing, id is R.id.img_content, because that lookup runs first. If only
    // tv_title is missing, id is R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
