/*
 * Binds the kugou_music_album_item_adapter layout to typed fields: a ConstraintLayout holding a
 * rounded QMUI cover image, a second image and two text views. inflate creates the view tree and
 * passes it to bind. bind checks each of the four children in turn and throws on the first one
 * absent, so a returned binding never holds a null child.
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

public final class KugouMusicAlbumItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView adapterAlbumCover;

  @NonNull
  public final ImageView adapterAlbumGo;

  @NonNull
  public final TextView adapterAlbumIntroduce;

  @NonNull
  public final TextView adapterAlbumTitle;

  private KugouMusicAlbumItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView adapterAlbumCover, @NonNull ImageView adapterAlbumGo,
      @NonNull TextView adapterAlbumIntroduce, @NonNull TextView adapterAlbumTitle) {
    this.rootView = rootView;
    this.adapterAlbumCover = adapterAlbumCover;
    this.adapterAlbumGo = adapterAlbumGo;
    this.adapterAlbumIntroduce = adapterAlbumIntroduce;
    this.adapterAlbumTitle = adapterAlbumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KugouMusicAlbumItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KugouMusicAlbumItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflate overload that receives a parent can size the root from that parent's layout
    // params. The single-argument overload passes null, so the root's own layout attributes are
    // dropped.
    View root = inflater.inflate(R.layout.kugou_music_album_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KugouMusicAlbumItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adapter_album_cover;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at the assignment rather than taking the missing-id path.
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

      id = R.id.adapter_album_title;
      TextView adapterAlbumTitle = rootView.findViewById(id);
      if (adapterAlbumTitle == null) {
        break missingId;
      }

      return new KugouMusicAlbumItemAdapterBinding((ConstraintLayout) rootView, adapterAlbumCover,
          adapterAlbumGo, adapterAlbumIntroduce, adapterAlbumTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the layout child. It can itself throw if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
