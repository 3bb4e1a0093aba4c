/*
 * Expands the transaction filter sheet once a layout pass runs, by finding the Material bottom
 * sheet container inside the dialog and setting its behavior state. The listener is never removed
 * here, so each later layout pass forces the expanded state again.
 */
package ui.sheet;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lorsano.utils.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class SheetExpandListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final TransactionFilterSheet fragment;

  public SheetExpandListener(TransactionFilterSheet transactionFilterSheet) {
    this.fragment = transactionFilterSheet;
  }

  @Override
  public final void onGlobalLayout() {
    TransactionFilterSheet transactionFilterSheet = this.fragment;
    BottomSheetDialog dialog = (BottomSheetDialog) transactionFilterSheet.getDialog();
    // Throws NullPointerException if the fragment has no dialog yet or the container view is
    // absent.
    Objects.requireNonNull(dialog);
    FrameLayout layout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
    Objects.requireNonNull(layout);
    // Show the sheet fully expanded
    BottomSheetBehavior.from(layout).setState(3);
  }
}
