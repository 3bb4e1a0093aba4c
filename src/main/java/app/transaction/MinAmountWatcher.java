/*
 * Runs both limit checks of SetTransactionLimitFragment after each edit of the minimum field. It
 * enables the submit button only when both checks pass. During typing it clears the text of the
 * minimum-amount error view.
 */
package app.transaction;

import android.text.Editable;
import android.text.TextWatcher;

public final class MinAmountWatcher implements TextWatcher {
    public final SetTransactionLimitFragment fragment;

    public MinAmountWatcher(SetTransactionLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean z;
        SetTransactionLimitFragment setTransactionLimitFragment = this.fragment;
        // When the minimum check fails, validateMaxAmount is skipped, so the maximum error view
        // keeps whatever it last showed.
        if (!setTransactionLimitFragment.validateMinAmount() || !setTransactionLimitFragment.validateMaxAmount()) {
            z = false;
        } else {
            z = true;
        }
        setTransactionLimitFragment.setSubmitEnabled(z);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.fragment.binding.tvMinimumAmtError.setText("");
    }
}
