/*
 * Binds the views of the adapter_video_play_history layout into one object: a guideline, a rounded
 * image view and two text views, plus the ConstraintLayout root returned by getRoot. Both inflate
 * overloads end in bind, which looks up each child by ID under the root. bind either builds the
 * binding or throws, so a binding never holds a null field.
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

public final class AdapterVideoPlayHistoryBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private AdapterVideoPlayHistoryBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterVideoPlayHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVideoPlayHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching happens below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_video_play_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVideoPlayHistoryBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still names the
    // first view that was not found.
    int id;
    missingId: {
      id = R.id.adapter_course_study_history_guideline_horizontal;
      Guideline adapterCourseStudyHistoryGuidelineHorizontal = rootView.findViewById(id);
      if (adapterCourseStudyHistoryGuidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.adapter_course_study_history_img;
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

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new AdapterVideoPlayHistoryBinding((ConstraintLayout) rootView,
          adapterCourseStudyHistoryGuidelineHorizontal, adapterCourseStudyHistoryImg,
          adapterCourseStudyHistoryTvCourseName, adapterCourseStudyHistoryTvLessonName);
    }
    // getResourceName turns the integer ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
