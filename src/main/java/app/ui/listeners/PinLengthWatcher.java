/*
 * Enables ResetMpinFragment's button only when the edited field holds four characters after
 * trimming. validateMpins must accept the edited text as its first argument and mpinInput's text
 * as its second; any other length disables the button.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.ResetMpinFragment;

import app.main.UiHelper;

public final class PinLengthWatcher implements TextWatcher {
    public final ResetMpinFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any non-empty text hides mpinErrorLabel (8 is View.GONE).
        if (charSequence.length() > 0) {
            this.fragment.binding.mpinErrorLabel.setVisibility(8);
        }
    }

    public PinLengthWatcher(ResetMpinFragment resetMpinFragment) {
        this.fragment = resetMpinFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Three characters, or five, disable the button; exactly four hides the keyboard before
        // validating.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.fragment.context);
            boolean validateMpins = this.fragment.validateMpins(editable.toString(), this.fragment.binding.mpinInput.getText().toString());
            this.fragment.setButtonEnabled(validateMpins);
            return;
        }
        this.fragment.setButtonEnabled(false);
    }
}
