/*
 * Binds the video-history layout, whose root is a LoadingView containing the history list. bind
 * resolves the list by id and reuses the root itself as the loading view, so rootView and
 * loadingView are one object. A missing list ends in an exception carrying its resource name.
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

public final class FragmentCourseVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final RecyclerView fragmentCourseVideoHistoryList;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Receives the root twice from bind: once as rootView and once as loadingView.
   */
  private FragmentCourseVideoHistoryBinding(@NonNull LoadingView rootView,
      @NonNull RecyclerView fragmentCourseVideoHistoryList, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.fragmentCourseVideoHistoryList = fragmentCourseVideoHistoryList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_course_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseVideoHistoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The only child found by id, so it is the only view that can be reported missing.
      id = R.id.fragment_course_video_history_list;
      RecyclerView fragmentCourseVideoHistoryList = rootView.findViewById(id);
      if (fragmentCourseVideoHistoryList == null) {
        break missingId;
      }

      // Cast, not looked up: this cannot fail as a missing view, but a root that is not a
      // LoadingView throws ClassCastException.
      LoadingView loadingView = (LoadingView) rootView;

      return new FragmentCourseVideoHistoryBinding((LoadingView) rootView,
          fragmentCourseVideoHistoryList, loadingView);
    }
    // Only reached when the list lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
