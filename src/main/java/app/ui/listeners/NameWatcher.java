/*
 * Keeps LinkBankAccountFragment's reenteredAccountNumber in step with reEnterBankNumberEditText,
 * clears its error text while typing, and re-evaluates the next button after each edit.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.LinkBankAccountFragment;

import app.main.UiHelper;

public final class NameWatcher implements TextWatcher {
    public final LinkBankAccountFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The cached value is set before afterTextChanged, so updateNextButton sees the latest
        // entry.
        this.fragment.reenteredAccountNumber = this.fragment.binding.reEnterBankNumberEditText.getText().toString();
        this.fragment.binding.reEnterBankNumberErrorText.setText("");
    }

    public NameWatcher(LinkBankAccountFragment linkBankAccountFragment) {
        this.fragment = linkBankAccountFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Upper-casing runs before the button check.
        UiHelper.getInstance().forceUppercase(this.fragment.binding.reEnterBankNumberEditText, editable);
        this.fragment.updateNextButton();
    }
}
