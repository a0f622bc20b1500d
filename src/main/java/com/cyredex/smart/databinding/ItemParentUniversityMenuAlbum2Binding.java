/*
 * Binds the item_parent_university_menu_album_2 layout's views to typed fields. inflate creates
 * the tree, and bind looks up six children by id, failing at the first one missing, before
 * building the final-field instance. The root is a LinearLayout, stored both as getRoot's value
 * and as llRootLayout. rlRightLayout is a separate LinearLayout found by id. The image field uses
 * QMUIRadiusImageView from the QMUI library instead of a plain ImageView.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemParentUniversityMenuAlbum2Binding implements ViewBinding {
  /**
   * Same object as llRootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final QMUIRadiusImageView ivImg;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final LinearLayout rlRightLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvMark;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private ItemParentUniversityMenuAlbum2Binding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull TextView content, @NonNull QMUIRadiusImageView ivImg,
      @NonNull LinearLayout llRootLayout, @NonNull LinearLayout rlRightLayout,
      @NonNull TextView title, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.ivImg = ivImg;
    this.llRootLayout = llRootLayout;
    this.rlRightLayout = rlRightLayout;
    this.title = title;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentUniversityMenuAlbum2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentUniversityMenuAlbum2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A non-null parent only provides layout params, and addView
    // below handles attachment.
    View root = inflater.inflate(R.layout.item_parent_university_menu_album_2, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentUniversityMenuAlbum2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id always names the lookup in progress, which is what the error path reports.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // The result is cast to QMUIRadiusImageView, so a view of another class under iv_img throws
      // ClassCastException.
      QMUIRadiusImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // The root serves as this field without a lookup. A root that is not a LinearLayout fails
      // this cast.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.rl_right_layout;
      LinearLayout rlRightLayout = rootView.findViewById(id);
      if (rlRightLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      return new ItemParentUniversityMenuAlbum2Binding((LinearLayout) rootView, cardView, content,
          ivImg, llRootLayout, rlRightLayout, title, tvMark);
    }
    // For example, if title is missing, id equals R.id.title, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
