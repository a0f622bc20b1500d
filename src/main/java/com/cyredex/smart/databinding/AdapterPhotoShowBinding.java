/*
 * Binds the adapter_photo_show layout, whose root is itself an ImageView, so no child lookup is
 * done. inflate creates the view and bind wraps it. As a result, getRoot and ivPhotoShow always
 * return the same ImageView object.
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

import java.util.Objects;

public final class AdapterPhotoShowBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPhotoShow;

  private AdapterPhotoShowBinding(@NonNull ImageView rootView, @NonNull ImageView ivPhotoShow) {
    this.rootView = rootView;
    this.ivPhotoShow = ivPhotoShow;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true then requires a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.adapter_photo_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoShowBinding bind(@NonNull View rootView) {
    // A null rootView is the only failure checked here, reported as a NullPointerException with
    // the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root is used directly as the image view. A layout whose root is not an ImageView throws
    // ClassCastException on this cast.
    ImageView ivPhotoShow = (ImageView) rootView;

    return new AdapterPhotoShowBinding((ImageView) rootView, ivPhotoShow);
  }
}
