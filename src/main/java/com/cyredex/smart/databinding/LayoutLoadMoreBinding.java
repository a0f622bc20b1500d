/*
 * Gives typed access to the views of R.layout.layout_load_more: the root LinearLayout, a
 * CircleProgressView and a TextView. inflate builds the tree and passes its root to bind. bind
 * resolves the two children by ID and throws on the first one missing.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.CircleProgressView;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout footLoadLayout;

  @NonNull
  public final CircleProgressView loadPro;

  @NonNull
  public final TextView loadTv;

  private LayoutLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footLoadLayout, @NonNull CircleProgressView loadPro,
      @NonNull TextView loadTv) {
    this.rootView = rootView;
    this.footLoadLayout = footLoadLayout;
    this.loadPro = loadPro;
    this.loadTv = loadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so only the parent's layout params apply. addView
    // attaches it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is footLoadLayout, so it needs no ID check. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout footLoadLayout = (LinearLayout) rootView;

      id = R.id.load_pro;
      CircleProgressView loadPro = rootView.findViewById(id);
      if (loadPro == null) {
        break missingId;
      }

      id = R.id.load_tv;
      TextView loadTv = rootView.findViewById(id);
      if (loadTv == null) {
        break missingId;
      }

      return new LayoutLoadMoreBinding((LinearLayout) rootView, footLoadLayout, loadPro, loadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
