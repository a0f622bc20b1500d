/*
 * Binds the new_main_fragment_recommend_children_program layout, a LinearLayout root holding a
 * FeedRootRecyclerView, and exposes that list as a final field. The inflate overloads build the
 * tree and delegate to bind, which resolves the one required child and throws if it is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.FeedRootRecyclerView;

public final class NewMainFragmentRecommendChildrenProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FeedRootRecyclerView recyclerView;

  private NewMainFragmentRecommendChildrenProgramBinding(@NonNull LinearLayout rootView,
      @NonNull FeedRootRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainFragmentRecommendChildrenProgramBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainFragmentRecommendChildrenProgramBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins the parent through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.new_main_fragment_recommend_children_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainFragmentRecommendChildrenProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findViewById is generic, so if the view with this id is not a FeedRootRecyclerView the
      // assignment throws ClassCastException instead of yielding null.
      FeedRootRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after the child was found; the LinearLayout cast of the root can still fail
      // for a different root type.
      return new NewMainFragmentRecommendChildrenProgramBinding((LinearLayout) rootView,
          recyclerView);
    }
    // The id reported is the one that held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
