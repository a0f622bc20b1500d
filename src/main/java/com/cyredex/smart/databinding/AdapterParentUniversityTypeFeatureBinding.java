/*
 * Holds typed references to the views of an inflated adapter_parent_university_type_feature
 * layout: its LinearLayout root plus a title TextView, an ImageView, a RecyclerView and a
 * RelativeLayout. Both inflate overloads end in bind. bind looks up each child by id and builds
 * the instance only when all four are found; otherwise it throws. Callers then read the public
 * final fields instead of repeating findViewById on every use.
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

public final class AdapterParentUniversityTypeFeatureBinding implements ViewBinding {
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

  private AdapterParentUniversityTypeFeatureBinding(@NonNull LinearLayout rootView,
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
  public static AdapterParentUniversityTypeFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterParentUniversityTypeFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params. Any
    // attaching is done by the addView below, which keeps the inflated root, not the parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.adapter_parent_university_type_feature, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterParentUniversityTypeFeatureBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so id keeps that view's id. For
      // example, if the title is present and iv_more is absent, the break leaves id equal to
      // R.id.iv_more and rv_content and view_more are never searched.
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

      // The cast needs the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new AdapterParentUniversityTypeFeatureBinding((LinearLayout) rootView, itemTypeTitle,
          ivMore, rvContent, viewMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
