/*
 * Holds typed references to the views of the activity_chat_group_info layout. The inflate
 * overloads create the tree and pass its root to bind. bind finds the eight required children by
 * ID in a fixed order and only then constructs the binding, throwing a NullPointerException with
 * the resource name of any child that is absent. Here the toolbar, its title and its right-hand
 * icon are plain widget fields rather than a nested binding.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.loading.LoadingView;

public final class ActivityChatGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etMyFamilyName;

  @NonNull
  public final ImageView ivEditFamilyName;

  @NonNull
  public final View line;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvFamily;

  /**
   * Looked up directly from the root view. toolbarRight and toolbarTitle are found by their own
   * IDs anywhere under the root, so they need not be children of this toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityChatGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etMyFamilyName, @NonNull ImageView ivEditFamilyName, @NonNull View line,
      @NonNull LoadingView loadingView, @NonNull RecyclerView rvFamily, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarRight, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.etMyFamilyName = etMyFamilyName;
    this.ivEditFamilyName = ivEditFamilyName;
    this.line = line;
    this.loadingView = loadingView;
    this.rvFamily = rvFamily;
    this.toolbar = toolbar;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. attachToParent is honoured by
    // the explicit addView below so that bind gets the inflated root, and it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_chat_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before calling findViewById, so a break leaves id on the
    // first missing view. With et_my_family_name and rv_family both absent, the error names
    // et_my_family_name.
    missingId: {
      id = R.id.et_my_family_name;
      TextView etMyFamilyName = rootView.findViewById(id);
      if (etMyFamilyName == null) {
        break missingId;
      }

      id = R.id.iv_edit_family_name;
      ImageView ivEditFamilyName = rootView.findViewById(id);
      if (ivEditFamilyName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_family;
      RecyclerView rvFamily = rootView.findViewById(id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      ImageView toolbarRight = rootView.findViewById(id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityChatGroupInfoBinding((LinearLayout) rootView, etMyFamilyName,
          ivEditFamilyName, line, loadingView, rvFamily, toolbar, toolbarRight, toolbarTitle);
    }
    // Reached only through a break. Converts the recorded ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
