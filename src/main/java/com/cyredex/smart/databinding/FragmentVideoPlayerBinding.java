/*
 * Holds the video player layout: a FrameLayout root and one AliVideoPlayerView found by id.
 * inflate builds the tree and passes it to bind, which throws a NullPointerException naming the id
 * when the player view is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.media.AliVideoPlayerView;

public final class FragmentVideoPlayerBinding implements ViewBinding {

  @NonNull

  private final FrameLayout rootView;

  /**
   * Looked up by the id ali_player2 anywhere under the root.
   */
  @NonNull

  public final AliVideoPlayerView aliPlayer2;

  @NonNull

  public final FrameLayout fragmentVideoPlayerRoot;

  private FragmentVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull AliVideoPlayerView aliPlayer2, @NonNull FrameLayout fragmentVideoPlayerRoot) {
    this.rootView = rootView;
    this.aliPlayer2 = aliPlayer2;
    this.fragmentVideoPlayerRoot = fragmentVideoPlayerRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ali_player2;
      AliVideoPlayerView aliPlayer2 = rootView.findViewById(id);
      if (aliPlayer2 == null) {
        break missingId;
      }

      // A root cast, not a lookup: fragmentVideoPlayerRoot and rootView are one object, and a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout fragmentVideoPlayerRoot = (FrameLayout) rootView;

      return new FragmentVideoPlayerBinding((FrameLayout) rootView, aliPlayer2,
          fragmentVideoPlayerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
