/*
 * Binds the item_main_adult_selected_opera layout to typed fields: a card, album and count images,
 * and mark, name and count texts under a LinearLayout root. inflate creates the root, attaches it
 * only on request and passes it to bind. bind resolves each ID in order and throws on the first
 * one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemMainAdultSelectedOperaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivNums;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  private ItemMainAdultSelectedOperaBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAlbum, @NonNull ImageView ivNums,
      @NonNull TextView tvMark, @NonNull TextView tvName, @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAlbum = ivAlbum;
    this.ivNums = ivNums;
    this.tvMark = tvMark;
    this.tvName = tvName;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultSelectedOperaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached. The
    // caller adds it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultSelectedOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_adult_selected_opera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultSelectedOperaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break. It is set before each
    // lookup and ends up holding the ID that failed.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = (ImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_nums;
      ImageView ivNums = (ImageView) rootView.findViewById(id);
      if (ivNums == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = (TextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = (TextView) rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      return new ItemMainAdultSelectedOperaBinding((LinearLayout) rootView, cardView, ivAlbum,
          ivNums, tvMark, tvName, tvNums);
    }
    // Turns the numeric ID into its package:id/name form for the message. For a missing iv_nums,
    // the text ends with id/iv_nums.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
