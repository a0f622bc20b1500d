/*
 * Wraps an inflated adapter_parent_university_type_other layout with direct references to its
 * LinearLayout root and four children: a title TextView, an ImageView, a RecyclerView and a
 * RelativeLayout container. The inflate overloads create the tree and pass it to bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Once built, the instance only returns the views it captured.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterParentUniversityTypeOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTypeTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RelativeLayout viewMore;

  private AdapterParentUniversityTypeOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTypeTitle, @NonNull ImageView ivMore,
      @NonNull RecyclerView rvContent, @NonNull RelativeLayout viewMore) {
    this.rootView = rootView;
    this.itemTypeTitle = itemTypeTitle;
    this.ivMore = ivMore;
    this.rvContent = rvContent;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterParentUniversityTypeOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParentUniversityTypeOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent, if given, supplies layout params, and
    // attachment happens only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_parent_university_type_other, parent, false);
    // addView is called on parent, so attachToParent true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParentUniversityTypeOtherBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The first null in this chain decides the reported id. With item_type_title and iv_more
      // found but rv_content missing, id stays R.id.rv_content and view_more is not looked up.
      id = R.id.item_type_title;
      TextView itemTypeTitle = rootView.findViewById(id);
      if (itemTypeTitle == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.view_more;
      RelativeLayout viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a root of another type throws ClassCastException here.
      return new AdapterParentUniversityTypeOtherBinding((LinearLayout) rootView, itemTypeTitle,
          ivMore, rvContent, viewMore);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
