/*
 * Binds the course search-result layout: a loading view and a SmartRecyclerView under a
 * FrameLayout root. Both inflate overloads end in bind. bind finds the two children by id and
 * builds the binding, or throws with the resource name of the first one not found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;
import com.cyredex.smart.view.widget.recycler.SmartRecyclerView;

public final class FragmentCourseSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final SmartRecyclerView recycle;

  /**
   * Private; only bind creates instances, and only once both children exist.
   */
  private FragmentCourseSearchResultBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView emptyView, @NonNull SmartRecyclerView recycle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The loading view is looked up before the list, so it is the one named when both are missing.
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycle;
      // The view with this id must be a SmartRecyclerView; the assignment casts the found view to
      // that type.
      SmartRecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentCourseSearchResultBinding((FrameLayout) rootView, emptyView, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
