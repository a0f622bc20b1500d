/*
 * Binds the item_main_adult_more_select_card_view layout, a LinearLayout holding a
 * QMUIRadiusImageView, a name text and a nested corner-mark binding. inflate builds the root
 * unattached, optionally adds it to the parent, and passes it to bind. bind resolves every field
 * and throws for the first ID it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMainAdultMoreSelectCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAlbum;

  /**
   * Same object as the root. bind gets it by casting the root, so unlike the other fields it has
   * no ID to look up.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewSpecialSignBinding viewCornerMark;

  private ItemMainAdultMoreSelectCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivAlbum, @NonNull LinearLayout llRootLayout,
      @NonNull TextView tvName, @NonNull ViewSpecialSignBinding viewCornerMark) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.llRootLayout = llRootLayout;
    this.tvName = tvName;
    this.viewCornerMark = viewCornerMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultMoreSelectCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultMoreSelectCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_adult_more_select_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultMoreSelectCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album;
      QMUIRadiusImageView ivAlbum = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      // Taken between the ID lookups, but it cannot hit the missing-ID path. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-ID message.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_corner_mark;
      View viewCornerMark = rootView.findViewById(id);
      if (viewCornerMark == null) {
        break missingId;
      }
      // Built only once the view is found. Any exception from it reaches the caller directly
      // rather than through the message below.
      ViewSpecialSignBinding binding = ViewSpecialSignBinding.bind(viewCornerMark);

      return new ItemMainAdultMoreSelectCardViewBinding((LinearLayout) rootView, ivAlbum,
          llRootLayout, tvName, binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
