/*
 * Mirrors the send-money mobileInput into SendMoneyFragment.mobileNumber on every character change
 * and blanks balanceText at the same time.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.SendMoneyFragment;

/**
 * Tracks mobileInput into mobileNumber and clears its error. afterTextChanged does nothing.
 */
public final class SendMoneyMobileWatcher implements TextWatcher {

    public final SendMoneyFragment outer;

    public SendMoneyMobileWatcher(SendMoneyFragment sendMoneyFragment) {
        this.outer = sendMoneyFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        // Reads the whole field through the binding, so mobileNumber holds the full current text,
        // not just the changed span.
        this.outer.mobileNumber = this.outer.binding.mobileInput.getText().toString();
        // Cleared on every edit, including deletions.
        this.outer.binding.balanceText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
