/*
 * Wraps the item_view_daily_listen_head layout, a LinearLayout root holding the tvAlbumTime text
 * view. Both inflate overloads produce the view tree and pass it to bind, which can also run on a
 * tree inflated elsewhere. bind builds the binding only if the text view is found.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemViewDailyListenHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumTime;

  private ItemViewDailyListenHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAlbumTime) {
    this.rootView = rootView;
    this.tvAlbumTime = tvAlbumTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewDailyListenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDailyListenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the flag below does it, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_daily_listen_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDailyListenHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // With only one lookup, a missing-view exception from bind always names tv_album_time.
      id = R.id.tv_album_time;
      TextView tvAlbumTime = rootView.findViewById(id);
      if (tvAlbumTime == null) {
        break missingId;
      }

      // The cast runs only after the lookup passes, and throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemViewDailyListenHeadBinding((LinearLayout) rootView, tvAlbumTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
