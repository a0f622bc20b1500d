/*
 * Holds typed references to the views of the item_parenting_wiki_mothers_search layout, a
 * LinearLayout root that contains one text view. Both inflate overloads build the view tree and
 * pass it to bind. Callers that already have an inflated root can call bind directly.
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

public final class ItemParentingWikiMothersSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvName;

  private ItemParentingWikiMothersSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingWikiMothersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingWikiMothersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // parent still supplies layout parameters. Attaching is then done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_parenting_wiki_mothers_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingWikiMothersSearchBinding bind(@NonNull View rootView) {
    // The root view is itself llRootLayout, so both fields point at the same object. A root of any
    // other type fails this cast with a ClassCastException.
    LinearLayout llRootLayout = (LinearLayout) rootView;

    TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
    // Only tv_name is looked up, so it is the only id that can appear in this exception.
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemParentingWikiMothersSearchBinding((LinearLayout) rootView, llRootLayout,
        tvName);
  }
}
