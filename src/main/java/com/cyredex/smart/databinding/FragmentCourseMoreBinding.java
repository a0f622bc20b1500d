/*
 * Binds the course-more layout, whose root view is itself a LoadingView wrapping a content list.
 * bind takes the root as the loading view and looks up only the list by id. If the list is
 * missing, it throws naming that id. The loading view and the root are one object exposed under
 * two names.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class FragmentCourseMoreBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * rootView and loadingView receive the same object from bind.
   */
  private FragmentCourseMoreBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_course_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseMoreBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast, not searched for, so it can never be reported missing. A root of another
      // type throws ClassCastException here instead.
      LoadingView loadingView = (LoadingView) rootView;

      // The only lookup that can fail, so id is always assigned whenever the block breaks.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      return new FragmentCourseMoreBinding((LoadingView) rootView, loadingView, rvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
