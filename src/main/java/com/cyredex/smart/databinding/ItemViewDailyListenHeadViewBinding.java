/*
 * Exposes the playlistArt image view and the playlistCount text view of the
 * item_view_daily_listen_head_view layout, under a RelativeLayout root. The inflate overloads
 * build the layout and feed its root to bind. bind finds both views by id, in that order, and
 * returns a binding only when both exist; otherwise it throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemViewDailyListenHeadViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView playlistArt;

  @NonNull
  public final TextView playlistCount;

  private ItemViewDailyListenHeadViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playlistArt, @NonNull TextView playlistCount) {
    this.rootView = rootView;
    this.playlistArt = playlistArt;
    this.playlistCount = playlistCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyListenHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, with no parent to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyListenHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done below on request, and
    // a null parent with a true flag fails at addView.
    View root = inflater.inflate(R.layout.item_view_daily_listen_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyListenHeadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // playlist_art is checked before playlist_count, so when both are missing the exception
      // names playlist_art.
      id = R.id.playlist_art;
      ImageView playlistArt = rootView.findViewById(id);
      if (playlistArt == null) {
        break missingId;
      }

      id = R.id.playlist_count;
      TextView playlistCount = rootView.findViewById(id);
      if (playlistCount == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; a child view of the layout passed
      // to bind throws ClassCastException here.
      return new ItemViewDailyListenHeadViewBinding((RelativeLayout) rootView, playlistArt,
          playlistCount);
    }
    // id still holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
