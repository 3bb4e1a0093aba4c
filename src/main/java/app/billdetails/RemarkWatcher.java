/*
 * Tracks the remarks field of BillPaymentFragment2. During each change it copies the text into
 * fragment.remarks. After each change it sets the remarks error text: the remote-config length
 * message at exactly 50 characters, or an empty string otherwise.
 */
package app.billdetails;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemarkWatcher implements TextWatcher {

    public final BillPaymentFragment2 fragment;

    public RemarkWatcher(BillPaymentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        fragment.remarks = fragment.binding.remarksEditText.getText().toString();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String errorText = "";
        // Only a length of exactly 50 shows the error, so 49 or 51 characters clear the message
        // text; the error view is made visible here but never hidden.
        if (editable.length() == 50) {
            fragment.binding.remarksErrorText.setVisibility(View.VISIBLE);
            errorText = FirebaseRemoteConfig.getInstance().getString("err_remark_length");
        }
        fragment.binding.remarksErrorText.setText(errorText);
    }
}
