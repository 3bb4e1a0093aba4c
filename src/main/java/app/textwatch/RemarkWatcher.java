/*
 * Copies lblBankNameEdit's text into AddUserDetailsFragment.name on each edit and blanks
 * tvInvalidAccountNumber. It then calls updateSubmitButton, as ConfirmWatcher and PhoneWatcher
 * also do, so the fragment checks submit again after edits to any of these fields.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.AddUserDetailsFragment;

import java.util.Objects;

/**
 * Tracks lblBankNameEdit into the fragment's name and clears tvInvalidAccountNumber on each change.
 */
public final class RemarkWatcher implements TextWatcher {
    public final AddUserDetailsFragment outer;

    public RemarkWatcher(AddUserDetailsFragment addUserDetailsFragment) {
        this.outer = addUserDetailsFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        // requireNonNull throws if getText returns null. No uppercase is applied to this field.
        this.outer.name = Objects.requireNonNull(this.outer.binding.lblBankNameEdit.getText()).toString();
        this.outer.binding.tvInvalidAccountNumber.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        this.outer.updateSubmitButton();
    }
}
