/*
 * Binds two custom views, a MediaLoadingView and a NetChangeView, found inside the media tips
 * layout. inflate places the layout's views into the supplied parent and binds against that
 * parent, so both views are searched for anywhere beneath it. bind throws an error naming the
 * first of the two ids it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.media.tips.MediaLoadingView;
import com.cyredex.smart.view.widget.media.tips.NetChangeView;

import java.util.Objects;

public final class ViewMediaTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MediaLoadingView viewMediaTipsLoading;

  @NonNull
  public final NetChangeView viewMediaTipsNetChange;

  private ViewMediaTipsBinding(@NonNull View rootView,
      @NonNull MediaLoadingView viewMediaTipsLoading,
      @NonNull NetChangeView viewMediaTipsNetChange) {
    this.rootView = rootView;
    this.viewMediaTipsLoading = viewMediaTipsLoading;
    this.viewMediaTipsNetChange = viewMediaTipsNetChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming it, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to it.
    inflater.inflate(R.layout.view_media_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMediaTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_media_tips_loading;
      // The result is cast to MediaLoadingView on assignment; a view of another class with this id
      // throws ClassCastException rather than reaching the error path.
      MediaLoadingView viewMediaTipsLoading = rootView.findViewById(id);
      if (viewMediaTipsLoading == null) {
        break missingId;
      }

      id = R.id.view_media_tips_net_change;
      NetChangeView viewMediaTipsNetChange = rootView.findViewById(id);
      if (viewMediaTipsNetChange == null) {
        break missingId;
      }

      return new ViewMediaTipsBinding(rootView, viewMediaTipsLoading, viewMediaTipsNetChange);
    }
    // If both views are absent, view_media_tips_loading is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
