/*
 * Binds the adapter_course_lesson_section layout, a LinearLayout root with one required text view
 * for the section name. inflate passes the inflated root to bind, which returns an instance when
 * that text view is found and otherwise throws a NullPointerException naming its id.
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

public final class AdapterCourseLessonSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterCourseLessonSectionName;

  private AdapterCourseLessonSectionBinding(@NonNull LinearLayout rootView,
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
  public static AdapterCourseLessonSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseLessonSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned for bind and any attaching happens
    // below.
    View root = inflater.inflate(R.layout.adapter_course_lesson_section, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseLessonSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With one lookup, adapter_course_lesson_section_name is the only id the failure path can
    // report.
    missingId: {
      id = R.id.adapter_course_lesson_section_name;
      TextView adapterCourseLessonSectionName = rootView.findViewById(id);
      if (adapterCourseLessonSectionName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterCourseLessonSectionBinding((LinearLayout) rootView,
          adapterCourseLessonSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
