/*
 * Binds a layout whose LinearLayout root contains a LoadingView and a FeedRootRecyclerView.
 * inflate builds the tree and bind finds the two children by ID, throwing a NullPointerException
 * that names the first one missing.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.FeedRootRecyclerView;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityMainAdultMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  private ActivityMainAdultMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView emptyView, @NonNull FeedRootRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAdultMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAdultMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. addView below attaches
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main_adult_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAdultMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the missing view's ID. For example,
      // with empty_view present and recyclerView absent, the message names recyclerView.
      id = R.id.empty_view;
      LoadingView emptyView = (LoadingView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FeedRootRecyclerView recyclerView = (FeedRootRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast of the root runs only after both lookups succeed.
      return new ActivityMainAdultMoreBinding((LinearLayout) rootView, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
