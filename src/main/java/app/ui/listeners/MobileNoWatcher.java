/*
 * Tracks the mobile number typed on LinkBankAccountFragment and clears its error while typing.
 * After each edit it sets the field's length limit and isLocalCountry from the country code label,
 * then re-evaluates the next button.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.lorsano.onboarding.LinkBankAccountFragment;

public final class MobileNoWatcher implements TextWatcher {
    public final LinkBankAccountFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // mobileNumber is refreshed before afterTextChanged, so updateNextButton sees the new
        // value.
        this.fragment.mobileNumber = this.fragment.binding.mobileNumberEditText.getText().toString();
        this.fragment.binding.mobileNumberErrorText.setText("");
    }

    public MobileNoWatcher(LinkBankAccountFragment linkBankAccountFragment) {
        this.fragment = linkBankAccountFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A "+230" label, compared ignoring case, sets isLocalCountry and an 8-character limit;
        // any other label gives a 12-character limit. Both branches keep upper-casing.
        if (this.fragment.binding.countryCodeText.getText().toString().equalsIgnoreCase("+230")) {
            this.fragment.isLocalCountry = true;
            this.fragment.binding.mobileNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        } else {
            this.fragment.isLocalCountry = false;
            this.fragment.binding.mobileNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(12)});
        }
        this.fragment.updateNextButton();
    }
}
