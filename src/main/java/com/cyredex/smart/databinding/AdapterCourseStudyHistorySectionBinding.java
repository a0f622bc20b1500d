/*
 * Binds the layout adapter_course_study_history_section, whose LinearLayout root carries one
 * TextView found by ID. The inflate overloads inflate the layout and defer to bind, which either
 * returns a fully populated binding or throws a NullPointerException naming the missing view.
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

public final class AdapterCourseStudyHistorySectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterCourseLessonSectionName;

  private AdapterCourseStudyHistorySectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterCourseLessonSectionName) {
    this.rootView = rootView;
    this.adapterCourseLessonSectionName = adapterCourseLessonSectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseStudyHistorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseStudyHistorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately so that this
    // method returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.adapter_course_study_history_section, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseStudyHistorySectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // With a single lookup, the only ID that can ever be reported on failure is
      // adapter_course_lesson_section_name.
      id = R.id.adapter_course_lesson_section_name;
      TextView adapterCourseLessonSectionName = rootView.findViewById(id);
      if (adapterCourseLessonSectionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AdapterCourseStudyHistorySectionBinding((LinearLayout) rootView,
          adapterCourseLessonSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
