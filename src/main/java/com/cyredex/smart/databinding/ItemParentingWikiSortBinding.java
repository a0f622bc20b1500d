/*
 * Binds the item_parenting_wiki_sort layout: a LinearLayout root holding a rounded image view and
 * a text view. inflate creates the tree, adds it to a parent if asked, and hands it to bind. bind
 * looks up each child by id and builds the binding only once every child is found.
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

public final class ItemParentingWikiSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivIcon;

  @NonNull
  public final LinearLayout llSortRootLayout;

  @NonNull
  public final TextView tvName;

  private ItemParentingWikiSortBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivIcon, @NonNull LinearLayout llSortRootLayout,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llSortRootLayout = llSortRootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingWikiSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingWikiSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root instead of parent.
    // The manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parenting_wiki_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingWikiSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first view not found and records its id. Lookups run in field
    // order, so if both iv_icon and tv_name are absent, the error names iv_icon.
    missingId: {
      QMUIRadiusImageView ivIcon = (QMUIRadiusImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        id = R.id.iv_icon;
        break missingId;
      }

      // The root doubles as llSortRootLayout, so it needs no lookup or null check.
      LinearLayout llSortRootLayout = (LinearLayout) rootView;

      TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      return new ItemParentingWikiSortBinding((LinearLayout) rootView, ivIcon, llSortRootLayout,
          tvName);
    }
    // This is reached only through a break. The resource name of the missing id becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
