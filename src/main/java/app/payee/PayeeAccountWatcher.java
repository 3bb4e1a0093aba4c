/*
 * Watches AddPayeeFragment's account input. It mirrors the text into form.accountNumber, clears
 * messages, upper-cases the text and refreshes the submit button.
 */
package app.payee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.main.UiHelper;

import java.util.Objects;

public class PayeeAccountWatcher implements TextWatcher {

    private final AddPayeeFragment form;

    public PayeeAccountWatcher(AddPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.accountNumber = Objects.requireNonNull(form.binding.nameEdit.getText()).toString();

        // A shown mismatch message is emptied only once the account equals the re-entry, e.g. both
        // "12A". The view itself stays visible.
        if (form.binding.actionText.getVisibility() == View.VISIBLE) {
            if (form.accountNumber.equals(form.reenteredAccountNumber))
                form.binding.actionText.setText("");
        }
        form.binding.subtitleText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Runs after the edit, so the mirrored fields are current when the button rule reads them.
        UiHelper.getInstance().forceUppercase(form.binding.nameEdit, s);
        AddPayeeFragment.updateSubmitButton(form);
    }
}
