/*
 * Binds the layout adapter_main_gallery: a RelativeLayout root holding one image view found by ID.
 * bind needs only that one lookup to succeed, because the second field is the root itself and
 * cannot be missing.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterMainGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivwIcon;

  @NonNull
  public final RelativeLayout rlayoutRoot;

  private AdapterMainGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView ivwIcon, @NonNull RelativeLayout rlayoutRoot) {
    this.rootView = rootView;
    this.ivwIcon = ivwIcon;
    this.rlayoutRoot = rlayoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; any attaching is done by the lines below, so the
    // root is what gets bound.
    View root = inflater.inflate(R.layout.adapter_main_gallery, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ivw_icon;
      QMUIRadiusImageView ivwIcon = rootView.findViewById(id);
      if (ivwIcon == null) {
        break missingId;
      }

      // rlayoutRoot is the root cast, not a lookup, so it is the same object that getRoot returns
      // and needs no null check. The root's own ID is never checked.
      RelativeLayout rlayoutRoot = (RelativeLayout) rootView;

      return new AdapterMainGalleryBinding((RelativeLayout) rootView, ivwIcon, rlayoutRoot);
    }
    // Only ivw_icon can be named here, since it is the single lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
