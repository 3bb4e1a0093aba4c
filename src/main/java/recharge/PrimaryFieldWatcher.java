package recharge;

import android.text.Editable;
import android.text.TextWatcher;

public final class PrimaryFieldWatcher implements TextWatcher {
    public final RechargeFragment fragment;

    public PrimaryFieldWatcher(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Every edit stores the number, clears the number error and sets canSubmit.
     * afterTextChanged then refreshes the button from that state.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.mobileNumber = fragment.binding.copyPasteEditText.getText().toString();
        fragment.binding.valueNineText.setText("");
        fragment.canSubmit = true;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.updateSubmitButton();
    }
}
