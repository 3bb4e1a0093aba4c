/*
 * Enables SetMpinFragment's button only when the edited field holds four characters after trimming
 * and validateMpins accepts the pair; any other length disables it.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.onboarding.SetMpinFragment;

import app.main.UiHelper;

/**
 * Watches the confirm MPIN field on SetMpinFragment. The edited text is the second argument, and
 * the first comes from confirmMpinInput.
 */
public final class OtpWatcher implements TextWatcher {
    public final SetMpinFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // 8 is View.GONE. The label is hidden but is not shown again when the field is emptied.
        if (charSequence.length() > 0) {
            this.fragment.binding.mpinErrorText.setVisibility(8);
        }
    }

    public OtpWatcher(SetMpinFragment setMpinFragment) {
        this.fragment = setMpinFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the length test uses the trim: "1234 " passes it, yet validateMpins receives the
        // untrimmed text.
        if (editable.toString().trim().length() == 4) {
            // The keyboard is hidden before validation, even when the MPINs do not match.
            UiHelper.getInstance().hideKeyboard(this.fragment.context);
            String charSequence = editable.toString();
            boolean validateMpins = this.fragment.validateMpins(this.fragment.binding.confirmMpinInput.getText().toString(), charSequence);
            this.fragment.setButtonEnabled(validateMpins);
            return;
        }
        this.fragment.setButtonEnabled(false);
    }
}
