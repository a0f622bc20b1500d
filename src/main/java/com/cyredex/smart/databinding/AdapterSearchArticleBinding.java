/*
 * Binds the adapter_search_article layout: a LinearLayout root with two TextViews and one
 * ImageView. The inflate overloads build the view tree and call bind. bind finds
 * adapter_album_play_count, img_read and tv_title in that order and returns the binding only when
 * all three exist. Otherwise it throws a NullPointerException with the missing id's resource name.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterSearchArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterAlbumPlayCount;

  @NonNull
  public final ImageView imgRead;

  @NonNull
  public final TextView tvTitle;

  private AdapterSearchArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterAlbumPlayCount, @NonNull ImageView imgRead,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adapterAlbumPlayCount = adapterAlbumPlayCount;
    this.imgRead = imgRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent only contributes layout params, and attachToParent true
    // requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.adapter_search_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchArticleBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // If adapter_album_play_count and img_read resolve but tv_title does not, id ends as
      // R.id.tv_title and the message names that resource.
      id = R.id.adapter_album_play_count;
      TextView adapterAlbumPlayCount = rootView.findViewById(id);
      if (adapterAlbumPlayCount == null) {
        break missingId;
      }

      id = R.id.img_read;
      ImageView imgRead = rootView.findViewById(id);
      if (imgRead == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException.
      return new AdapterSearchArticleBinding((LinearLayout) rootView, adapterAlbumPlayCount,
          imgRead, tvTitle);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
