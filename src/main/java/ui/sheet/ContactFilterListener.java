/*
 * Turns a radio choice in the contact-us filter sheet into a category label for the sheet's static
 * callback, dismissing the sheet first. Complaints, Enquiry and Mobile Banking map to their
 * labels; any other checked id only dismisses the sheet.
 */
package ui.sheet;

import android.widget.RadioGroup;
import com.lorsano.payment.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class ContactFilterListener implements RadioGroup.OnCheckedChangeListener {
  public final ContactUsFilterSheet sheet;

  public ContactFilterListener(ContactUsFilterSheet contactUsFilterSheet) {
    this.sheet = contactUsFilterSheet;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    BottomSheetDialogFragment bottomSheetDialogFragment = this.sheet;
    // The sheet is dismissed before the callback runs, so the callback sees the sheet already
    // closing.
    bottomSheetDialogFragment.dismiss();
    if (i == R.id.radioButtonComplaints) {
      ContactUsFilterSheet.callback.onFilterSelected("Complaints");
    } else if (i == R.id.radioButtonEnquiry) {
      ContactUsFilterSheet.callback.onFilterSelected("Enquiry");
    } else if (i == R.id.radioButtonBanking) {
      ContactUsFilterSheet.callback.onFilterSelected("Mobile Banking");
    }
  }
}
