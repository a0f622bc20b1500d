/*
 * Wraps the album-result layout so callers get typed references to its loading view, GIF view and
 * list without repeating lookups. Both inflate overloads inflate the layout and pass the root to
 * bind, which finds each child by id and builds the instance. bind can also be called directly on
 * a view already inflated from this layout. A missing child stops construction with an exception
 * naming its resource id, so a returned binding never holds a null view.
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

public final class FragmentAlbumResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final GifImageView ivSearchLoading;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Private, so bind is the only way to get an instance, and only after all three children were
   * found.
   */
  private FragmentAlbumResultBinding(@NonNull FrameLayout rootView,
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
  public static FragmentAlbumResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without attaching the
    // view; attaching happens below instead. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_album_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any break leaves this block with id holding the lookup that failed and skips the return,
    // falling through to the error.
    missingId: {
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

      // Throws ClassCastException rather than the missing-view error if the root is not a
      // FrameLayout.
      return new FragmentAlbumResultBinding((FrameLayout) rootView, emptyView, ivSearchLoading,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
