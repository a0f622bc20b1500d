/*
 * Binds the adapter_search_course layout: a ConstraintLayout root with nine children, namely a
 * QMUIRadiusImageView, an ImageView and seven TextViews. Both inflate overloads feed bind, which
 * resolves the nine children by id in declared order. The binding is constructed only when every
 * child is found. The first absent one ends the search with a NullPointerException naming its id.
 * The public final fields then give callers direct access to each view without further lookups.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class AdapterSearchCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUIRadiusImageView, so the layout's view with this id must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView adapterSearchCourseCover;

  @NonNull
  public final ImageView adapterSearchCourseGo;

  @NonNull
  public final TextView adapterSearchCourseIntroduce;

  @NonNull
  public final TextView adapterSearchCourseTitle;

  @NonNull
  public final TextView adapterSearchCourseTvMark;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvTemp;

  private AdapterSearchCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView adapterSearchCourseCover,
      @NonNull ImageView adapterSearchCourseGo,
      @NonNull TextView adapterSearchCourseIntroduce, @NonNull TextView adapterSearchCourseTitle,
      @NonNull TextView adapterSearchCourseTvMark, @NonNull TextView tvCourseCount,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyDesc, @NonNull TextView tvTemp) {
    this.rootView = rootView;
    this.adapterSearchCourseCover = adapterSearchCourseCover;
    this.adapterSearchCourseGo = adapterSearchCourseGo;
    this.adapterSearchCourseIntroduce = adapterSearchCourseIntroduce;
    this.adapterSearchCourseTitle = adapterSearchCourseTitle;
    this.adapterSearchCourseTvMark = adapterSearchCourseTvMark;
    this.tvCourseCount = tvCourseCount;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvTemp = tvTemp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSearchCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSearchCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached so parent only supplies layout params. The later addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_search_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSearchCourseBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The search walks cover, go, introduce, title, mark, course count, money, money desc and
      // temp in turn. If only tv_money is missing, the first six lookups pass, id is set to
      // R.id.tv_money, and tv_money_desc and tv_temp are never searched.
      id = R.id.adapter_search_course_cover;
      QMUIRadiusImageView adapterSearchCourseCover = rootView.findViewById(id);
      if (adapterSearchCourseCover == null) {
        break missingId;
      }

      id = R.id.adapter_search_course_go;
      ImageView adapterSearchCourseGo = rootView.findViewById(id);
      if (adapterSearchCourseGo == null) {
        break missingId;
      }

      id = R.id.adapter_search_course_introduce;
      TextView adapterSearchCourseIntroduce = rootView.findViewById(id);
      if (adapterSearchCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.adapter_search_course_title;
      TextView adapterSearchCourseTitle = rootView.findViewById(id);
      if (adapterSearchCourseTitle == null) {
        break missingId;
      }

      id = R.id.adapter_search_course_tv_mark;
      TextView adapterSearchCourseTvMark = rootView.findViewById(id);
      if (adapterSearchCourseTvMark == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = rootView.findViewById(id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      TextView tvMoneyDesc = rootView.findViewById(id);
      if (tvMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; a different root type throws ClassCastException after
      // all nine lookups succeed.
      return new AdapterSearchCourseBinding((ConstraintLayout) rootView, adapterSearchCourseCover,
          adapterSearchCourseGo, adapterSearchCourseIntroduce, adapterSearchCourseTitle,
          adapterSearchCourseTvMark, tvCourseCount, tvMoney, tvMoneyDesc, tvTemp);
    }
    // Turns the failing id into its package:type/entry resource name so the exception identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
