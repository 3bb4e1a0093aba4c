/*
 * Forces the country picker's bottom sheet to its expanded state after layout.
 */
package bottomsheet;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import callbacks.ResultListener;

import java.util.Objects;

public final class ExpandSheetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CountryCodeDialog dialog;

    public ExpandSheetListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on each global layout of the sheet's root, since nothing here removes it. getDialog
        // must be a BottomSheetDialog containing the material design_bottom_sheet view, or
        // requireNonNull throws.
        CountryCodeDialog countryCodeDialog = this.dialog;
        ResultListener resultListener = CountryCodeDialog.resultListener;
        // Expands the bottom sheet fully once it has been laid out
        BottomSheetBehavior.from((FrameLayout) Objects.requireNonNull((FrameLayout) ((BottomSheetDialog) countryCodeDialog.getDialog()).findViewById(R.id.design_bottom_sheet))).setState(3);
    }
}
