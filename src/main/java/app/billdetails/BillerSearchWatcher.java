/*
 * Tracks the amount field of BillPaymentFragment2. Each change copies the text into
 * fragment.amount and clears the amount error. After the change, it asks the fragment to update
 * the pay button, so the button state always uses the new amount.
 */
package app.billdetails;

import android.text.Editable;
import android.text.TextWatcher;

public final class BillerSearchWatcher implements TextWatcher {

    public final BillPaymentFragment2 fragment;

    public BillerSearchWatcher(BillPaymentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.amount = fragment.binding.amountEditText.getText().toString();
        fragment.binding.amountErrorText.setText("");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.updatePayButtonState();
    }
}
