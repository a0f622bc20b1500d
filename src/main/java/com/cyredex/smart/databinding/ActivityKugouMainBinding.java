/*
 * Binds the views of one activity layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds each required child by ID, casts it, and wraps the included toolbar
 * in its own ToolbarBinding. Callers get either a fully filled binding or a NullPointerException
 * naming the first missing view.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityKugouMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityKugouMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull LoadingView loadingView,
      @NonNull RecyclerView rvContent, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.loadingView = loadingView;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKugouMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKugouMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kugou_main, parent, false);
    // Attaching happens here rather than in the inflater call, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKugouMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      // The root doubles as activityMain, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the views inside the included toolbar.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityKugouMainBinding((LinearLayout) rootView, activityMain, loadingView,
          rvContent, binding_toolbar);
    }
    // Lookups run in order, so only the first missing ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
