/*
 * Gives typed access to the empty view, the GIF loading view and the RecyclerView of the
 * fragment_multiple_result layout under a FrameLayout root. The inflate overloads hand the
 * inflated root to bind, which requires all three ids before it calls the private constructor and
 * otherwise throws naming the first missing one.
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

import pl.droidsonroids.gif.GifImageView;

public final class FragmentMultipleResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  /**
   * The loading view is typed as the GIF library's GifImageView, so callers can reach its
   * GIF-specific methods without a cast.
   */
  @NonNull
  public final GifImageView ivSearchLoading;

  @NonNull
  public final RecyclerView recycle;

  private FragmentMultipleResultBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView emptyView, @NonNull GifImageView ivSearchLoading,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivSearchLoading = ivSearchLoading;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params come from a ViewGroup for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_multiple_result, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the exception name the exact view that failed, for
      // example R.id.recycle when only the list is absent.
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_search_loading;
      GifImageView ivSearchLoading = rootView.findViewById(id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException even
      // though all children were found.
      return new FragmentMultipleResultBinding((FrameLayout) rootView, emptyView, ivSearchLoading,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
