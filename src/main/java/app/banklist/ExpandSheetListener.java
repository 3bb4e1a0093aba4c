/*
 * Each time the sheet's content is laid out, this finds the dialog's bottom sheet frame and forces
 * it fully expanded.
 */
package app.banklist;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpandSheetListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BankListFragment fragment;

    public ExpandSheetListener(BankListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The cast holds because the fragment is a BottomSheetDialogFragment.
        BottomSheetDialog dialog = (BottomSheetDialog) fragment.getDialog();
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
