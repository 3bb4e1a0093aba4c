/*
 * Enables SetMpinFragment's button only when the watched field holds four characters and
 * validateMpins accepts it; any other length disables the button.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.SetMpinFragment;

import app.main.UiHelper;

public final class MpinWatcher implements TextWatcher {
    public final SetMpinFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any non-empty text hides the error label, and emptying the field does not show it again.
        if (charSequence.length() > 0) {
            this.fragment.binding.mpinErrorText.setVisibility(8);
        }
    }

    public MpinWatcher(SetMpinFragment setMpinFragment) {
        this.fragment = setMpinFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the length test uses the trimmed text: " 1234" passes and its untrimmed form is
        // validated, while "123 " disables the button.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.fragment.context);
            String charSequence = editable.toString();
            // The edited text is the first argument and mpinInput's text the second.
            boolean validateMpins = this.fragment.validateMpins(charSequence, this.fragment.binding.mpinInput.getText().toString());
            this.fragment.setButtonEnabled(validateMpins);
            return;
        }
        this.fragment.setButtonEnabled(false);
    }
}
