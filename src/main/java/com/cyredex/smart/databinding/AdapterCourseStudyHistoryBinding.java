/*
 * Binds the row layout adapter_course_study_history to typed fields. Both inflate overloads create
 * the view tree and hand its root to bind. bind looks up four child views by ID and passes them,
 * with the root, to the private constructor. No instance exists unless every lookup succeeded, so
 * every public field is non-null once a binding is returned. A missing child stops construction
 * with a NullPointerException that names that view's resource.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Instances hold only view references fixed at construction, so one instance can be kept for as
 * long as its inflated view tree lives.
 */
public final class AdapterCourseStudyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline adapterCourseStudyHistoryGuidelineHorizontal;

  @NonNull
  public final QMUIRadiusImageView adapterCourseStudyHistoryImg;

  @NonNull
  public final TextView adapterCourseStudyHistoryTvCourseName;

  @NonNull
  public final TextView adapterCourseStudyHistoryTvLessonName;

  private AdapterCourseStudyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline adapterCourseStudyHistoryGuidelineHorizontal,
      @NonNull QMUIRadiusImageView adapterCourseStudyHistoryImg,
      @NonNull TextView adapterCourseStudyHistoryTvCourseName,
      @NonNull TextView adapterCourseStudyHistoryTvLessonName) {
    this.rootView = rootView;
    this.adapterCourseStudyHistoryGuidelineHorizontal = adapterCourseStudyHistoryGuidelineHorizontal;
    this.adapterCourseStudyHistoryImg = adapterCourseStudyHistoryImg;
    this.adapterCourseStudyHistoryTvCourseName = adapterCourseStudyHistoryTvCourseName;
    this.adapterCourseStudyHistoryTvLessonName = adapterCourseStudyHistoryTvLessonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseStudyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseStudyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when the caller asks to attach, so the
    // parent only supplies layout params. Attaching by hand below keeps the returned value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_course_study_history, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseStudyHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_course_study_history_guideline_horizontal;
      Guideline adapterCourseStudyHistoryGuidelineHorizontal = rootView.findViewById(id);
      if (adapterCourseStudyHistoryGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.adapter_course_study_history_img;
      // The view at this ID must be a QMUIRadiusImageView or a subclass. A plain ImageView here
      // makes the assignment throw ClassCastException instead of the missing-view exception.
      QMUIRadiusImageView adapterCourseStudyHistoryImg = rootView.findViewById(id);
      if (adapterCourseStudyHistoryImg == null) {
        break missingId;
      }

      id = R.id.adapter_course_study_history_tv_course_name;
      TextView adapterCourseStudyHistoryTvCourseName = rootView.findViewById(id);
      if (adapterCourseStudyHistoryTvCourseName == null) {
        break missingId;
      }

      id = R.id.adapter_course_study_history_tv_lesson_name;
      TextView adapterCourseStudyHistoryTvLessonName = rootView.findViewById(id);
      if (adapterCourseStudyHistoryTvLessonName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException even when all four children are present.
      return new AdapterCourseStudyHistoryBinding((ConstraintLayout) rootView,
          adapterCourseStudyHistoryGuidelineHorizontal, adapterCourseStudyHistoryImg,
          adapterCourseStudyHistoryTvCourseName, adapterCourseStudyHistoryTvLessonName);
    }
    // id still holds the last ID tried. For example, if the image lookup failed, id is
    // R.id.adapter_course_study_history_img, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
