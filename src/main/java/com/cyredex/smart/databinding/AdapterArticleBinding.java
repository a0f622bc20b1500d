/*
 * Binds the adapter_article item layout to a holder with five required children: a cover image,
 * three text views and an ImageView. The first four reuse the adapter_album_* resource IDs that
 * AdapterAlbumBinding also looks up. IDs are resolved only within the view tree passed to bind, so
 * sharing them with another layout does not mix the two up. inflate creates the tree, and bind
 * returns the holder or throws naming the first ID it could not find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView adapterAlbumCover;

  @NonNull
  public final TextView adapterAlbumPlayCount;

  @NonNull
  public final TextView adapterAlbumTitle;

  @NonNull
  public final TextView adapterAlbumTvMark;

  @NonNull
  public final ImageView imgRead;

  private AdapterArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView adapterAlbumCover, @NonNull TextView adapterAlbumPlayCount,
      @NonNull TextView adapterAlbumTitle, @NonNull TextView adapterAlbumTvMark,
      @NonNull ImageView imgRead) {
    this.rootView = rootView;
    this.adapterAlbumCover = adapterAlbumCover;
    this.adapterAlbumPlayCount = adapterAlbumPlayCount;
    this.adapterAlbumTitle = adapterAlbumTitle;
    this.adapterAlbumTvMark = adapterAlbumTvMark;
    this.imgRead = imgRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is a separate addView step that
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adapter_album_cover;
      QMUIRadiusImageView adapterAlbumCover = rootView.findViewById(id);
      if (adapterAlbumCover == null) {
        break missingId;
      }

      id = R.id.adapter_album_play_count;
      TextView adapterAlbumPlayCount = rootView.findViewById(id);
      if (adapterAlbumPlayCount == null) {
        break missingId;
      }

      id = R.id.adapter_album_title;
      TextView adapterAlbumTitle = rootView.findViewById(id);
      if (adapterAlbumTitle == null) {
        break missingId;
      }

      id = R.id.adapter_album_tv_mark;
      TextView adapterAlbumTvMark = rootView.findViewById(id);
      if (adapterAlbumTvMark == null) {
        break missingId;
      }

      // img_read is checked last, so it is reported only when the other four were all found.
      id = R.id.img_read;
      ImageView imgRead = rootView.findViewById(id);
      if (imgRead == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The private constructor receives views only
      // after every check has passed, so no field is null.
      return new AdapterArticleBinding((ConstraintLayout) rootView, adapterAlbumCover,
          adapterAlbumPlayCount, adapterAlbumTitle, adapterAlbumTvMark, imgRead);
    }
    // id names the failed lookup, for instance R.id.adapter_album_play_count when the cover was
    // found but the play count was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
