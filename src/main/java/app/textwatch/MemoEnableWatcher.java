/*
 * Drives the scan-QR mobile number field. onTextChanged copies mobileNumberInput into the
 * fragment's mobileNumber and clears mobileNumberError. afterTextChanged then uses that stored
 * value to switch proceedButton between enabled and disabled. The order matters because
 * afterTextChanged reads mobileNumber rather than the Editable.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsano.sendandrequestmoney.R;
import com.lorsano.sendandrequestmoney.ScanQrFragment;

public final class MemoEnableWatcher implements TextWatcher {
    public final ScanQrFragment outer;

    public MemoEnableWatcher(ScanQrFragment scanQrFragment) {
        this.outer = scanQrFragment;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
    }

    public final void onTextChanged(CharSequence charSequence, int i11, int i12, int i13) {
        ScanQrFragment scanQrFragment = this.outer;
        scanQrFragment.mobileNumber = scanQrFragment.binding.mobileNumberInput.getText().toString();
        this.outer.binding.mobileNumberError.setText("");
    }

    public final void afterTextChanged(Editable editable) {
        boolean z11;
        ScanQrFragment scanQrFragment = this.outer;
        // Any non-empty text counts, even a single space. TextUtils.isEmpty treats both null and a
        // zero-length string as empty.
        if (!TextUtils.isEmpty(scanQrFragment.mobileNumber)) {
            z11 = true;
        } else {
            z11 = false;
        }
        // Background and enabled state are set from the same flag, so the button's look matches
        // whether it accepts taps.
        scanQrFragment.binding.proceedButton.setBackgroundResource(z11 ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        this.outer.binding.proceedButton.setEnabled(z11);
    }
}
