/*
 * Watches the MPIN field of EnterMpinFragment: any non-empty text hides the error view, and after
 * each change the continue button is enabled only when the trimmed text is exactly four
 * characters, hiding the keyboard at that point.
 */
package app.payee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.main.UiHelper;

public final class MpinWatcher implements TextWatcher {
    public final EnterMpinFragment fragment;

    public MpinWatcher(EnterMpinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            fragment.binding.errorText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void afterTextChanged(Editable text) {
        // E.g. "1234" enables; "12345" or " 123 " (trimmed to "123") disables.
        boolean isEnabled = text.toString().trim().length() == 4;
        if (isEnabled) {
            UiHelper.getInstance().hideKeyboard(fragment.context);
        }
        fragment.updateSubmitButton(isEnabled);
    }
}
