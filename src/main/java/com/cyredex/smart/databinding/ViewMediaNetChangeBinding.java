/*
 * Exposes the two text views of the view_media_net_change layout as typed fields. inflate adds the
 * layout's views straight into the supplied parent and then binds against that parent, so the
 * parent is the binding's root. bind checks both ids in order and throws an error naming the first
 * one it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import java.util.Objects;

public final class ViewMediaNetChangeBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind; on this path no separate root
   * is created for the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewMediaNetChangeContinuePlay;

  @NonNull
  public final TextView viewMediaNetChangeTitle;

  private ViewMediaNetChangeBinding(@NonNull View rootView,
      @NonNull TextView viewMediaNetChangeContinuePlay, @NonNull TextView viewMediaNetChangeTitle) {
    this.rootView = rootView;
    this.viewMediaNetChangeContinuePlay = viewMediaNetChangeContinuePlay;
    this.viewMediaNetChangeTitle = viewMediaNetChangeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaNetChangeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a message naming it, because the inflated views would
    // have no container.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the new views directly to it.
    inflater.inflate(R.layout.view_media_net_change, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMediaNetChangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from either lookup skips the constructor, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.view_media_net_change_continue_play;
      TextView viewMediaNetChangeContinuePlay = rootView.findViewById(id);
      if (viewMediaNetChangeContinuePlay == null) {
        break missingId;
      }

      id = R.id.view_media_net_change_title;
      TextView viewMediaNetChangeTitle = rootView.findViewById(id);
      if (viewMediaNetChangeTitle == null) {
        break missingId;
      }

      return new ViewMediaNetChangeBinding(rootView, viewMediaNetChangeContinuePlay,
          viewMediaNetChangeTitle);
    }
    // For example, if both views are absent, view_media_net_change_continue_play is reported,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
