/*
 * Binds the activity_all_course layout to typed fields: a RelativeLayout root holding a loading
 * view, a RecyclerView and an included toolbar. Both inflate overloads end in bind. bind looks up
 * the three ids in order, wraps the toolbar view in ToolbarBinding, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityAllCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Wraps the included view with id toolbar as a binding object instead of referencing the view
   * directly.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityAllCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView emptyView, @NonNull RecyclerView rvContent,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done by addView below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only once its view is known to exist, and it is the last lookup, so
      // no later check can discard the wrapper.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // Runs only after all three lookups succeed. rootView must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityAllCourseBinding((RelativeLayout) rootView, emptyView, rvContent,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
