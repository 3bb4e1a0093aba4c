/*
 * Enables ResetMpinFragment's button only when the edited field holds four characters after
 * trimming and validateMpins accepts it together with confirmMpinInput's text; any other length
 * disables it.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.ResetMpinFragment;

import app.main.UiHelper;

/**
 * Watches the confirm MPIN field on ResetMpinFragment. The edited text is passed as the second
 * argument, and the first comes from confirmMpinInput.
 */
public final class PinCodeWatcher implements TextWatcher {
    public final ResetMpinFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any non-empty text hides mpinErrorLabel (8 is View.GONE), and emptying the field does
        // not show it again.
        if (charSequence.length() > 0) {
            this.fragment.binding.mpinErrorLabel.setVisibility(8);
        }
    }

    public PinCodeWatcher(ResetMpinFragment resetMpinFragment) {
        this.fragment = resetMpinFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // For example, "12" disables the button, while "1234" hides the keyboard and sets the
        // button from validateMpins.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.fragment.context);
            String charSequence = editable.toString();
            boolean validateMpins = this.fragment.validateMpins(this.fragment.binding.confirmMpinInput.getText().toString(), charSequence);
            this.fragment.setButtonEnabled(validateMpins);
            return;
        }
        this.fragment.setButtonEnabled(false);
    }
}
