/*
 * Biometrics step of registration: the user either skips or opens a fingerprint dialog, and
 * proceedAfterBiometrics decides where onboarding continues. onCreateView runs before any click
 * and loads kycCompleted from preferences and hasLinkedBank from the customer profile, which that
 * routing reads. It also resets the fingerprint preference to off. FingerprintPromptCallback is
 * handed this fragment when the dialog is shown.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import analytics.AnalyticsKey;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.onboarding.binding.ButtonsBinding;
import app.biometric.FingerprintDialog;
import app.analytics.Analytics;
import app.ui.listeners.FingerprintPromptCallback;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.session.SessionManager;

public class SetBiometricsFragment extends CoreFragment implements View.OnClickListener {

    public ButtonsBinding binding;
    public FingerprintDialog fingerprintDialog;

    public Context context;
    public Intent intent;

    public boolean kycCompleted;

    /**
     * Taken from the profile's document-verified flag; false when there is no profile.
     */
    public boolean hasLinkedBank;

    /**
     * Empties the stack, then goes to HomeFragment only when KYC is complete or documents are
     * verified, and the profile also has at least one account. For example, kycCompleted false,
     * hasLinkedBank true and no accounts leads to RegistrationSuccessFragment, as does any case
     * where both flags are false.
     */
    public void proceedAfterBiometrics() {
        UiHelper.getInstance().clearFragmentStack(context);
        if (kycCompleted || hasLinkedBank) {
            if (SessionManager.getInstance().customerProfile != null && !SessionManager.getInstance().customerProfile.getCustomerAccounts().isEmpty()) {
                Analytics.instance.showFragment("OnBoarding", "app", this, "HomeFragment");
            } else {
                UiHelper.getInstance().addFragment(context, RegistrationSuccessFragment.newInstance(), "RegistrationSuccessFragment", new Bundle(), R.id.fragment_container, true);
            }
        } else {
            UiHelper.getInstance().addFragment(context, RegistrationSuccessFragment.newInstance(), "RegistrationSuccessFragment", new Bundle(), R.id.fragment_container, true);
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference to tell the two buttons apart; any other view is
        // ignored.
        if (v == binding.skipButton) {
            proceedAfterBiometrics();
        } else if (v == binding.touchIdButton) {
            FingerprintDialog.FingerprintDialogBuilder builder = new FingerprintDialog.FingerprintDialogBuilder(context);
            builder.title = FirebaseRemoteConfig.getInstance().getString("app_name");
            builder.subtitle = FirebaseRemoteConfig.getInstance().getString("ttl_fingerprint");
            builder.description = FirebaseRemoteConfig.getInstance().getString("lbl_fingerprint_description");
            builder.cancelText = FirebaseRemoteConfig.getInstance().getString("btn_cancel");
            // The dialog texts come from Remote Config; the prompt callback is handed this
            // fragment.
            fingerprintDialog = builder.build();
            fingerprintDialog.show(new FingerprintPromptCallback(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (ButtonsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_set_biometrics, container, false);

        // A null kycSubmitted counts as false, so the KYC-started event is logged unless the flag
        // is true.
        if(!(SessionManager.getInstance().kycSubmitted != null ? SessionManager.getInstance().kycSubmitted : false)){
            logAnalyticsEvent(AnalyticsKey.REGISTRATION_KYC_STARTED.value(), null, null);
        }
        // Read through the app-wide context from ApiCallbacks, unlike the fingerprint preference
        // below, which uses the fragment's context.
        kycCompleted = PrefsHelper.getInstance(ApiCallbacks.appContext).getBoolean("kycStatus");

        if(SessionManager.getInstance().customerProfile != null) {
            hasLinkedBank = SessionManager.getInstance().customerProfile.getDocumentVerified();
        }else{
            hasLinkedBank = false;
        }

        // Each view creation turns the fingerprint setting off.
        PrefsHelper.getInstance(context).putBoolean("isFingerPrintEnable", false);
        binding.skipButton.setOnClickListener(this);
        binding.touchIdButton.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar shows the lbl_three step label; unlike the other fragments' onResume, this
        // runs without a context check.
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_setup_biometric"), true, false, true, FirebaseRemoteConfig.getInstance().getString("lbl_three"), false);
        Analytics.instance.setBackVisible(true);
    }

}
