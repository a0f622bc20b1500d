/*
 * Binds the activity_parenting_wiki layout, whose LinearLayout root is also exposed as
 * llRootLayout, next to a RecyclerView of articles and an included toolbar. bind takes the root
 * without a lookup, then finds rv_articles_list and toolbar by id and wraps the toolbar in a
 * ToolbarBinding. A missing id ends in a NullPointerException that names it.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityParentingWikiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot() and this field refer to one view.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RecyclerView rvArticlesList;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityParentingWikiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull RecyclerView rvArticlesList,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.rvArticlesList = rvArticlesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentingWikiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentingWikiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_parenting_wiki, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentingWikiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken by cast rather than by findViewById, so it can never be reported as
      // missing. A root that is not a LinearLayout throws ClassCastException here, before any id
      // is looked up.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      // rv_articles_list is checked before toolbar, so when both are absent the message names
      // rv_articles_list.
      id = R.id.rv_articles_list;
      RecyclerView rvArticlesList = rootView.findViewById(id);
      if (rvArticlesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // rootView is cast again for the root field, so both of these arguments are the same
      // instance.
      return new ActivityParentingWikiBinding((LinearLayout) rootView, llRootLayout,
          rvArticlesList, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
