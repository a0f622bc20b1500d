/*
 * Binds the kg_adapter_order layout to typed fields: a ConstraintLayout with one image and five
 * text views, which callers can then use without repeated lookups. Both inflate overloads end in
 * bind. bind resolves the six children in declaration order and either returns a binding with all
 * of them set or throws, naming the first absent id.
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

public final class KgAdapterOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvAlbumPrice;

  @NonNull
  public final TextView tvGoodOriginPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvRobotName;

  private KgAdapterOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent,
      @NonNull TextView tvAlbumName, @NonNull TextView tvAlbumPrice,
      @NonNull TextView tvGoodOriginPrice, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvRobotName) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.tvAlbumName = tvAlbumName;
    this.tvAlbumPrice = tvAlbumPrice;
    this.tvGoodOriginPrice = tvGoodOriginPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvRobotName = tvRobotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KgAdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KgAdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params for the root
    // from the parent's type. When attachToParent is true and the parent is null, the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.kg_adapter_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KgAdapterOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_album_price;
      TextView tvAlbumPrice = rootView.findViewById(id);
      if (tvAlbumPrice == null) {
        break missingId;
      }

      id = R.id.tv_good_origin_price;
      TextView tvGoodOriginPrice = rootView.findViewById(id);
      if (tvGoodOriginPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_robot_name;
      TextView tvRobotName = rootView.findViewById(id);
      if (tvRobotName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new KgAdapterOrderBinding((ConstraintLayout) rootView, imgContent, tvAlbumName,
          tvAlbumPrice, tvGoodOriginPrice, tvPriceUnit, tvRobotName);
    }
    // Example: if tv_price_unit is absent, the first four lookups succeed and id is left at
    // R.id.tv_price_unit. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
