/*
 * Gives typed access to the item_parenting_wiki_article layout. inflate creates the tree, and bind
 * finds two TextViews by id, fails at the first absent one, and returns a final-field instance.
 * The LinearLayout root is exposed both through getRoot and as llRootLayout.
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

public final class ItemParentingWikiArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final TextView tvBrowseCounts;

  @NonNull
  public final TextView tvName;

  /**
   * Called only by bind, after both TextView lookups have succeeded.
   */
  private ItemParentingWikiArticleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootLayout, @NonNull TextView tvBrowseCounts,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRootLayout = llRootLayout;
    this.tvBrowseCounts = tvBrowseCounts;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentingWikiArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentingWikiArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent only supplies layout params, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.item_parenting_wiki_article, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentingWikiArticleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // This cast runs before id is first assigned. If the root is not a LinearLayout, it throws
      // ClassCastException, not the missing-view error.
      LinearLayout llRootLayout = (LinearLayout) rootView;

      // From here on, id holds the current lookup's id, which the error path reports if the lookup
      // returns null.
      id = R.id.tv_browse_counts;
      TextView tvBrowseCounts = rootView.findViewById(id);
      if (tvBrowseCounts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemParentingWikiArticleBinding((LinearLayout) rootView, llRootLayout,
          tvBrowseCounts, tvName);
    }
    // For example, if tv_name is missing, id still equals R.id.tv_name, and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
