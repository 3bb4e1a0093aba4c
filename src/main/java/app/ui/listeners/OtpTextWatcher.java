/*
 * Keeps the OTP fragment's stored input and submit button in step with the code field, and hides
 * the subtitle once typing starts.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsano.onboarding.OtpFragment;

import java.util.Objects;

public final class OtpTextWatcher implements TextWatcher {
    public final OtpFragment fragment;

    public OtpTextWatcher(OtpFragment otpFragment) {
        this.fragment = otpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            // 8 is View.GONE; the subtitle is not shown again if the field is later cleared.
            this.fragment.binding.subtitleText.setVisibility(8);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Editable text = this.fragment.binding.otpView.getText();
        Objects.requireNonNull(text);
        // Reads the whole field rather than the change arguments, then trims it. Submit is enabled
        // only at exactly six characters, so "12345" stays disabled and "123456" enables it.
        this.fragment.otpInput = text.toString().trim();
        this.fragment.setSubmitEnabled(!TextUtils.isEmpty(this.fragment.otpInput) && this.fragment.otpInput.length() == 6);
    }
}
