package recharge;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondaryFieldWatcher implements TextWatcher {
    public final RechargeFragment fragment;

    public SecondaryFieldWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Every amount edit stores the text and clears the amount error. afterTextChanged then
     * refreshes the submit button.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.amount = fragment.binding.amountInputEditText.getText().toString();
        fragment.binding.valueFiveText.setText("");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.updateSubmitButton();
    }
}
