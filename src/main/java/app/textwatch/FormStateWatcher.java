/*
 * Mirrors the paying-to amount field into PayingToDetailsFragment.amount as the user types and
 * blanks amountErrorText, so any check of the value is left to the fragment.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;

/**
 * Tracks amountEdit into amount and clears amountErrorText on each change. No validation runs here.
 */
public final class FormStateWatcher implements TextWatcher {

    public final PayingToDetailsFragment outer;

    public FormStateWatcher(PayingToDetailsFragment payingToDetailsFragment) {
        this.outer = payingToDetailsFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        // Reads the field through the binding rather than s. Unlike the bank-detail watchers,
        // there is no requireNonNull.
        this.outer.amount = this.outer.binding.amountEdit.getText().toString();
        this.outer.binding.amountErrorText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    /**
     * Empty, so amount edits trigger no uppercase step or submit-state refresh.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
