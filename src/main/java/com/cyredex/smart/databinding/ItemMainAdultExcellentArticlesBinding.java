/*
 * Wraps the inflated article item layout, whose LinearLayout root holds a CardView, two ImageViews
 * and three TextViews, and exposes them as typed fields. inflate inflates the layout unattached,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child by ID in
 * field order, then either calls the private constructor, which only stores references, or throws
 * naming the first missing ID. llRootLayout and getRoot return the same LinearLayout.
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

public final class ItemMainAdultExcellentArticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivNums;

  /**
   * Same object as rootView: bind fills it by cast, not by ID.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  private ItemMainAdultExcellentArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAlbum, @NonNull ImageView ivNums,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvMark, @NonNull TextView tvName,
      @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAlbum = ivAlbum;
    this.ivNums = ivNums;
    this.llRootLayout = llRootLayout;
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
  public static ItemMainAdultExcellentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultExcellentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root and not the parent, which is what bind must
    // cast and search.
    View root = inflater.inflate(R.layout.item_main_adult_excellent_articles, parent, false);
    // parent is dereferenced here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultExcellentArticlesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves the failing ID behind. If
      // card_view is missing, nothing after it is looked up and the error names card_view.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_nums;
      ImageView ivNums = rootView.findViewById(id);
      if (ivNums == null) {
        break missingId;
      }

      // No ID is set for this cast. A root that is not a LinearLayout throws ClassCastException
      // here, after card_view, iv_album and iv_nums were found.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = rootView.findViewById(id);
      if (tvNums == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ItemMainAdultExcellentArticlesBinding((LinearLayout) rootView, cardView, ivAlbum,
          ivNums, llRootLayout, tvMark, tvName, tvNums);
    }
    // Only a break leads here; getResourceName turns the stored numeric ID into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
