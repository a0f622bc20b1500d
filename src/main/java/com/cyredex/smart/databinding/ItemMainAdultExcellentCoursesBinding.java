/*
 * Wraps the views of the item_main_adult_excellent_courses layout in typed fields, so callers
 * avoid repeated lookups. Callers either inflate the layout, which hands the new root to bind, or
 * call bind on a root view they already hold. bind finds four child views by ID, casts the root to
 * LinearLayout, and throws a NullPointerException naming the first ID it cannot find.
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

public final class ItemMainAdultExcellentCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvName;

  private ItemMainAdultExcellentCoursesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAlbum, @NonNull TextView tvMark,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAlbum = ivAlbum;
    this.tvMark = tvMark;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainAdultExcellentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainAdultExcellentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching
    // happens in the next step, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_main_adult_excellent_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainAdultExcellentCoursesBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a break out of the block leaves it on the missing
    // view. For example, if tv_mark is absent, card_view and iv_album pass, and the message ends
    // with tv_mark's resource name in package:id/tv_mark form.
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

      return new ItemMainAdultExcellentCoursesBinding((LinearLayout) rootView, cardView, ivAlbum,
          tvMark, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
