/*
 * Keeps SendMoneyOtpFragment.otpCode in step with the OTP input and enables submit only for
 * exactly six characters, with no trimming. For example, "12345" disables submit and "123456"
 * enables it.
 */
package app.sendmoney.otp;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class SixDigitWatcher implements TextWatcher {
    public final SendMoneyOtpFragment host;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public SixDigitWatcher(SendMoneyOtpFragment sendMoneyOtpFragment) {
        this.host = sendMoneyOtpFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        SendMoneyOtpFragment sendMoneyOtpFragment = this.host;
        // otpCode is stored on every change, even when the code is incomplete.
        sendMoneyOtpFragment.otpCode = editable.toString();
        this.host.setSubmitEnabled(!TextUtils.isEmpty(this.host.otpCode) && this.host.otpCode.length() == 6);
    }
}
