/*
 * Binds the baby-info layout: a save button, two GuideView rows, two radio buttons and a radio
 * group. Callers inflate through either inflate overload or hand an existing root to bind. bind
 * resolves each of the six children by id, in declaration order, and constructs the binding once
 * all are found. The first child that cannot be found ends the process with an exception carrying
 * its resource name. The constructor is private, so every instance has all fields set.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.widget.GuideView;

public final class FragmentBabyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fragmentBabyIntoBtnSave;

  @NonNull
  public final GuideView fragmentBabyIntoGuidViewBabyBirthday;

  @NonNull
  public final GuideView fragmentBabyIntoGuidViewBabySex;

  @NonNull
  public final RadioButton fragmentBabyIntoRadioBtnFemale;

  @NonNull
  public final RadioButton fragmentBabyIntoRadioBtnMale;

  @NonNull
  public final RadioGroup fragmentBabyIntoRadioGroupSex;

  /**
   * Reached only from bind after all six lookups returned non-null views.
   */
  private FragmentBabyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentBabyIntoBtnSave,
      @NonNull GuideView fragmentBabyIntoGuidViewBabyBirthday,
      @NonNull GuideView fragmentBabyIntoGuidViewBabySex,
      @NonNull RadioButton fragmentBabyIntoRadioBtnFemale,
      @NonNull RadioButton fragmentBabyIntoRadioBtnMale,
      @NonNull RadioGroup fragmentBabyIntoRadioGroupSex) {
    this.rootView = rootView;
    this.fragmentBabyIntoBtnSave = fragmentBabyIntoBtnSave;
    this.fragmentBabyIntoGuidViewBabyBirthday = fragmentBabyIntoGuidViewBabyBirthday;
    this.fragmentBabyIntoGuidViewBabySex = fragmentBabyIntoGuidViewBabySex;
    this.fragmentBabyIntoRadioBtnFemale = fragmentBabyIntoRadioBtnFemale;
    this.fragmentBabyIntoRadioBtnMale = fragmentBabyIntoRadioBtnMale;
    this.fragmentBabyIntoRadioGroupSex = fragmentBabyIntoRadioGroupSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view itself. When
    // attachToParent is true, the view is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_baby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBabyInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break from any check jumps past the return to the error code, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.fragment_baby_into_btn_save;
      Button fragmentBabyIntoBtnSave = rootView.findViewById(id);
      if (fragmentBabyIntoBtnSave == null) {
        break missingId;
      }

      // Both GuideView fields are looked up separately by their own ids, so either one missing is
      // reported on its own.
      id = R.id.fragment_baby_into_guid_view_baby_birthday;
      GuideView fragmentBabyIntoGuidViewBabyBirthday = rootView.findViewById(id);
      if (fragmentBabyIntoGuidViewBabyBirthday == null) {
        break missingId;
      }

      id = R.id.fragment_baby_into_guid_view_baby_sex;
      GuideView fragmentBabyIntoGuidViewBabySex = rootView.findViewById(id);
      if (fragmentBabyIntoGuidViewBabySex == null) {
        break missingId;
      }

      id = R.id.fragment_baby_into_radio_btn_female;
      RadioButton fragmentBabyIntoRadioBtnFemale = rootView.findViewById(id);
      if (fragmentBabyIntoRadioBtnFemale == null) {
        break missingId;
      }

      id = R.id.fragment_baby_into_radio_btn_male;
      RadioButton fragmentBabyIntoRadioBtnMale = rootView.findViewById(id);
      if (fragmentBabyIntoRadioBtnMale == null) {
        break missingId;
      }

      // The group is checked last, so if both the group and a radio button are missing, the
      // reported id is the radio button's.
      id = R.id.fragment_baby_into_radio_group_sex;
      RadioGroup fragmentBabyIntoRadioGroupSex = rootView.findViewById(id);
      if (fragmentBabyIntoRadioGroupSex == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentBabyInfoBinding((ConstraintLayout) rootView, fragmentBabyIntoBtnSave,
          fragmentBabyIntoGuidViewBabyBirthday, fragmentBabyIntoGuidViewBabySex,
          fragmentBabyIntoRadioBtnFemale, fragmentBabyIntoRadioBtnMale,
          fragmentBabyIntoRadioGroupSex);
    }
    // getResourceName gives the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
