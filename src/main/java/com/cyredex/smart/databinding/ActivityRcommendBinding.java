/*
 * Wraps the activity_rcommend layout, whose root is a LinearLayout, and keeps typed references to
 * seven views inside it, so callers don't need their own findViewById calls. Both inflate
 * overloads end in bind. bind looks up each ID in a fixed order and either builds the binding or
 * throws, naming the first ID it could not find. All fields are final and set once in the private
 * constructor.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityRcommendBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is a different view from the public root field, which is a
   * RelativeLayout found by ID inside this tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final RecyclerView recommendRecycle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout rvContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityRcommendBinding(@NonNull LinearLayout rootView, @NonNull LoadingView emptyView,
      @NonNull NestedScrollView nestedscrollview, @NonNull RecyclerView recommendRecycle,
      @NonNull RelativeLayout root, @NonNull LinearLayout rvContainer,
      @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.nestedscrollview = nestedscrollview;
    this.recommendRecycle = recommendRecycle;
    this.root = root;
    this.rvContainer = rvContainer;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRcommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and the caller
    // must attach the view itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRcommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent is used only to build layout params, and the attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_rcommend, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRcommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding exactly the
    // ID that failed. The block label and the later String share a name, but Java keeps labels and
    // variables in separate namespaces.
    missingId: {
      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = rootView.findViewById(id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.recommend_recycle;
      RecyclerView recommendRecycle = rootView.findViewById(id);
      if (recommendRecycle == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_container;
      LinearLayout rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityRcommendBinding((LinearLayout) rootView, emptyView, nestedscrollview,
          recommendRecycle, root, rvContainer, rvList, tvTitle);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so a
    // missing empty_view is reported as something like package:id/empty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
