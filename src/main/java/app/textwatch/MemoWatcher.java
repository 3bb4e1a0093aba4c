/*
 * Listens to the request flow's amount field. Each character change stores etAmount's text in
 * amountText and then calls validateAmount straight away.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;

/**
 * Feeds etAmount into the fragment's amount and revalidates it on every change.
 */
public final class MemoWatcher implements TextWatcher {

    public final RequestPayingToDetailsFragment outer;

    public MemoWatcher(RequestPayingToDetailsFragment requestPayingToDetailsFragment) {
        this.outer = requestPayingToDetailsFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        // Assigned before validateAmount is called, so the call runs after the field has been
        // updated with the current text.
        this.outer.amountText = this.outer.binding.etAmount.getText().toString();
        this.outer.validateAmount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    /**
     * Nothing happens once the edit settles; all the work is done in onTextChanged.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
