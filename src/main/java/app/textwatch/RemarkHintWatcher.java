/*
 * Copies the paying-to remarks field into PayingToDetailsFragment.remarks on each change. Once the
 * edit settles, it shows or blanks remarksErrorText depending on whether the text is exactly 50
 * characters.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemarkHintWatcher implements TextWatcher {

    public final PayingToDetailsFragment outer;

    public RemarkHintWatcher(PayingToDetailsFragment payingToDetailsFragment) {
        this.outer = payingToDetailsFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        this.outer.remarks = this.outer.binding.remarksEdit.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Equality, not >=, so only a length of exactly 50 shows the message, which is fetched
        // from Remote Config under err_remark_length.
        if (s.length() == 50) {
            this.outer.binding.remarksErrorText.setVisibility(View.VISIBLE);
            this.outer.binding.remarksErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_remark_length"));
        } else {
            // Blanking the text leaves remarksErrorText visible if it was shown before.
            this.outer.binding.remarksErrorText.setText("");
        }
    }
}
