/*
 * Binds the kugou_music_list_fragment layout, whose root is itself a LoadingView containing a
 * RecyclerView. bind finds only the RecyclerView by id; the loadingView field is filled from the
 * root, so getRoot and loadingView return the same object. A missing list id throws with that id's
 * resource name.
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

public final class KugouMusicListFragmentBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final RecyclerView kugouMusicListFragmentRecyclerview;

  @NonNull
  public final LoadingView loadingView;

  private KugouMusicListFragmentBinding(@NonNull LoadingView rootView,
      @NonNull RecyclerView kugouMusicListFragmentRecyclerview, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.kugouMusicListFragmentRecyclerview = kugouMusicListFragmentRecyclerview;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static KugouMusicListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KugouMusicListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LoadingView root comes back from inflate and can be cast in
    // bind. The view is attached afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.kugou_music_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KugouMusicListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kugou_music_list_fragment_recyclerview;
      RecyclerView kugouMusicListFragmentRecyclerview = rootView.findViewById(id);
      if (kugouMusicListFragmentRecyclerview == null) {
        break missingId;
      }

      // The root view itself is the loading view.
      LoadingView loadingView = (LoadingView) rootView;
      // The root field and loadingView receive the same cast view, so code may use either. A root
      // of any other type throws ClassCastException at the cast above.
      return new KugouMusicListFragmentBinding((LoadingView) rootView,
          kugouMusicListFragmentRecyclerview, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
