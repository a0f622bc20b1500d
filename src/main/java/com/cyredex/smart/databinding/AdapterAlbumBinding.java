/*
 * Binds the adapter_album item layout, whose six required children become final fields of one
 * holder: a QMUIRadiusImageView, an ImageView and four TextViews. inflate builds the tree, and
 * bind resolves each child against it in declaration order. The holder is returned only if all six
 * resolve; otherwise the first missing ID is reported. The three-argument inflate lets a parent
 * container supply layout parameters without attaching the view unless asked.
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

public final class AdapterAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView adapterAlbumCover;

  @NonNull
  public final ImageView adapterAlbumGo;

  @NonNull
  public final TextView adapterAlbumIntroduce;

  @NonNull
  public final TextView adapterAlbumPlayCount;

  @NonNull
  public final TextView adapterAlbumTitle;

  @NonNull
  public final TextView adapterAlbumTvMark;

  private AdapterAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView adapterAlbumCover, @NonNull ImageView adapterAlbumGo,
      @NonNull TextView adapterAlbumIntroduce, @NonNull TextView adapterAlbumPlayCount,
      @NonNull TextView adapterAlbumTitle, @NonNull TextView adapterAlbumTvMark) {
    this.rootView = rootView;
    this.adapterAlbumCover = adapterAlbumCover;
    this.adapterAlbumGo = adapterAlbumGo;
    this.adapterAlbumIntroduce = adapterAlbumIntroduce;
    this.adapterAlbumPlayCount = adapterAlbumPlayCount;
    this.adapterAlbumTitle = adapterAlbumTitle;
    this.adapterAlbumTvMark = adapterAlbumTvMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done with addView below. That
    // call fails with NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.adapter_album_cover;
      // The result is cast to QMUIRadiusImageView at this assignment, so a view of another class
      // under this ID throws ClassCastException rather than breaking to the report below.
      QMUIRadiusImageView adapterAlbumCover = rootView.findViewById(id);
      if (adapterAlbumCover == null) {
        break missingId;
      }

      id = R.id.adapter_album_go;
      ImageView adapterAlbumGo = rootView.findViewById(id);
      if (adapterAlbumGo == null) {
        break missingId;
      }

      id = R.id.adapter_album_introduce;
      TextView adapterAlbumIntroduce = rootView.findViewById(id);
      if (adapterAlbumIntroduce == null) {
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

      // All six lookups passed; the root must be a ConstraintLayout for this cast to succeed.
      return new AdapterAlbumBinding((ConstraintLayout) rootView, adapterAlbumCover, adapterAlbumGo,
          adapterAlbumIntroduce, adapterAlbumPlayCount, adapterAlbumTitle, adapterAlbumTvMark);
    }
    // For example, if adapter_album_title and adapter_album_tv_mark are both absent, id still
    // holds R.id.adapter_album_title, the first failed check, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
