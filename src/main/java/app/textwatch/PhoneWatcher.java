/*
 * Watches etName in the user-details fragment. Each edit stores its text in bankAccountNumber and
 * clears lblTitle when it equals reenteredBankAccountNumber, which ConfirmWatcher writes. It also
 * clears tvBankNumberLabel, then uppercases the field and refreshes the submit button.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.main.UiHelper;
import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;

import java.util.Objects;

/**
 * Keeps bankAccountNumber in step with etName and clears its errors on each
 * change.
 */
public final class PhoneWatcher implements TextWatcher {
    public final AddUserDetailsFragment outer;

    public PhoneWatcher(AddUserDetailsFragment addUserDetailsFragment) {
        this.outer = addUserDetailsFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        AddUserDetailsFragment addBankDetailsFragment = this.outer;
        // requireNonNull throws if getText returns null.
        addBankDetailsFragment.bankAccountNumber = Objects.requireNonNull(addBankDetailsFragment.binding.etName.getText()).toString();
        // Clear the mismatch error once both account numbers agree again
        if (this.outer.binding.lblTitle.getVisibility() == View.VISIBLE) {
            AddUserDetailsFragment addBankDetailsFragment2 = this.outer;
            // Exact, case-sensitive equals on the two stored strings. For example, abc and ABC do
            // not match.
            if (addBankDetailsFragment2.bankAccountNumber.equals(addBankDetailsFragment2.reenteredBankAccountNumber)) {
                this.outer.binding.lblTitle.setText("");
            }
        }
        // Cleared on every edit, regardless of the match.
        this.outer.binding.tvBankNumberLabel.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        UiHelper.getInstance().forceUppercase(this.outer.binding.etName, editable);
        this.outer.updateSubmitButton();
    }
}
