/*
 * Binds the daily listen layout, a LinearLayout root with a FrameLayout container, a LoadingView
 * and a RecyclerView beneath it, into typed fields. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and then calls bind. bind checks each id in declaration
 * order and throws at the first that is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityDailyListenAdultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Found by id under the root, unlike bindings whose root is itself a LoadingView, so this view
   * is a child rather than the top of the tree.
   */
  @NonNull
  public final LoadingView emptyView;

  @NonNull
  public final RecyclerView rvList;

  private ActivityDailyListenAdultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull LoadingView emptyView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.emptyView = emptyView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyListenAdultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyListenAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_daily_listen_adult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyListenAdultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order bottom_container, empty_view, rv_list. If two of them are
    // missing, only the first in that order is reported.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LoadingView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only if all three views exist. The root cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityDailyListenAdultBinding((LinearLayout) rootView, bottomContainer,
          emptyView, rvList);
    }
    // For example, a layout without rv_list passes the first two checks and leaves id equal to
    // R.id.rv_list, so the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
