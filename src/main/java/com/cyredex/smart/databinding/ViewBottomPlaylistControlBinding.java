/*
 * Binds the view_bottom_playlist_control layout: a LinearLayout root with three LinearLayout
 * children, select_addtoplaylist, select_addtorobot and select_next. inflate builds the tree and
 * passes its root to bind; bind takes the root itself as bottom, then looks up the three children
 * in that order, failing with NullPointerException that names the first id it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ViewBottomPlaylistControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout selectAddtoplaylist;

  @NonNull
  public final LinearLayout selectAddtorobot;

  @NonNull
  public final LinearLayout selectNext;

  private ViewBottomPlaylistControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottom, @NonNull LinearLayout selectAddtoplaylist,
      @NonNull LinearLayout selectAddtorobot, @NonNull LinearLayout selectNext) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.selectAddtoplaylist = selectAddtoplaylist;
    this.selectAddtorobot = selectAddtorobot;
    this.selectNext = selectNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomPlaylistControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomPlaylistControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the LinearLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.view_bottom_playlist_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomPlaylistControlBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Done before any lookup, so a root of another type throws ClassCastException even when the
      // children exist.
      LinearLayout bottom = (LinearLayout) rootView;

      id = R.id.select_addtoplaylist;
      // If this id belongs to a view that is not a LinearLayout, the generic findViewById throws
      // ClassCastException here.
      LinearLayout selectAddtoplaylist = rootView.findViewById(id);
      if (selectAddtoplaylist == null) {
        break missingId;
      }

      id = R.id.select_addtorobot;
      LinearLayout selectAddtorobot = rootView.findViewById(id);
      if (selectAddtorobot == null) {
        break missingId;
      }

      id = R.id.select_next;
      LinearLayout selectNext = rootView.findViewById(id);
      if (selectNext == null) {
        break missingId;
      }

      // bottom and the root argument are the same instance.
      return new ViewBottomPlaylistControlBinding((LinearLayout) rootView, bottom,
          selectAddtoplaylist, selectAddtorobot, selectNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
