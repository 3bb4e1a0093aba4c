/*
 * Copies etReEnterBankNo's text into the fragment's recipientName on each edit, clears
 * tvNameError, then asks the fragment to recompute its submit state. AmountWatcher and
 * ReceiverWatcher share the same AddBankDetailsFragment and also call updateSubmitButtonState.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.AddBankDetailsFragment;

import java.util.Objects;

/**
 * Tracks etReEnterBankNo into recipientName and clears its error; there is no case forcing
 * here.
 */
public final class NoteWatcher implements TextWatcher {
    public final AddBankDetailsFragment outer;

    public NoteWatcher(AddBankDetailsFragment addBankDetailsFragment) {
        this.outer = addBankDetailsFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        AddBankDetailsFragment addBankDetailsFragment = this.outer;
        // requireNonNull fails fast with NullPointerException when getText returns null.
        addBankDetailsFragment.recipientName = Objects.requireNonNull(addBankDetailsFragment.binding.etReEnterBankNo.getText()).toString();
        this.outer.binding.tvNameError.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        // Called after every edit, including deletions that empty the field.
        this.outer.updateSubmitButtonState();
    }
}
