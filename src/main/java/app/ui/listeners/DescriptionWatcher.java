/*
 * Keeps LinkBankAccountFragment's accountNumber in step with bankNumberEditText, clears stale
 * error text while typing, and re-evaluates the next button after each edit.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.LinkBankAccountFragment;

import app.main.UiHelper;

public final class DescriptionWatcher implements TextWatcher {
    public final LinkBankAccountFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // accountNumber is refreshed before afterTextChanged runs, so updateNextButton sees the
        // new value.
        this.fragment.accountNumber = this.fragment.binding.bankNumberEditText.getText().toString();
        // The re-entry error text is cleared only when it is visible and the two numbers now
        // match. Its visibility is left unchanged.
        if (this.fragment.binding.reEnterBankNumberErrorText.getVisibility() == 0 && this.fragment.accountNumber.equals(this.fragment.reenteredAccountNumber)) {
            this.fragment.binding.reEnterBankNumberErrorText.setText("");
        }
        this.fragment.binding.bankNumberErrorText.setText("");
    }

    public DescriptionWatcher(LinkBankAccountFragment linkBankAccountFragment) {
        this.fragment = linkBankAccountFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        UiHelper.getInstance().forceUppercase(this.fragment.binding.bankNumberEditText, editable);
        this.fragment.updateNextButton();
    }
}
