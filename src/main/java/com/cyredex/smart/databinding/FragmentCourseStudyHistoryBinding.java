/*
 * Binds the study-history layout, whose root is a LoadingView containing the history list. bind
 * finds the list by id first, then reuses the root as the loading view. It throws with the list's
 * resource name if the list is absent. rootView and loadingView end up as the same object.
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

public final class FragmentCourseStudyHistoryBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final RecyclerView fragmentCourseStudyHistoryList;

  @NonNull
  public final LoadingView loadingView;

  /**
   * bind passes the same LoadingView as both rootView and loadingView.
   */
  private FragmentCourseStudyHistoryBinding(@NonNull LoadingView rootView,
      @NonNull RecyclerView fragmentCourseStudyHistoryList, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.fragmentCourseStudyHistoryList = fragmentCourseStudyHistoryList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_course_study_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseStudyHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The only lookup by id, so the error path can only ever name this list.
      id = R.id.fragment_course_study_history_list;
      RecyclerView fragmentCourseStudyHistoryList = rootView.findViewById(id);
      if (fragmentCourseStudyHistoryList == null) {
        break missingId;
      }

      // Runs after the list lookup, so a root of the wrong type throws ClassCastException only
      // once the list has been found.
      LoadingView loadingView = (LoadingView) rootView;

      return new FragmentCourseStudyHistoryBinding((LoadingView) rootView,
          fragmentCourseStudyHistoryList, loadingView);
    }
    // Reached only when the list is missing; id then holds the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
