/*
 * Exposes typed references to the views of the adapter_course_child_grid layout, and also
 * publishes the root as rlRootLayout. inflate delegates to bind, which looks up five required
 * children by id in a fixed order. It returns a new instance when all are found and otherwise
 * throws with the resource name of the first absent id. The fields are final and set only in the
 * private constructor.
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

public final class AdapterCourseChildGridBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView imgContent;

  @NonNull
  public final RelativeLayout rlRootLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvTitle;

  private AdapterCourseChildGridBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView imgContent, @NonNull RelativeLayout rlRootLayout,
      @NonNull TextView tvContent, @NonNull TextView tvPrice, @NonNull TextView tvPriceDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.rlRootLayout = rlRootLayout;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
    this.tvPriceDesc = tvPriceDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseChildGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseChildGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.adapter_course_child_grid, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseChildGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so breaking out reports the view that failed; e.g. a
    // missing tv_price leaves id at R.id.tv_price, and tv_price_desc and tv_title are never
    // searched.
    missingId: {
      id = R.id.img_content;
      QMUIRadiusImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // The cast runs before tv_content is searched, so a root that is not a RelativeLayout throws
      // ClassCastException here, even when a later view is also missing.
      RelativeLayout rlRootLayout = (RelativeLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = rootView.findViewById(id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterCourseChildGridBinding((RelativeLayout) rootView, imgContent, rlRootLayout,
          tvContent, tvPrice, tvPriceDesc, tvTitle);
    }
    // Converts the failing id into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
