/*
 * Binds a card item layout whose CardView root holds an album ImageView, a name TextView and an
 * included corner-mark layout. bind looks up all three by id, then passes the corner-mark view to
 * ViewSpecialSignBinding.bind and stores the nested binding rather than the raw view. A missing id
 * throws a NullPointerException naming it.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ItemCardViewBinding implements ViewBinding {

  @NonNull

  private final CardView rootView;

  @NonNull

  public final ImageView ivAlbum;

  @NonNull

  public final TextView tvName;

  /**
   * Nested binding for the included corner-mark layout, built from the view with id
   * view_corner_mark.
   */
  @NonNull

  public final ViewSpecialSignBinding viewCornerMark;

  private ItemCardViewBinding(@NonNull CardView rootView, @NonNull ImageView ivAlbum,
      @NonNull TextView tvName, @NonNull ViewSpecialSignBinding viewCornerMark) {
    this.rootView = rootView;
    this.ivAlbum = ivAlbum;
    this.tvName = tvName;
    this.viewCornerMark = viewCornerMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_album;
      ImageView ivAlbum = rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Only the presence of the included root is checked here; anything
      // ViewSpecialSignBinding.bind throws for it propagates out of this method, since nothing
      // catches it.
      id = R.id.view_corner_mark;
      View viewCornerMark = rootView.findViewById(id);
      if (viewCornerMark == null) {
        break missingId;
      }
      ViewSpecialSignBinding binding_viewCornerMark = ViewSpecialSignBinding.bind(viewCornerMark);

      // The cast assumes a CardView root; any other type throws ClassCastException.
      return new ItemCardViewBinding((CardView) rootView, ivAlbum, tvName, binding_viewCornerMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
