/*
 * Wraps the fragment_group_chat layout and exposes a content LinearLayout, a LoadingView and a
 * RecyclerView found inside a RelativeLayout root. The inflate overloads build the tree and
 * delegate to bind. bind looks up the three children in order and throws for the first one
 * missing. Unlike the fav and history layouts, the LoadingView here is a child found by ID, not
 * the root.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class FragmentGroupChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout groupChatContent;

  @NonNull
  public final LoadingView groupChatEmpty;

  @NonNull
  public final RecyclerView groupChatList;

  private FragmentGroupChatBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout groupChatContent, @NonNull LoadingView groupChatEmpty,
      @NonNull RecyclerView groupChatList) {
    this.rootView = rootView;
    this.groupChatContent = groupChatContent;
    this.groupChatEmpty = groupChatEmpty;
    this.groupChatList = groupChatList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind searches from it. A
    // true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves the failing ID there. If
    // group_chat_list is missing, the first two lookups succeed and the exception names
    // group_chat_list.
    missingId: {
      id = R.id.group_chat_content;
      LinearLayout groupChatContent = (LinearLayout) rootView.findViewById(id);
      if (groupChatContent == null) {
        break missingId;
      }

      id = R.id.group_chat_empty;
      // Cast to LoadingView, so the group_chat_empty ID must belong to that class or a subclass.
      LoadingView groupChatEmpty = (LoadingView) rootView.findViewById(id);
      if (groupChatEmpty == null) {
        break missingId;
      }

      id = R.id.group_chat_list;
      RecyclerView groupChatList = (RecyclerView) rootView.findViewById(id);
      if (groupChatList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with a different root type throws
      // ClassCastException.
      return new FragmentGroupChatBinding((RelativeLayout) rootView, groupChatContent,
          groupChatEmpty, groupChatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
