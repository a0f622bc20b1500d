/*
 * Wraps the inflated default card item layout with a ConstraintLayout root and exposes four
 * required children plus the root again as llRootLayout. inflate inflates the layout and passes
 * its root to bind, which looks each child up by ID in order. bind then either builds the binding
 * through the private constructor or throws NullPointerException naming the first missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemMainAdultAdapterDefaultCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView ivImg;

  /**
   * Same object as rootView; bind casts the root rather than finding it by ID.
   */
  @NonNull
  public final ConstraintLayout llRootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMark;

  private ItemMainAdultAdapterDefaultCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView ivImg, @NonNull ConstraintLayout llRootLayout,
      @NonNull TextView title, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.content = content;
    this.ivImg = ivImg;
    this.llRootLayout = llRootLayout;
    this.title = title;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultAdapterDefaultCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultAdapterDefaultCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root bind expects. A
    // true attachToParent makes the code below dereference parent.
    View root = inflater.inflate(R.layout.item_main_adult_adapter_default_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultAdapterDefaultCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // id is set before every lookup. If content and tv_mark are both missing, only content is
      // reported, because the block is left at the first failure.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // This cast does not touch id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before title and tv_mark are checked.
      ConstraintLayout llRootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      // Reached only after all four lookups found a view; rootView is cast again for the root
      // field.
      return new ItemMainAdultAdapterDefaultCommonBinding((ConstraintLayout) rootView, content,
          ivImg, llRootLayout, title, tvMark);
    }
    // Reached only through a break, with id holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
