/*
 * Resets the length limit of pasteEditText after each change to the watched text, choosing the
 * limit from the label in labelNineText.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.lorsano.onboarding.RegistrationFragment;

public final class CountryCodeWatcher implements TextWatcher {
    public final RegistrationFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public CountryCodeWatcher(RegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The label is compared ignoring case. "+230" gives an 8-character limit with
        // upper-casing; any other label gives a 12-character limit with no upper-casing.
        if (this.fragment.binding.labelNineText.getText().toString().equalsIgnoreCase("+230")) {
            // setFilters replaces the whole filter array, so any filter set on pasteEditText
            // elsewhere is dropped here.
            InputFilter[] filters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)};
            this.fragment.binding.pasteEditText.setFilters(filters);
            return;
        }
        RegistrationFragment registrationFragment = this.fragment;
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(12)};
        registrationFragment.binding.pasteEditText.setFilters(filters);
    }
}
