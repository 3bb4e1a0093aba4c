/*
 * Watches the re-entered account field of the user-details fragment. Each edit stores
 * lblBankNumber's text in reenteredBankAccountNumber, which PhoneWatcher compares against
 * bankAccountNumber, and clears lblTitle. It then uppercases the text and refreshes the submit
 * button.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.UiHelper;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;

import java.util.Objects;

public final class ConfirmWatcher implements TextWatcher {
    public final AddUserDetailsFragment outer;

    public ConfirmWatcher(AddUserDetailsFragment addUserDetailsFragment) {
        this.outer = addUserDetailsFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        // requireNonNull throws if getText returns null.
        this.outer.reenteredBankAccountNumber = Objects.requireNonNull(this.outer.binding.lblBankNumber.getText()).toString();
        // Cleared on any edit here, without checking that the two entries match.
        this.outer.binding.lblTitle.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        UiHelper.getInstance().forceUppercase(this.outer.binding.lblBankNumber, editable);
        this.outer.updateSubmitButton();
    }
}
