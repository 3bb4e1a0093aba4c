/*
 * Watches the bank-details account-number field. On each edit it stores the text, clears the
 * mismatch label when both entries agree and clears tvAccNoNoError. It then forces uppercase and
 * asks the fragment to recompute its submit state. ReceiverWatcher writes reenteredAccountNumber,
 * the other side of the comparison made here.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.main.UiHelper;
import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;

import java.util.Objects;

/**
 * Keeps the fragment's accountNumber in step with etBankNumber and clears its errors on each
 * change.
 */
public final class AmountWatcher implements TextWatcher {
    public final AddBankDetailsFragment outer;

    public AmountWatcher(AddBankDetailsFragment addBankDetailsFragment) {
        this.outer = addBankDetailsFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        AddBankDetailsFragment addBankDetailsFragment = this.outer;
        // requireNonNull throws NullPointerException if getText returns null, so a null is never
        // stored.
        addBankDetailsFragment.accountNumber = Objects.requireNonNull(addBankDetailsFragment.binding.etBankNumber.getText()).toString();
        // Clear the mismatch error once both account numbers agree again
        if (this.outer.binding.lblEnterBankAccount.getVisibility() == View.VISIBLE) {
            AddBankDetailsFragment addBankDetailsFragment2 = this.outer;
            // Exact, case-sensitive equals on the text as it stands before afterTextChanged calls
            // forceUppercase.
            if (addBankDetailsFragment2.accountNumber.equals(addBankDetailsFragment2.reenteredAccountNumber)) {
                this.outer.binding.lblEnterBankAccount.setText("");
            }
        }
        // Cleared on every edit, whether or not the mismatch label was touched.
        this.outer.binding.tvAccNoNoError.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        UiHelper.getInstance().forceUppercase(this.outer.binding.etBankNumber, editable);
        // Called on every edit, after the uppercase step.
        this.outer.updateSubmitButtonState();
    }
}
