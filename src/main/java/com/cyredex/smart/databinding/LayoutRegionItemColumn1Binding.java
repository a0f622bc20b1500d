/*
 * Binds R.layout.layout_region_item_column_1: a RelativeLayout root holding an ImageView ivAlbum
 * and a TextView ivMark. inflate builds the tree and calls bind, which looks both up by ID and
 * throws naming the first one absent.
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

public final class LayoutRegionItemColumn1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlbum;

  /**
   * Bound as a TextView; a view with ID iv_mark of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView ivMark;

  private LayoutRegionItemColumn1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlbum, @NonNull TextView ivMark) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.ivMark = ivMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegionItemColumn1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegionItemColumn1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent only shapes layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_region_item_column_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegionItemColumn1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      // This is reached only if ivAlbum was found; if iv_mark is then missing, id holds
      // R.id.iv_mark for the message.
      id = R.id.iv_mark;
      TextView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      return new LayoutRegionItemColumn1Binding((RelativeLayout) rootView, ivAlbum, ivMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
