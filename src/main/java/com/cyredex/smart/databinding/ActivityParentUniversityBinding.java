/*
 * Binds the activity_parent_university layout to typed fields: a LinearLayout root holding a
 * LoadingView, a FeedRootRecyclerView and an included toolbar. Both inflate methods end in bind.
 * bind looks each view up by id in the order empty_view, rv_content, toolbar, and binds the
 * toolbar view into a ToolbarBinding. It throws a NullPointerException naming the first id it
 * could not find.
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

public final class ActivityParentUniversityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final FeedRootRecyclerView rvContent;

  /**
   * Holds the toolbar's own binding rather than its root view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityParentUniversityBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView emptyView, @NonNull FeedRootRecyclerView rvContent,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvContent = rvContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentUniversityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentUniversityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; if attachToParent is true and parent is null, the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_parent_university, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentUniversityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // Only reached once empty_view was found, so a layout missing both views reports empty_view.
      id = R.id.rv_content;
      FeedRootRecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // Found as a plain View and passed to ToolbarBinding.bind only after the null check.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all lookups have succeeded.
      return new ActivityParentUniversityBinding((LinearLayout) rootView, emptyView, rvContent,
          binding_toolbar);
    }
    // id is the last value assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
