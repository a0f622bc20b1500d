/*
 * Holds typed references to the views of the sheet_bottom_select_date layout: a ConstraintLayout
 * root with a guideline, a DatePicker, a TimePicker and two TextViews. Instances come either from
 * inflate, which builds the layout and passes its root to bind, or from bind on a tree that
 * already exists. bind looks up the five children by id in a fixed order and constructs the
 * binding only when every one is found, after which all fields stay final.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * 一个在ConstraintLayout内的date时间选择
 */
public final class SheetBottomSelectDateBinding implements ViewBinding {
  /**
   * The same object bind received, already cast; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final DatePicker sheetBottomSelectDateDatePicker;

  @NonNull
  public final TimePicker sheetBottomSelectDateTimePicker;

  @NonNull
  public final TextView sheetBottomSelectDateTvClose;

  @NonNull
  public final TextView sheetBottomSelectDateTvComplete;

  private SheetBottomSelectDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull DatePicker sheetBottomSelectDateDatePicker,
      @NonNull TimePicker sheetBottomSelectDateTimePicker,
      @NonNull TextView sheetBottomSelectDateTvClose,
      @NonNull TextView sheetBottomSelectDateTvComplete) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sheetBottomSelectDateDatePicker = sheetBottomSelectDateDatePicker;
    this.sheetBottomSelectDateTimePicker = sheetBottomSelectDateTimePicker;
    this.sheetBottomSelectDateTvClose = sheetBottomSelectDateTvClose;
    this.sheetBottomSelectDateTvComplete = sheetBottomSelectDateTvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBottomSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBottomSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the new root, not the parent; a given parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.sheet_bottom_select_date, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBottomSelectDateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block ends in a return, so the lines after it run only after a break.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sheet_bottom_select_date_date_picker;
      DatePicker sheetBottomSelectDateDatePicker = rootView.findViewById(id);
      if (sheetBottomSelectDateDatePicker == null) {
        break missingId;
      }

      id = R.id.sheet_bottom_select_date_time_picker;
      TimePicker sheetBottomSelectDateTimePicker = rootView.findViewById(id);
      if (sheetBottomSelectDateTimePicker == null) {
        break missingId;
      }

      id = R.id.sheet_bottom_select_date_tv_close;
      TextView sheetBottomSelectDateTvClose = rootView.findViewById(id);
      if (sheetBottomSelectDateTvClose == null) {
        break missingId;
      }

      id = R.id.sheet_bottom_select_date_tv_complete;
      TextView sheetBottomSelectDateTvComplete = rootView.findViewById(id);
      if (sheetBottomSelectDateTvComplete == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups succeeded.
      return new SheetBottomSelectDateBinding((ConstraintLayout) rootView, guideline,
          sheetBottomSelectDateDatePicker, sheetBottomSelectDateTimePicker,
          sheetBottomSelectDateTvClose, sheetBottomSelectDateTvComplete);
    }
    // Gives the message a readable resource name; with both pickers absent it names the date
    // picker, since that is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
