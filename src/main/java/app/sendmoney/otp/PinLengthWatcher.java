/*
 * Watches an MpinFragment's MPIN input. Any non-empty text hides the error line. After each
 * change, submit is enabled only when the trimmed text has exactly four characters, and the
 * keyboard is hidden at that point.
 */
package app.sendmoney.otp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.main.UiHelper;

public final class PinLengthWatcher implements TextWatcher {
    public final MpinFragment owner;

    @Override
    public final void afterTextChanged(Editable editable) {
        MpinFragment mpinFragment;
        boolean z;
        // Because the text is trimmed, " 1234 " counts as four characters and enables submit,
        // while "12345" disables it.
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.owner.context);
            mpinFragment = this.owner;
            z = true;
        } else {
            mpinFragment = this.owner;
            z = false;
        }
        mpinFragment.setSubmitEnabled(z);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence.length() > 0) {
            this.owner.binding.errorText.setVisibility(View.GONE);
        }
    }

    public PinLengthWatcher(MpinFragment mpinFragment) {
        this.owner = mpinFragment;
    }
}
