/*
 * Binds a layout whose root is a single ImageView and exposes that view both as the root and as
 * ivAlbum. inflate passes the inflated root straight to bind, which checks and casts it without
 * any ID lookup.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemListenHeadPicBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivAlbum;

  private ItemListenHeadPicBinding(@NonNull ImageView rootView, @NonNull ImageView ivAlbum) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListenHeadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListenHeadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent makes the code below
    // dereference parent, so it must be non-null.
    View root = inflater.inflate(R.layout.item_listen_head_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListenHeadPicBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the ID lookups other bindings use. It is the only
    // NullPointerException this bind throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivAlbum is the root itself, so both fields point to one object and no missing-ID path
    // exists. A root that is not an ImageView throws ClassCastException.
    ImageView iv_album = (ImageView) rootView;

    return new ItemListenHeadPicBinding((ImageView) rootView, iv_album);
  }
}
