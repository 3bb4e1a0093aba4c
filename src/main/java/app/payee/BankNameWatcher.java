/*
 * TextWatcher tied to an EditPayeeFragment. On each change it copies noteInput's text into
 * form.payeeName and clears amountText and subtitleText; it does nothing before or after the
 * change.
 */
package app.payee;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public class BankNameWatcher implements TextWatcher {

    private final EditPayeeFragment form;

    public BankNameWatcher(EditPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.payeeName = Objects.requireNonNull(form.binding.noteInput.getText()).toString();
        // Any edit clears both messages, including subtitleText, which the mobile watcher also
        // clears.
        form.binding.amountText.setText("");
        form.binding.subtitleText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
