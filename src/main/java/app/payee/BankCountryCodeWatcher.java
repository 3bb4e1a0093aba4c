/*
 * TextWatcher tied to an EditPayeeFragment. On each change it copies amountInput's text into
 * form.payeeAccount and clears subtitleText; after the change it resets the input's filters.
 */
package app.payee;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import java.util.Objects;

/**
 * Stores the mobile input and sets its length limit from the country code shown in titleText.
 */
public class BankCountryCodeWatcher implements TextWatcher {

    private final EditPayeeFragment form;

    public BankCountryCodeWatcher(EditPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        form.payeeAccount = Objects.requireNonNull(form.binding.amountInput.getText()).toString();
        form.binding.subtitleText.setText("");
    }

    @Override
    public void afterTextChanged(Editable s) {
        String countryCodeText = form.binding.titleText.getText().toString();

        // "+230" is compared ignoring case and gives an 8-character limit; any other code gives
        // 12. AllCaps is in both arrays because setFilters replaces the whole filter set.
        if (countryCodeText.equalsIgnoreCase("+230")) {
            form.binding.amountInput.setFilters
                    (new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        } else {
            form.binding.amountInput.setFilters
                    (new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(12)});
        }
    }
}
