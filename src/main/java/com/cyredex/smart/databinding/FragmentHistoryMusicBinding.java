/*
 * Wraps the fragment_history_music layout, whose root is a LoadingView containing a single
 * required RecyclerView. inflate builds the tree and calls bind. bind takes the root as the empty
 * view and looks up only the list, so only one ID can be reported missing.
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

public final class FragmentHistoryMusicBinding implements ViewBinding {
  @NonNull
  private final LoadingView rootView;

  @NonNull
  public final LoadingView fragmentHistoryMusicEmptyView;

  @NonNull
  public final RecyclerView playRvList;

  private FragmentHistoryMusicBinding(@NonNull LoadingView rootView,
      @NonNull LoadingView fragmentHistoryMusicEmptyView, @NonNull RecyclerView playRvList) {
    this.rootView = rootView;
    this.fragmentHistoryMusicEmptyView = fragmentHistoryMusicEmptyView;
    this.playRvList = playRvList;
  }

  @NonNull
  @Override
  public LoadingView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. The optional addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryMusicBinding bind(@NonNull View rootView) {
    // The empty view is the root cast to LoadingView, so this field and getRoot return the same
    // object, and it is never null-checked.
    LoadingView fragmentHistoryMusicEmptyView = (LoadingView) rootView;

    // With only one child lookup, no labelled block is needed; the check throws directly with the
    // play_rv_list resource name.
    int id = R.id.play_rv_list;
    RecyclerView playRvList = (RecyclerView) rootView.findViewById(id);
    if (playRvList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, as rootView and as the empty-view field.
    return new FragmentHistoryMusicBinding((LoadingView) rootView, fragmentHistoryMusicEmptyView,
        playRvList);
  }
}
