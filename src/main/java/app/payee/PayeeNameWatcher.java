/*
 * Mirrors the name input into form.payeeName on each change, clears the name error text, then
 * recomputes the submit button.
 */
package app.payee;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public class PayeeNameWatcher implements TextWatcher {

    private final AddPayeeFragment form;

    public PayeeNameWatcher(AddPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.payeeName = Objects.requireNonNull(form.binding.secondaryEdit.getText()).toString();
        form.binding.trailingText.setText("");

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after onTextChanged, so the mirrored name is already current when the button rule
        // reads it.
        AddPayeeFragment.updateSubmitButton(form);
    }
}
