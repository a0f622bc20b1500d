/*
 * Gives typed access to the fragment_parent_university_menu_list layout: a LinearLayout root with
 * a LoadingView and a FeedRootRecyclerView. Both inflate methods route through bind, which checks
 * empty_view before recyclerView and throws a NullPointerException naming the first one it cannot
 * find. bind casts the root to LinearLayout, so a root of any other type fails with
 * ClassCastException.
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

public final class FragmentParentUniversityMenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  /**
   * Private, reached only from bind after both lookups succeeded.
   */
  private FragmentParentUniversityMenuListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentParentUniversityMenuListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to resolve against and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentUniversityMenuListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_parent_university_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentUniversityMenuListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup uses the exact ID R.id.recyclerView, camel case unlike empty_view, so the
      // layout must keep that spelling for bind to succeed.
      FeedRootRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentParentUniversityMenuListBinding((LinearLayout) rootView, emptyView,
          recyclerView);
    }
    // Example: if empty_view is missing, id still holds R.id.empty_view, recyclerView is never
    // looked up, and the message names empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
