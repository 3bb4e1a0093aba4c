// Stand-in for com.github.dewinjm.monthyearpicker.MonthYearPickerDialog (monthyear-picker 1.0.2),
// which no registry here serves. Written from BillDetailsFragment, its only caller: a month
// chooser and a year chooser whose OK hands the choice to an OnDateSetListener.
package com.github.dewinjm.monthyearpicker;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthYearPickerDialog extends AlertDialog {
    /** Years offered on either side of the starting year. */
    private static final int YEAR_SPAN = 100;

    public interface OnDateSetListener {
        /** monthOfYear is zero-based, like Calendar.MONTH. */
        void onDateSet(int year, int monthOfYear);
    }

    MonthYearPickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear) {
        super(context, theme);
        NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getShortMonths has a 13th, empty entry for lunar calendars.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(monthOfYear);
        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(year - YEAR_SPAN);
        yearPicker.setMaxValue(year + YEAR_SPAN);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(monthPicker);
        row.addView(yearPicker);
        setView(row);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok),
                (dialog, which) -> listener.onDateSet(yearPicker.getValue(), monthPicker.getValue()));
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (OnClickListener) null);
    }
}
