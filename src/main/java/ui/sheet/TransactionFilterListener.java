/*
 * Maps the checked radio button in the transaction filter sheet to a status value (ALL, SUCCESS,
 * FAILED or PENDING) and reports it through the sheet's static callback after dismissing the
 * sheet. A checked id that matches none of the four buttons only dismisses the sheet.
 */
package ui.sheet;

import android.widget.RadioGroup;

import com.lorsano.payment.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.filter.FilterCallback;

public final class TransactionFilterListener implements RadioGroup.OnCheckedChangeListener {
  public final TransactionFilterSheet fragment;

  public TransactionFilterListener(TransactionFilterSheet transactionFilterSheet) {
    this.fragment = transactionFilterSheet;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    BottomSheetDialogFragment transactionFilterSheet = this.fragment;
    FilterCallback filterCallback = TransactionFilterSheet.callback;
    transactionFilterSheet.dismiss();
    if (i == R.id.radioButtonAll) {
      // The static callback must be set beforehand, since it is called without a null check.
      TransactionFilterSheet.callback.onFilterSelected("ALL");
    } else if (i == R.id.radioButtonComplete) {
      TransactionFilterSheet.callback.onFilterSelected("SUCCESS");
    } else if (i == R.id.radioButtonFailed) {
      TransactionFilterSheet.callback.onFilterSelected("FAILED");
    } else if (i == R.id.radioButtonPending) {
      TransactionFilterSheet.callback.onFilterSelected("PENDING");
    }
  }
}
