/*
 * Binds the tab_item_course_introduce layout, whose FrameLayout root must contain a TextView with
 * id tab_item_introduce_name. inflate builds the layout and hands its root to bind; bind finds
 * that single text view and wraps it with the root, or throws NullPointerException naming the id
 * when it is absent.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * 简介
 */
public final class TabItemCourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabItemIntroduceName;

  private TabItemCourseIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabItemIntroduceName) {
    this.rootView = rootView;
    this.tabItemIntroduceName = tabItemIntroduceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated FrameLayout that bind expects rather
    // than the parent.
    View root = inflater.inflate(R.layout.tab_item_course_introduce, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCourseIntroduceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_item_introduce_name;
      TextView tabItemIntroduceName = rootView.findViewById(id);
      if (tabItemIntroduceName == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout fails with ClassCastException, but only after the
      // text view lookup passed.
      return new TabItemCourseIntroduceBinding((FrameLayout) rootView, tabItemIntroduceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
