/*
 * Binds the layout adapter_parent_university_type_album: a LinearLayout root containing a nested
 * LinearLayout, a RecyclerView and a title TextView, each found by ID in bind. The binding is
 * built only after all three lookups succeed. The first failure raises a NullPointerException
 * naming the missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterParentUniversityTypeAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListenToAllLayout;

  /**
   * This field is only located here. No adapter or layout manager is set on it by this class, so
   * the caller must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final TextView tvLeftTitle;

  private AdapterParentUniversityTypeAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListenToAllLayout, @NonNull RecyclerView rvAlbum,
      @NonNull TextView tvLeftTitle) {
    this.rootView = rootView;
    this.llListenToAllLayout = llListenToAllLayout;
    this.rvAlbum = rvAlbum;
    this.tvLeftTitle = tvLeftTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParentUniversityTypeAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParentUniversityTypeAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so the inflated root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.adapter_parent_university_type_album, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParentUniversityTypeAlbumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_listen_to_all_layout;
      LinearLayout llListenToAllLayout = rootView.findViewById(id);
      if (llListenToAllLayout == null) {
        break missingId;
      }

      id = R.id.rv_album;
      // The view at rv_album must be a RecyclerView or a subclass, or this assignment throws
      // ClassCastException.
      RecyclerView rvAlbum = rootView.findViewById(id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different root type throws here even after all lookups
      // pass.
      return new AdapterParentUniversityTypeAlbumBinding((LinearLayout) rootView,
          llListenToAllLayout, rvAlbum, tvLeftTitle);
    }
    // id holds the ID that failed. For example, if ll_listen_to_all_layout is present but rv_album
    // is not, id is R.id.rv_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
