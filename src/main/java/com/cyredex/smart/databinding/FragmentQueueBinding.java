/*
 * Binds fragment_queue: a RelativeLayout root with a RecyclerView, an ImageView, two TextViews and
 * a nested RelativeLayout. inflate creates the tree and hands it to bind, which resolves the five
 * children in a fixed order. The holder's fields are final and set only in the private
 * constructor, so bind, called directly or through inflate, is the only way to obtain one.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class FragmentQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final ImageView playlistClearAll;

  @NonNull
  public final TextView playlistPlayMode;

  @NonNull
  public final TextView tvPlaylistClearAll;

  @NonNull
  public final RelativeLayout viewClose;

  private FragmentQueueBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView playList,
      @NonNull ImageView playlistClearAll, @NonNull TextView playlistPlayMode,
      @NonNull TextView tvPlaylistClearAll, @NonNull RelativeLayout viewClose) {
    this.rootView = rootView;
    this.playList = playList;
    this.playlistClearAll = playlistClearAll;
    this.playlistPlayMode = playlistPlayMode;
    this.tvPlaylistClearAll = tvPlaylistClearAll;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply layout params for the
    // root. Attaching is then done by hand, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_queue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if play_list and playlist_clear_all are found but the next one is
    // not, the message names playlist_playMode.
    missingId: {
      id = R.id.play_list;
      RecyclerView playList = (RecyclerView) rootView.findViewById(id);
      if (playList == null) {
        break missingId;
      }

      id = R.id.playlist_clear_all;
      ImageView playlistClearAll = (ImageView) rootView.findViewById(id);
      if (playlistClearAll == null) {
        break missingId;
      }

      // This ID keeps its mixed-case resource name playlist_playMode, while the field drops the
      // underscore. A missing view here is reported under that mixed-case name.
      id = R.id.playlist_playMode;
      TextView playlistPlayMode = (TextView) rootView.findViewById(id);
      if (playlistPlayMode == null) {
        break missingId;
      }

      id = R.id.tv_playlist_clear_all;
      TextView tvPlaylistClearAll = (TextView) rootView.findViewById(id);
      if (tvPlaylistClearAll == null) {
        break missingId;
      }

      id = R.id.view_close;
      RelativeLayout viewClose = (RelativeLayout) rootView.findViewById(id);
      if (viewClose == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type surfaces only
      // when every child is present.
      return new FragmentQueueBinding((RelativeLayout) rootView, playList, playlistClearAll,
          playlistPlayMode, tvPlaylistClearAll, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
