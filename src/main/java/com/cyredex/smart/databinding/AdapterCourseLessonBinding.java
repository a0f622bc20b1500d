/*
 * Holds typed references to the nine required children of the adapter_course_lesson layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, which searches the children by id
 * in a fixed order, from the audition text through the two temp views. bind returns an instance
 * only when every child is found; otherwise it throws a NullPointerException with the first
 * missing id's resource name. Every field is final and set once in the private constructor.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

public final class AdapterCourseLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adapterCourseLessonAudition;

  @NonNull
  public final TextView adapterCourseLessonLearn;

  @NonNull
  public final TextView adapterCourseLessonName;

  @NonNull
  public final TextView adapterCourseLessonTvStudied;

  /**
   * A nested ConstraintLayout; findViewById's result is cast to this type on assignment, so a view
   * with this id but another class fails with ClassCastException instead of the missing-id path.
   */
  @NonNull
  public final ConstraintLayout adapterLessonAuditionAudition;

  @NonNull
  public final ImageView adapterLessonPlaying;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final View viewTemp1;

  @NonNull
  public final View viewTemp2;

  private AdapterCourseLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adapterCourseLessonAudition, @NonNull TextView adapterCourseLessonLearn,
      @NonNull TextView adapterCourseLessonName, @NonNull TextView adapterCourseLessonTvStudied,
      @NonNull ConstraintLayout adapterLessonAuditionAudition,
      @NonNull ImageView adapterLessonPlaying, @NonNull ImageView imgPlay, @NonNull View viewTemp1,
      @NonNull View viewTemp2) {
    this.rootView = rootView;
    this.adapterCourseLessonAudition = adapterCourseLessonAudition;
    this.adapterCourseLessonLearn = adapterCourseLessonLearn;
    this.adapterCourseLessonName = adapterCourseLessonName;
    this.adapterCourseLessonTvStudied = adapterCourseLessonTvStudied;
    this.adapterLessonAuditionAudition = adapterLessonAuditionAudition;
    this.adapterLessonPlaying = adapterLessonPlaying;
    this.imgPlay = imgPlay;
    this.viewTemp1 = viewTemp1;
    this.viewTemp2 = viewTemp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCourseLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCourseLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_course_lesson, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCourseLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in this order, each storing its id first; e.g. if img_play is absent, six
    // views are found, the block exits with id = R.id.img_play, and view_temp1 and view_temp2 are
    // never searched.
    missingId: {
      id = R.id.adapter_course_lesson_audition;
      TextView adapterCourseLessonAudition = rootView.findViewById(id);
      if (adapterCourseLessonAudition == null) {
        break missingId;
      }

      id = R.id.adapter_course_lesson_learn;
      TextView adapterCourseLessonLearn = rootView.findViewById(id);
      if (adapterCourseLessonLearn == null) {
        break missingId;
      }

      id = R.id.adapter_course_lesson_name;
      TextView adapterCourseLessonName = rootView.findViewById(id);
      if (adapterCourseLessonName == null) {
        break missingId;
      }

      id = R.id.adapter_course_lesson_tv_studied;
      TextView adapterCourseLessonTvStudied = rootView.findViewById(id);
      if (adapterCourseLessonTvStudied == null) {
        break missingId;
      }

      id = R.id.adapter_lesson_audition_audition;
      ConstraintLayout adapterLessonAuditionAudition = rootView.findViewById(id);
      if (adapterLessonAuditionAudition == null) {
        break missingId;
      }

      id = R.id.adapter_lesson_playing;
      ImageView adapterLessonPlaying = rootView.findViewById(id);
      if (adapterLessonPlaying == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.view_temp1;
      View viewTemp1 = rootView.findViewById(id);
      if (viewTemp1 == null) {
        break missingId;
      }

      id = R.id.view_temp2;
      View viewTemp2 = rootView.findViewById(id);
      if (viewTemp2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException,
      // but only after all nine lookups succeed.
      return new AdapterCourseLessonBinding((ConstraintLayout) rootView, adapterCourseLessonAudition,
          adapterCourseLessonLearn, adapterCourseLessonName, adapterCourseLessonTvStudied,
          adapterLessonAuditionAudition, adapterLessonPlaying, imgPlay, viewTemp1, viewTemp2);
    }
    // getResourceName turns the failing id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
