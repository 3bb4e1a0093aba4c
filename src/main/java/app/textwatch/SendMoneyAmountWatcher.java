/*
 * Stores the send-money amount field's text in the fragment's amount on each change and blanks
 * titleText; nothing else reacts to the edit.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.SendMoneyFragment;

/**
 * Tracks amountInput into amount and clears titleText on each change. No validation runs here.
 */
public final class SendMoneyAmountWatcher implements TextWatcher {

    public final SendMoneyFragment outer;

    public SendMoneyAmountWatcher(SendMoneyFragment sendMoneyFragment) {
        this.outer = sendMoneyFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        // Reads amountInput through the binding rather than the CharSequence passed in, and
        // getText is not null-checked.
        this.outer.amount = this.outer.binding.amountInput.getText().toString();
        this.outer.binding.titleText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    /**
     * Empty, so no submit-state refresh follows amount edits.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
