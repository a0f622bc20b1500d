/*
 * Holds the two views of the fragment_parenting_wiki_sort_list layout, a LoadingView and a plain
 * RecyclerView under a FrameLayout root. Both inflate methods end in bind, which checks
 * empty_view, then recyclerView, and throws a NullPointerException with the resource name of the
 * first missing one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class FragmentParentingWikiSortListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores references only; bind is the sole caller and has already checked both for null.
   */
  private FragmentParentingWikiSortListBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentingWikiSortListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentingWikiSortListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets parent-based layout params;
    // addView below attaches it only on request and needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_parenting_wiki_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentingWikiSortListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout root is changed to another
      // type without updating this class.
      return new FragmentParentingWikiSortListBinding((FrameLayout) rootView, emptyView,
          recyclerView);
    }
    // Example: with empty_view present and recyclerView absent, id was last set to
    // R.id.recyclerView, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
