/*
 * MPIN setup step of registration: the user enters the MPIN twice, and submit encrypts both
 * entries with the session's Triple DES key and IV. It then posts them to the Registrations Step4
 * endpoint, expecting a CustomerProfile. onCreateView wires the submit button, the two visibility
 * icons and the text watchers, each handed this fragment, and leaves submit disabled until
 * setButtonEnabled is called. validateMpins holds the length and match rule.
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

import actions.BankDialogClickListener;
import actions.ConfirmClickListener;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.UpdateListener;
import app.onboarding.binding.OtpBinding;
import app.analytics.Analytics;
import app.ui.listeners.MpinWatcher;
import app.ui.listeners.OtpWatcher;
import app.sendmoney.otp.ServiceCallbacks;
import app.main.AppUtils;
import app.model4.CustomerProfile;
import app.network.RequestBuilder;
import app.presenter.ApiCallbackHandler;
import app.model2.MpinLoginModel;
import app.session.SessionManager;

public class SetMpinFragment extends CoreFragment implements View.OnClickListener, UpdateListener {

    public OtpBinding binding;
    public ApiCallbackHandler presenter;
    public Context context;

    /**
     * True when both entries have 4 or more characters and, if both have exactly 4, they match
     * ignoring case. For example, "5678"/"5687" makes mpinErrorText visible with err_mpin_match
     * and returns false, while "567"/"5678" returns false with no message.
     */
    public boolean validateMpins(String mpin, String confirm_mpin) {
        boolean valid = false;
        // Both entries need at least 4 characters; at exactly 4 they must also match
        if (!TextUtils.isEmpty(mpin) && !TextUtils.isEmpty(confirm_mpin)
                && mpin.length() >= 4 && confirm_mpin.length() >= 4) {
            if (mpin.length() == 4 && confirm_mpin.length() == 4 && !mpin.equalsIgnoreCase(confirm_mpin)) {
                binding.mpinErrorText.setVisibility(View.VISIBLE);
                ServiceCallbacks.setRemoteText("err_mpin_match", binding.mpinErrorText);
            } else {
                valid = true;
            }
        }

        return valid;
    }


    @Override
    public void onClick(View view) {
        // Nothing is sent unless both fields have text.
        if (!TextUtils.isEmpty(binding.confirmMpinInput.getText().toString()) && !TextUtils.isEmpty(binding.mpinInput.getText().toString())) {
            binding.mpinErrorText.setText("");
            MpinLoginModel mpinLoginModel = new MpinLoginModel();
            // Encryption happens only when the key set, the key and the IV all exist; otherwise
            // the model is still sent with its MPIN fields unset.
            if (SessionManager.getInstance().encryptionKeys != null && SessionManager.getInstance().encryptionKeys.getTripleDESKey() != null && SessionManager.getInstance().encryptionKeys.getTripleDESIV() != null) {
                mpinLoginModel.setMPIN(AppUtils.getInstance().encrypt(binding.confirmMpinInput.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
                mpinLoginModel.setConfirmMPIN(AppUtils.getInstance().encrypt(binding.mpinInput.getText().toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
            }
            // Sent with request code 6 and parsed as CustomerProfile, unlike the reset flow's
            // SetMPIN call.
            presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(mpinLoginModel), "CustomerAPI/Registrations/Step4"), 6,
                    "CustomerAPI/Registrations/Step4", CustomerProfile.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (OtpBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_set_mpin, container, false);
        presenter = new ApiCallbackHandler(this, 4);
        binding.submitButton.setOnClickListener(this);
        ServiceCallbacks.setRemoteText("lbl_set_mpin_info", binding.noteText);
        // Starts disabled; the watchers below receive this fragment, and setButtonEnabled is the
        // public switch.
        binding.submitButton.setEnabled(false);
        binding.showConfirmMpinIcon.setOnClickListener(new ConfirmClickListener(this, 2));
        binding.showMpinIcon.setOnClickListener(new BankDialogClickListener(this, 2));
        binding.confirmMpinInput.addTextChangedListener(new MpinWatcher(this));
        binding.mpinInput.addTextChangedListener(new OtpWatcher(this));
        return binding.getRoot();
    }

    /**
     * Background and enabled flag change together, so the button's look matches whether it accepts
     * taps.
     */
    public void setButtonEnabled(boolean enabled) {
        binding.submitButton.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.submitButton.setEnabled(enabled);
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

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar shows the lbl_two step label; this runs without a context check.
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_setup_mpin"), true, false, true, FirebaseRemoteConfig.getInstance().getString("lbl_two"), false);
        Analytics.instance.setBackVisible(true);
    }

    /**
     * An empty Bundle is attached so getArguments is non-null in onCreate.
     */
    public static SetMpinFragment newInstance() {
        SetMpinFragment fragment = new SetMpinFragment();
        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

}
