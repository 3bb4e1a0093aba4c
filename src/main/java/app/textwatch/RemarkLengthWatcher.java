/*
 * Handles the request flow's remarks field. Each change stores etRemarks' text in requestRemarks
 * and calls validateRemarks. After each edit, tvRequestTitle shows the Remote Config
 * err_remark_length message at exactly 50 characters and is blanked otherwise.
 */
package app.textwatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemarkLengthWatcher implements TextWatcher {

    public final RequestPayingToDetailsFragment outer;

    public RemarkLengthWatcher(RequestPayingToDetailsFragment requestPayingToDetailsFragment) {
        this.outer = requestPayingToDetailsFragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int i2, int i3, int i4) {
        // Stored before validateRemarks is called, so the call comes after the field holds the new
        // text.
        this.outer.requestRemarks = this.outer.binding.etRemarks.getText().toString();
        this.outer.validateRemarks();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i2, int i3, int i4) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Exactly 50 only: 50 characters show the message, while 49 or 51 clear it.
        if (s.length() == 50) {
            this.outer.binding.tvRequestTitle.setVisibility(View.VISIBLE);
            this.outer.binding.tvRequestTitle.setText(FirebaseRemoteConfig.getInstance().getString("err_remark_length"));
        } else {
            // Visibility is not reset here, only the text.
            this.outer.binding.tvRequestTitle.setText("");
        }
    }
}
