/*
 * Binds the layout adapter_parent_type_other_album. bind finds three children of the
 * RelativeLayout root by ID, also exposes the root under a second field, and then builds the
 * binding. The lookups run in the order play icon, content text, index text. The first one that is
 * absent ends binding with a NullPointerException naming its resource.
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

public final class AdapterParentTypeOtherAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  /**
   * rlRootLayout and the private rootView hold the same object, because both are filled from the
   * one root passed to bind.
   */
  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIndex;

  private AdapterParentTypeOtherAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlay, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvContent, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.rlRootLayout = rlRootLayout;
    this.tvContent = tvContent;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParentTypeOtherAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParentTypeOtherAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done below, so the inflated root is
    // bound even when a parent is given.
    View root = inflater.inflate(R.layout.adapter_parent_type_other_album, parent, false);
    if (attachToParent) {
      // This throws for a null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParentTypeOtherAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // This step sits between lookups but performs none, so id stays at R.id.iv_play here. The
      // next lookup overwrites id before any break can use it.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new AdapterParentTypeOtherAlbumBinding((RelativeLayout) rootView, ivPlay, rlRootLayout,
          tvContent, tvIndex);
    }
    // id names the failed lookup. For example, if only tv_index is missing, the message carries
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
