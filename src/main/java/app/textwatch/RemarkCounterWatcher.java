/*
 * Tracks the send-money remarks field into the fragment's remarks. When the text is exactly 50
 * characters long, it shows a length message taken from Firebase Remote Config.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsano.sendandrequestmoney.SendMoneyFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemarkCounterWatcher implements TextWatcher {

    public final SendMoneyFragment outer;

    public RemarkCounterWatcher(SendMoneyFragment sendMoneyFragment) {
        this.outer = sendMoneyFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        this.outer.remarks = this.outer.binding.extraInput.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires only at exactly 50; 49 or 51 characters take the else branch and blank the text.
        // The message is read from Remote Config under err_remark_length each time.
        if (s.length() == 50) {
            this.outer.binding.footerText.setVisibility(View.VISIBLE);
            this.outer.binding.footerText.setText(FirebaseRemoteConfig.getInstance().getString("err_remark_length"));
        } else {
            // Only the text is cleared; the view's visibility stays as it was set.
            this.outer.binding.footerText.setText("");
        }
    }
}
