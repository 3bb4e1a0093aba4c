/*
 * Watches etRecipientName in the bank-details fragment as the confirming account entry. Each edit
 * stores its text in reenteredAccountNumber, which AmountWatcher compares against accountNumber,
 * and clears lblEnterBankAccount. Afterwards it uppercases the field and refreshes the submit
 * state.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.UiHelper;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;

import java.util.Objects;

public final class ReceiverWatcher implements TextWatcher {
    public final AddBankDetailsFragment outer;

    public ReceiverWatcher(AddBankDetailsFragment addBankDetailsFragment) {
        this.outer = addBankDetailsFragment;
    }

    public final void afterTextChanged(Editable editable) {
        UiHelper.getInstance().forceUppercase(this.outer.binding.etRecipientName, editable);
        this.outer.updateSubmitButtonState();
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        // requireNonNull throws if getText returns null.
        this.outer.reenteredAccountNumber = Objects.requireNonNull(this.outer.binding.etRecipientName.getText()).toString();
        // Clears the mismatch label on any edit, without comparing the two entries.
        this.outer.binding.lblEnterBankAccount.setText("");
    }
}
