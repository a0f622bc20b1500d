/*
 * Wraps the fragment_index_page_more_select layout, a LinearLayout root holding a
 * QMUIRadiusImageView, a name TextView and a corner-mark view. The inflate overloads create the
 * tree and call bind. bind finds the children, passes the corner-mark view to
 * ViewSpecialSignBinding.bind, and stores that nested binding instead of the raw view.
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

public final class FragmentIndexPageMoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivAlbum;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvName;

  /**
   * A nested binding built from the view_corner_mark view, not a plain View.
   */
  @NonNull
  public final ViewSpecialSignBinding viewCornerMark;

  private FragmentIndexPageMoreSelectBinding(@NonNull LinearLayout rootView,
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
  public static FragmentIndexPageMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexPageMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Manual attaching requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_page_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexPageMoreSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing child. If tv_name is
    // absent, iv_album is found first and the exception names tv_name.
    missingId: {
      id = R.id.iv_album;
      QMUIRadiusImageView ivAlbum = (QMUIRadiusImageView) rootView.findViewById(id);
      if (ivAlbum == null) {
        break missingId;
      }

      // The root layout is reused as llRootLayout without a lookup, so it cannot trigger a break.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_corner_mark;
      // Found as a plain View, because it is not stored directly; only after the null check is it
      // handed to ViewSpecialSignBinding.bind.
      View viewCornerMark = rootView.findViewById(id);
      if (viewCornerMark == null) {
        break missingId;
      }
      ViewSpecialSignBinding binding_viewCornerMark = ViewSpecialSignBinding.bind(viewCornerMark);

      // The root appears twice in the constructor call, as rootView and as llRootLayout.
      return new FragmentIndexPageMoreSelectBinding((LinearLayout) rootView, ivAlbum, llRootLayout,
          tvName, binding_viewCornerMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
