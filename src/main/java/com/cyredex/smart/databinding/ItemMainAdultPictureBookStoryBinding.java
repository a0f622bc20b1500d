/*
 * Binds the item_main_adult_picture_book_story layout, whose LinearLayout root holds a card, an
 * album image, a count icon and three texts. Callers either inflate it, which creates the root
 * unattached, optionally adds it to the parent and then binds, or bind an existing root directly.
 * bind resolves six IDs in a fixed order. It stops at the first missing one and throws a
 * NullPointerException that names it.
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

public final class ItemMainAdultPictureBookStoryBinding implements ViewBinding {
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

  private ItemMainAdultPictureBookStoryBinding(@NonNull LinearLayout rootView,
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
  public static ItemMainAdultPictureBookStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultPictureBookStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is what bind needs. Attaching is done by hand below when requested, and that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_adult_picture_book_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultPictureBookStoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single error exit: every failed lookup breaks out to the code
    // after it, and only a full set of views reaches the return. If both tv_mark and tv_name are
    // missing, only tv_mark is reported, because it is checked first.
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

      return new ItemMainAdultPictureBookStoryBinding((LinearLayout) rootView, cardView, ivAlbum,
          ivNums, tvMark, tvName, tvNums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
