/*
 * Holds the views of the item_parenting_wiki_sort_pop_select_age layout, a LinearLayout root with
 * one text view. Either inflate overload creates the tree and delegates to bind. bind can also be
 * called on a root that was inflated elsewhere.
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

public final class ItemParentingWikiSortPopSelectAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSortRootLayout;

  @NonNull
  public final TextView tvName;

  private ItemParentingWikiSortPopSelectAgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSortRootLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llSortRootLayout = llSortRootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingWikiSortPopSelectAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingWikiSortPopSelectAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the return value. Attachment is
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_parenting_wiki_sort_pop_select_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingWikiSortPopSelectAgeBinding bind(@NonNull View rootView) {
    // llSortRootLayout is the same object as the root. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llSortRootLayout = (LinearLayout) rootView;

    TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
    // A missing tv_name aborts binding with its resource name in the message.
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemParentingWikiSortPopSelectAgeBinding((LinearLayout) rootView, llSortRootLayout,
        tvName);
  }
}
