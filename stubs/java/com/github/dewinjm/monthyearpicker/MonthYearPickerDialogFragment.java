// Stand-in for com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment (monthyear-picker
// 1.0.2), which no registry here serves. Written from BillDetailsFragment, its only caller: it
// builds the fragment, sets the "year" and "month" (zero-based) arguments, a style and the
// listener, and shows it. Its other arguments (min_date/max_date -1, title null, monthFormat
// SHORT) ask for no bounds, no title and short month names, which is what this shows.
package com.github.dewinjm.monthyearpicker;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class MonthYearPickerDialogFragment extends DialogFragment {
    private MonthYearPickerDialog.OnDateSetListener listener;

    public void setOnDateSetListener(MonthYearPickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle arguments = requireArguments();
        // The listener is read on OK, so it may be set after show(), as BillDetailsFragment does.
        return new MonthYearPickerDialog(requireContext(), getTheme(), (year, monthOfYear) -> {
            if (listener != null) {
                listener.onDateSet(year, monthOfYear);
            }
        }, arguments.getInt("year"), arguments.getInt("month"));
    }
}
