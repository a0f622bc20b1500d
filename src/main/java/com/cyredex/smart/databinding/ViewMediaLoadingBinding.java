/*
 * Exposes a text view and a progress bar from the media loading layout. inflate adds that layout's
 * views directly into the supplied parent and binds against the parent, so the parent becomes the
 * root. bind on its own works on any view whose subtree contains both ids.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import java.util.Objects;

public final class ViewMediaLoadingBinding implements ViewBinding {
  /**
   * The field is typed as a plain View because the root is whatever container was passed in, not a
   * view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView viewMediaLoadingProgress;

  @NonNull
  public final ProgressBar viewMediaLoadingRotate;

  private ViewMediaLoadingBinding(@NonNull View rootView,
      @NonNull TextView viewMediaLoadingProgress, @NonNull ProgressBar viewMediaLoadingRotate) {
    this.rootView = rootView;
    this.viewMediaLoadingProgress = viewMediaLoadingProgress;
    this.viewMediaLoadingRotate = viewMediaLoadingRotate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast here, with the name "parent" in the message.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form with a non-null parent attaches the inflated views to it, so the
    // returned view is ignored.
    inflater.inflate(R.layout.view_media_loading, parent);
    // bind then searches the whole parent, so a view with a matching id already in the parent
    // could be found instead.
    return bind(parent);
  }

  @NonNull
  public static ViewMediaLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_media_loading_progress;
      TextView viewMediaLoadingProgress = rootView.findViewById(id);
      if (viewMediaLoadingProgress == null) {
        break missingId;
      }

      id = R.id.view_media_loading_rotate;
      ProgressBar viewMediaLoadingRotate = rootView.findViewById(id);
      if (viewMediaLoadingRotate == null) {
        break missingId;
      }

      return new ViewMediaLoadingBinding(rootView, viewMediaLoadingProgress, viewMediaLoadingRotate);
    }
    // This is reached only after a failed lookup, with id holding the first absent view; for
    // example, it names view_media_loading_progress if both views are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
