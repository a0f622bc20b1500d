/*
 * Holds typed references to the four required views of the activity_conversation layout, all kept
 * as plain widgets with no nested binding. bind resolves them by ID from the inflated root and
 * throws a NullPointerException naming the first ID that is missing. The inflate overloads only
 * create the tree and pass its root to bind.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class ActivityConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rongContent;

  /**
   * A Toolbar widget found directly by ID rather than a nested binding. toolbarRight and
   * toolbarTitle are looked up separately from the root.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityConversationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout rongContent, @NonNull Toolbar toolbar, @NonNull ImageView toolbarRight,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.rongContent = rongContent;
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
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the layout root as the return value. Attaching
    // is done by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each ID goes into id before its lookup, so a break leaves id on the failing view. If
    // rong_content is absent, the error names it even when the toolbar views are missing too.
    missingId: {
      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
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

      return new ActivityConversationBinding((LinearLayout) rootView, rongContent, toolbar,
          toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
