/*
 * Builds a platform DatePickerDialog from values passed to the constructor. The dialog is created
 * in onCreateDialog, where the optional bounds are applied to its DatePicker before it is shown.
 */
package com.ralvodex.production.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A date picker dialog opened on the given date, limited to the given range (-1 for no limit). The
 * listener receives the zero-based month, as DatePickerDialog gives it.
 */
public class CustomDatePicker extends DialogFragment {
    private final Activity activity;
    private final int year, month, day;
    /**
     * Limits in milliseconds since the epoch, as DatePicker.setMinDate and setMaxDate expect. -1
     * means no limit.
     */
    private final long minDate, maxDate;
    private final DatePickerDialog.OnDateSetListener listener;

    public CustomDatePicker(Activity activity, int year, int month, int day, long minDate, long maxDate, DatePickerDialog.OnDateSetListener listener) {
        this.activity = activity;
        this.year = year;
        this.month = month;
        this.day = day;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // month must also be zero-based here, so 0 opens January.
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, year, month, day);
        // Only the exact value -1 skips a bound. Any other value, including 0, is applied as an
        // epoch-millisecond limit.
        if (minDate != -1L) {
            dialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate != -1L) {
            dialog.getDatePicker().setMaxDate(maxDate);
        }
        return dialog;
    }
}
