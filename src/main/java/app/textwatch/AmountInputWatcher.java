/*
 * Text watcher for the request-money fragment's four-character entry field. Typing hides the
 * fragment's mpinError view. After each edit, the submit state is worked out again from the
 * trimmed text length, so submit is enabled only while exactly four characters remain.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import app.main.UiHelper;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;

public final class AmountInputWatcher implements TextWatcher {
    public final RequestMoneyMpinFragment outer;

    public AmountInputWatcher(RequestMoneyMpinFragment requestMoneyMpinFragment) {
        this.outer = requestMoneyMpinFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        if (charSequence.length() > 0) {
            // 8 is View.GONE. The error hides as soon as any text is present, and clearing the
            // field does not show it again here.
            this.outer.binding.mpinError.setVisibility(8);
        }
    }

    public final void afterTextChanged(Editable editable) {
        // A complete 4-digit entry hides the keyboard and enables submitting
        if (editable.toString().trim().length() == 4) {
            UiHelper.getInstance().hideKeyboard(this.outer.context);
            this.outer.setSubmitEnabled(true);
            return;
        }
        // Any other trimmed length, shorter or longer, turns submit off. For example, deleting one
        // character from 1234 leaves 3 and disables it.
        this.outer.setSubmitEnabled(false);
    }
}
