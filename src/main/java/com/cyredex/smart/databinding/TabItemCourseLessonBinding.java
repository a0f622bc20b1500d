/*
 * Gives typed access to the tab_item_course_lesson layout: a FrameLayout root holding one
 * TextView, tab_item_lesson_name. Both inflate overloads end in bind, which checks for that text
 * view and either returns a binding over root and text view or throws NullPointerException with
 * the id's resource name.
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

public final class TabItemCourseLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabItemLessonName;

  private TabItemCourseLessonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabItemLessonName) {
    this.rootView = rootView;
    this.tabItemLessonName = tabItemLessonName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no LayoutParams from its layout_ attributes until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below so the returned view is the root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.tab_item_course_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCourseLessonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_item_lesson_name;
      TextView tabItemLessonName = rootView.findViewById(id);
      if (tabItemLessonName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is any type other than FrameLayout.
      return new TabItemCourseLessonBinding((FrameLayout) rootView, tabItemLessonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
