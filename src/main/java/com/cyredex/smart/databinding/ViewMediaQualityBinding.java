/*
 * Gives typed access to the single RecyclerView of the media quality layout. inflate adds the
 * layout into the given parent and then binds against that parent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

import java.util.Objects;

public final class ViewMediaQualityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView viewMediaQuality;

  private ViewMediaQualityBinding(@NonNull View rootView, @NonNull RecyclerView viewMediaQuality) {
    this.rootView = rootView;
    this.viewMediaQuality = viewMediaQuality;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, with "parent" in the message.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_media_quality, parent);
    // The parent becomes the root, so getRoot() returns the parent rather than the RecyclerView.
    return bind(parent);
  }

  @NonNull
  public static ViewMediaQualityBinding bind(@NonNull View rootView) {
    // id is kept so that the error path below can name the view, which is always
    // view_media_quality because it is the only lookup.
    int id;
    missingId: {
      id = R.id.view_media_quality;
      // The assignment casts findViewById's result to RecyclerView, so a view of another type with
      // this id throws ClassCastException instead of reaching the error path.
      RecyclerView viewMediaQuality = rootView.findViewById(id);
      if (viewMediaQuality == null) {
        break missingId;
      }

      return new ViewMediaQualityBinding(rootView, viewMediaQuality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
