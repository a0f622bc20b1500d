/*
 * Holds typed references to the ten child views of R.layout.layout_loading_view under its
 * RelativeLayout root. These are a progress indicator, two groups each with an image, a text and a
 * LinearLayout, a refresh text, a button and an inner body layout. Callers get an instance through
 * inflate, which inflates the layout and calls bind, or through bind on a tree that is already
 * inflated. bind resolves each child by ID one after another and stops at the first absent view,
 * throwing an exception that names it. All fields are final and set once in the private
 * constructor.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final ImageView imgNoCourse;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final LinearLayout llNoCourse;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView tvNoCourse;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRefresh;

  private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout body, @NonNull Button btnGo, @NonNull ImageView imgNoCourse,
      @NonNull ImageView imgNoData, @NonNull LinearLayout llNoCourse, @NonNull LinearLayout llNoData,
      @NonNull ProgressBar loading, @NonNull TextView tvNoCourse, @NonNull TextView tvNoData,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.body = body;
    this.btnGo = btnGo;
    this.imgNoCourse = imgNoCourse;
    this.imgNoData = imgNoData;
    this.llNoCourse = llNoCourse;
    this.llNoData = llNoData;
    this.loading = loading;
    this.tvNoCourse = tvNoCourse;
    this.tvNoData = tvNoData;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflation from attaching, so the parent only supplies layout params.
    // addView below does the attaching, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a check breaks out of this block it still
    // holds the ID that failed. For example, if ll_no_data is missing, body through ll_no_course
    // have been found, id holds R.id.ll_no_data, and the four later lookups are never made.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.img_no_course;
      ImageView imgNoCourse = rootView.findViewById(id);
      if (imgNoCourse == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = rootView.findViewById(id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_course;
      LinearLayout llNoCourse = rootView.findViewById(id);
      if (llNoCourse == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.loading;
      // The loading view is bound as a ProgressBar. findViewById returns a generic type, so a view
      // with this ID of another class fails with ClassCastException at this assignment rather than
      // returning null.
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_no_course;
      TextView tvNoCourse = rootView.findViewById(id);
      if (tvNoCourse == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; body is a separate RelativeLayout found inside it.
      return new LayoutLoadingViewBinding((RelativeLayout) rootView, body, btnGo, imgNoCourse,
          imgNoData, llNoCourse, llNoData, loading, tvNoCourse, tvNoData, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
