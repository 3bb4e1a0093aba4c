/*
 * Mirrors the re-entered account number into form.reenteredAccountNumber, clears its error text,
 * upper-cases the input and refreshes the submit button.
 */
package app.payee;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.UiHelper;

import java.util.Objects;

public class PayeeReenterWatcher implements TextWatcher {

    private final AddPayeeFragment form;

    public PayeeReenterWatcher(AddPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.reenteredAccountNumber = Objects.requireNonNull(form.binding.tertiaryEdit.getText()).toString();
        form.binding.actionText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Uses the same forceUppercase call as the account input, so both get the same treatment
        // before validateReenteredNumber compares them exactly.
        UiHelper.getInstance().forceUppercase(form.binding.tertiaryEdit, s);
        AddPayeeFragment.updateSubmitButton(form);
    }
}
