/*
 * Dialog fragment that shows a themed date picker and reports the chosen date to listener as a
 * formatted string. onCreate reads a starting date and a range code from the arguments.
 * onCreateDialog then opens the picker on that date, or on today, and applies the limits for that
 * code. listener must be set before a date is picked, because onDateSet calls it without a null
 * check.
 */
package app.main;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.lorsano.utils.R;

import java.util.Calendar;
import java.util.Date;

import app.constants.DateFormatPattern;
import app.util.DateFormatter;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public DateSelectionListener listener;
    public Date initialDate;
    /**
     * Stays 0 when there are no arguments or DATE_RANGE is absent, and 0 selects the past-year
     * range below.
     */
    public int dateRange;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A date is delivered only while the picker view is shown.
        if (view.isShown()) {
            Calendar c = Calendar.getInstance();
            // Calendar.set keeps the current time of day, so only year, zero-based month and day
            // come from the picker.
            c.set(year, month, dayOfMonth);
            // The date is formatted with the short pattern of DATE_FORMAT_YYYY_MM_DDTHH_MM_SS
            // before it is passed on.
            listener.onDateSelected(
                    DateFormatter
                            .getInstance()
                            .getDateFormat(DateFormatPattern.DATE_FORMAT_YYYY_MM_DDTHH_MM_SS.getShortValue())
                            .format(c.getTime().getTime()));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialDate = (Date) getArguments().getSerializable("INIT_DATE");
            dateRange = getArguments().getInt("DATE_RANGE");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        final Calendar c = Calendar.getInstance();
        if (initialDate != null) {
            c.setTime(initialDate);
        }
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerTheme, this, year, month, day);

        // Codes: 0 is one year back to today, 1 is today onward, 2 is tomorrow onward, 3 is up to
        // today, 4 hides the day column, and any other value sets no limit. Case 0 has no break,
        // so after setting its minimum it falls into case 3 and also caps the maximum at now.
        switch (dateRange) {
            case 0:
                Calendar minDate = Calendar.getInstance();
                minDate.add(Calendar.YEAR, -1);
                datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            case 3:
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                break;
            case 1:
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                break;
            case 2:
                // 86,400,000 ms is one day, so the earliest selectable date is tomorrow.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 + 86400000L);
                break;
            case 4:
                // Hides the picker's day column, looked up by the system id "day", leaving month
                // and year.
                datePickerDialog
                        .getDatePicker()
                        .findViewById(
                                Resources.getSystem().getIdentifier("day", "id", "android"))
                        .setVisibility(View.GONE);
                break;
        }

        return datePickerDialog;
    }

    public interface DateSelectionListener {
        void onDateSelected(String date);
    }
}
