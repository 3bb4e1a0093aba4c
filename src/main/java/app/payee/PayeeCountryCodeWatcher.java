/*
 * Watches AddPayeeFragment's mobile input. Each change clears captionText; afterwards the length
 * limit is reset from the country code in helperText and the submit button is refreshed.
 */
package app.payee;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import java.util.Objects;

public class PayeeCountryCodeWatcher implements TextWatcher {

    private final AddPayeeFragment form;

    public PayeeCountryCodeWatcher(AddPayeeFragment form) {
        this.form = form;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String mobileNo = Objects.requireNonNull(form.binding.cutCopyPasteEdit.getText()).toString();
        form.binding.captionText.setText("");

    }

    @Override
    public void afterTextChanged(Editable s) {

        final String countryCodeText = form.binding.helperText.getText().toString();

        // "+230", compared ignoring case, gives an 8-character limit; any other text, empty
        // included, gives 12. AllCaps stays in both arrays because setFilters replaces the whole
        // set.
        if (countryCodeText.equalsIgnoreCase("+230")) {
            form.binding.cutCopyPasteEdit.setFilters
                    (new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        } else {
            form.binding.cutCopyPasteEdit.setFilters
                    (new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(12)});
        }

        // The mobile number is not part of the enable rule, but this call keeps the button in step
        // after each edit.
        AddPayeeFragment.updateSubmitButton(form);

    }
}
