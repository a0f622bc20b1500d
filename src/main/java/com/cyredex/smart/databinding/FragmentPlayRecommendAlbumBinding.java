/*
 * Binds fragment_play_recommend_album, whose LoadingView root holds a single RecyclerView. inflate
 * passes the new tree to bind, which checks that one child and returns a holder in which getRoot()
 * and loadingView are the same object.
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

public final class FragmentPlayRecommendAlbumBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final RecyclerView playRvList;

  @NonNull
  public final LoadingView loadingView;

  private FragmentPlayRecommendAlbumBinding(@NonNull LoadingView rootView,
      @NonNull RecyclerView playRvList, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.playRvList = playRvList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayRecommendAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayRecommendAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. parent must be non-null whenever attachToParent is true, because attaching is done by
    // hand.
    View root = inflater.inflate(R.layout.fragment_play_recommend_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayRecommendAlbumBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // before play_rv_list is checked.
    LoadingView loadingView = (LoadingView) rootView;

    int id;
    missingId: {
      id = R.id.play_rv_list;
      RecyclerView playRvList = (RecyclerView) rootView.findViewById(id);
      if (playRvList == null) {
        break missingId;
      }

      return new FragmentPlayRecommendAlbumBinding((LoadingView) rootView, playRvList, loadingView);
    }
    // This line is reached only when play_rv_list is absent, because id holds that single ID and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
