/*
 * Screen for choosing a new MPIN after a reset: the user types it twice, and submit encrypts both
 * entries with the session's Triple DES key and IV and posts them to the SetMPIN endpoint.
 * onCreateView wires the submit button, the two visibility icons and the text watchers, each of
 * which receives this fragment. validateMpins, setButtonEnabled and showError are public methods
 * that outside code can call. onResume styles the toolbar through Analytics.instance when the
 * fragment is attached.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.CancelListener;
import app.onboarding.binding.SetMpinBindingBase;
import app.analytics.Analytics;
import app.ui.listeners.ButtonClickListener;
import app.ui.listeners.PinCodeWatcher;
import app.ui.listeners.PinLengthWatcher;
import listeners.UploadButtonClickListener;
import app.sendmoney.otp.ServiceCallbacks;
import app.main.AppUtils;
import app.main.UiHelper;
import app.network.RequestBuilder;
import app.presenter.ResponseRouter;
import app.model2.PinSetRequest;
import app.response.EmptyResponse;
import app.session.SessionManager;

public class ResetMpinFragment extends CoreFragment implements View.OnClickListener, CancelListener {

    public SetMpinBindingBase binding;
    public ResponseRouter presenter;
    /**
     * Set in onAttach; onResume checks it before touching the toolbar.
     */
    public Context context;

    /**
     * Returns true when both entries have at least 4 characters and, if both have exactly 4, they
     * are equal ignoring case. For example, "1234"/"1243" shows err_mpin_match and returns false;
     * "12"/"1234" returns false with no message; "12345"/"67890" returns true because the match
     * check covers only the 4-character case.
     */
    public boolean validateMpins(String mpin, String confirm_mpin) {
        boolean valid = false;
        // Both entries need at least 4 characters; at exactly 4 they must also match
        if (!TextUtils.isEmpty(mpin) && !TextUtils.isEmpty(confirm_mpin)
                && mpin.length() >= 4 && confirm_mpin.length() >= 4) {
            if (mpin.length() == 4 && confirm_mpin.length() == 4 && !mpin.equalsIgnoreCase(confirm_mpin)) {
                binding.mpinErrorLabel.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("err_mpin_match", binding.mpinErrorLabel);
            } else {
                valid = true;
            }
        }

        return valid;
    }

    @Override
    public void onClick(View view) {
        // Old error text is blanked so it does not linger while the new request runs.
        binding.mpinErrorLabel.setText("");
        PinSetRequest pinSetRequest = new PinSetRequest();
        // Encryption reads encryptionKeys from SessionManager with no null check, so the keys must
        // already be in place when submit is tapped.
        pinSetRequest.setMPIN(AppUtils.getInstance().encrypt(binding.confirmMpinInput.getText().toString(),
                SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
        pinSetRequest.setConfirmMPIN(AppUtils.getInstance().encrypt(binding.mpinInput.getText().toString(),
                SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
        // The JSON body is wrapped by RequestBuilder for the SetMPIN path, sent with request code
        // 19 and the auth token, and parsed as EmptyResponse.
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(pinSetRequest), "CustomerAPI/Registrations/SetMPIN"), 19,
                "CustomerAPI/Registrations/SetMPIN", EmptyResponse.class, ApiCallbacks.authToken);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (SetMpinBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_reset_mpin, container, false);
        presenter = new ResponseRouter(this, 5);
        binding.submitButton.setOnClickListener(this);
        ServiceCallbacks.setRemoteText("lbl_set_mpin_info", binding.noteLabel);
        // Submit begins disabled; setButtonEnabled is what turns it, and its background, back on.
        binding.submitButton.setEnabled(false);
        binding.confirmMpinVisibilityIcon.setOnClickListener(new UploadButtonClickListener(this, 2));
        binding.mpinVisibilityIcon.setOnClickListener(new ButtonClickListener(this, 2));
        binding.confirmMpinInput.addTextChangedListener(new PinLengthWatcher(this));
        binding.mpinInput.addTextChangedListener(new PinCodeWatcher(this));
        return binding.getRoot();
    }

    /**
     * Keeps the drawable and the enabled state in step, so a disabled button also looks disabled.
     */
    public void setButtonEnabled(boolean enabled) {
        binding.submitButton.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar setup is skipped if onAttach never stored a context.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_setup_mpin"), true, false, false, "", false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setProgressVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    /**
     * Displays the message, then clears both inputs, which fires their text watchers. Focus then
     * goes to the confirm field so the user re-enters both values from the start.
     */
    public void showError(String string) {
        binding.mpinErrorLabel.setVisibility(View.VISIBLE);
        binding.mpinErrorLabel.setText(string);
        binding.confirmMpinInput.setText("");
        binding.mpinInput.setText("");
        binding.confirmMpinInput.requestFocus();
    }
}
