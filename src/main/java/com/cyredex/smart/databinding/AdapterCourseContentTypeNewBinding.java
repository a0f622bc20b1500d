/*
 * Binds the adapter_course_content_type_new layout to typed fields for a title text, a more icon,
 * a content RecyclerView and a more container. Both inflate overloads end in bind, which searches
 * the four children by id in a fixed order. bind builds an instance only when all four are
 * present; otherwise it throws with the first missing id's resource name. All fields are final and
 * set once.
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

public final class AdapterCourseContentTypeNewBinding implements ViewBinding {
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

  private AdapterCourseContentTypeNewBinding(@NonNull LinearLayout rootView,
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
  public static AdapterCourseContentTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseContentTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachToRoot is false; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.adapter_course_content_type_new, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseContentTypeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each search; e.g. when iv_more is missing, the break leaves id =
    // R.id.iv_more, and rv_content and view_more are never looked up.
    missingId: {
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

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new AdapterCourseContentTypeNewBinding((LinearLayout) rootView, itemTypeTitle, ivMore,
          rvContent, viewMore);
    }
    // Builds the exception message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
