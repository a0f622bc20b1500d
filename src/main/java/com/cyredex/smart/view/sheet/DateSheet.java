package com.cyredex.smart.view.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyredex.smart.databinding.SheetBottomSelectDateBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet for picking a date (the baby's birthday): a date picker that stops at today, with
 * close and done actions that go to the listeners.
 */
public class DateSheet extends BottomSheetDialog {
    /** Format the picked date is shown in, e.g. "2018-06-01". */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private final SheetBottomSelectDateBinding mBinding;
    private OnDateSheetCloseListener mOnDateSheetCloseListener;
    private OnDateSheetCompleteListener mOnDateSheetCompleteListener;

    public DateSheet(@NonNull Context context) {
        super(context);
        mBinding = SheetBottomSelectDateBinding.inflate(LayoutInflater.from(context));
        setContentView(mBinding.getRoot());
        mBinding.sheetBottomSelectDateTimePicker.setVisibility(View.GONE);
        mBinding.sheetBottomSelectDateDatePicker.setMaxDate(System.currentTimeMillis());
        mBinding.sheetBottomSelectDateTvClose.setOnClickListener(v -> {
            if (mOnDateSheetCloseListener != null) {
                mOnDateSheetCloseListener.OnClickSheetClose();
            }
        });
        mBinding.sheetBottomSelectDateTvComplete.setOnClickListener(v -> {
            if (mOnDateSheetCompleteListener != null) {
                mOnDateSheetCompleteListener.OnClickSheetComplete(getDate());
            }
        });
    }

    /** Start of the picked day, local time, in epoch milliseconds. */
    private long getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mBinding.sheetBottomSelectDateDatePicker.getYear(),
                mBinding.sheetBottomSelectDateDatePicker.getMonth(),
                mBinding.sheetBottomSelectDateDatePicker.getDayOfMonth());
        return calendar.getTimeInMillis();
    }

    public void setOnDateSheetCloseListener(OnDateSheetCloseListener listener) {
        mOnDateSheetCloseListener = listener;
    }

    public void setOnDateSheetCompleteListener(OnDateSheetCompleteListener listener) {
        mOnDateSheetCompleteListener = listener;
    }

    public interface OnDateSheetCloseListener {
        void OnClickSheetClose();
    }

    public interface OnDateSheetCompleteListener {
        /**
         * @param date the picked day, in epoch milliseconds
         */
        void OnClickSheetComplete(long date);
    }
}
