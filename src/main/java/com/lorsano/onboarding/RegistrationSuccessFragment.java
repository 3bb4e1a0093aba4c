/*
 * Shows the post-registration screen: setupView chooses the button label, the message and the next
 * destination from the stored kycStatus preference and the profile's document-verified flag, and
 * shows an optional referral-code box. A referral code is sent through
 * submitCallback.validateReferralCode, and an empty box on confirm goes straight to navigateNext.
 * onResponse stores a new document-verified flag on the session profile and calls setupView again,
 * which rebuilds both helpers and re-reads that state. onViewCreated wires the click listeners and
 * runs setupView the first time.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.biller.NavListener;
import app.biller.ResponseCallback;
import app.onboarding.binding.ReferralCodeBindingBase;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.model4.BooleanFlag;
import app.model2.ReferralCode;
import app.presenter.ResponseRouter2;
import app.presenter.SendMoneyResponseHandler;
import app.session.SessionManager;

import java.util.Objects;

public class RegistrationSuccessFragment extends CoreFragment implements View.OnClickListener, ResponseCallback, NavListener {

    public static final int NONE = 0;
    public ReferralCodeBindingBase binding;
    public Context context;
    public ResponseRouter2 submitCallback;
    /**
     * Chosen by setupView and read by navigateNext: true leads to SelectBankFragment, false to
     * HomeFragment.
     */
    public boolean showBankLink = true;
    /**
     * Read from the kycStatus preference on each setupView call.
     */
    public boolean kycCompleted;
    public SendMoneyResponseHandler kycCallback;

    public static RegistrationSuccessFragment newInstance() {
        RegistrationSuccessFragment fragment = new RegistrationSuccessFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onClick(View view) {
        // Confirm: an empty code navigates on directly, exactly 8 characters is sent for
        // validation, and any other length shows err_referral_code. For example, a 6-character
        // code is never sent.
        if (view == binding.confirmButton) {
            Editable text = binding.hintEditText.getText();
            Objects.requireNonNull(text);
            if (TextUtils.isEmpty(text.toString())) {
                navigateNext();
            } else if (binding.hintEditText.getText().toString().length() == 8) {
                submitCallback.validateReferralCode(createReferralRequest());
                binding.errorLabel.setVisibility(View.INVISIBLE);
            } else {
                binding.errorLabel.setVisibility(View.VISIBLE);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_referral_code", binding.errorLabel);
            }
        }
        // The verify label sends any non-empty code, with no length check.
        if (view == binding.verifyLabel) {
            Editable text = binding.hintEditText.getText();
            Objects.requireNonNull(text);
            if (!TextUtils.isEmpty(text.toString())) {
                submitCallback.validateReferralCode(createReferralRequest());
            }

        }
    }

    /**
     * The fragment stack is cleared before the next screen is shown, whichever branch runs.
     */
    public final void navigateNext() {
        UiHelper.getInstance().clearFragmentStack(context);
        if (showBankLink) {
            UiHelper.getInstance().addFragment(context, SelectBankFragment.newInstance(), "SelectBankFragment", new Bundle(),
                    R.id.fragment_container, true);
        } else {
            Analytics.instance.showFragment("OnBoarding", "app", this, "HomeFragment");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.instance.setToolbar(false, "", false, false,
                false, "", false);
        Analytics.instance.setBackVisible(true);
        Analytics.instance.attachWatcher(this);
        Analytics.instance.setProgressVisible(true);
    }

    /**
     * Writes the flag onto the session profile, which must exist here, then rebuilds the screen so
     * that a verified state picks the bank-link branch.
     */
    @Override
    public final void onResponse(BooleanFlag mobileNoFlag) {
        SessionManager.getInstance().customerProfile.setDocumentVerified(mobileNoFlag.getFlag());
        setupView();
    }

    public final void setupView() {
        binding.confirmButton.setOnClickListener(this);
        // Both helpers are created anew on every setupView call, so after onResponse later clicks
        // use fresh instances.
        kycCallback = new SendMoneyResponseHandler(this, 1);
        submitCallback = new ResponseRouter2(this, 6);
        kycCompleted = PrefsHelper.getInstance(ApiCallbacks.appContext).getBoolean("kycStatus");
        // Null-guarded, so a missing profile counts as not verified.
        boolean isDocVerified = SessionManager.getInstance().customerProfile != null && SessionManager.getInstance().customerProfile.getDocumentVerified();

        // Document verification wins over the KYC flag: verified gives the bank-link button,
        // KYC-only gives the dashboard with msg_kyc_success, and neither gives the dashboard with
        // msg_kyc_pending.
        if (kycCompleted || isDocVerified) {
            if (isDocVerified) {
                showBankLink = true;
                binding.confirmButton.setText(FirebaseRemoteConfig.getInstance().getString("btn_link_your_bank"));
                // ## in the remote text becomes a line break before the customer's name is
                // formatted into it.
                String string = FirebaseRemoteConfig.getInstance().getString("msg_doc_verified").replaceAll("##", "\n");
                binding.linkLabel.setText(String.format(string, SessionManager.getInstance().customerProfile.getName()));
            } else {
                showBankLink = false;
                binding.confirmButton.setText(FirebaseRemoteConfig.getInstance().getString("btn_navigate_dashboard"));
                binding.linkLabel.setText(FirebaseRemoteConfig.getInstance().getString("msg_kyc_success"));
            }

        } else {
            showBankLink = false;
            binding.confirmButton.setText(FirebaseRemoteConfig.getInstance().getString("btn_navigate_dashboard"));
            binding.linkLabel.setText(String.format(FirebaseRemoteConfig.getInstance().getString("msg_kyc_pending"), SessionManager.getInstance().customerProfile.getName()));
        }
        if (SessionManager.getInstance().customerProfile != null) {
            if (SessionManager.getInstance().customerProfile.getReferralCodeUsed()) {
                binding.linkContainer.setVisibility(View.GONE);
            } else {
                // The referral box is shown only while the profile has not used a referral code,
                // pre-filled with the invitee code of the dynamic link when one exists.
                binding.linkContainer.setVisibility(View.VISIBLE);
                if (SessionManager.getInstance().referralCode != null && !TextUtils.isEmpty(SessionManager.getInstance().referralCode)) {
                    binding.hintEditText.setText(SessionManager.getInstance().referralCode);
                }
            }
        }

        // Any edit hides the referral error, so a stale message disappears as soon as the user
        // retypes.
        binding.hintEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.errorLabel.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Sends the box text as typed, without trimming, so surrounding spaces are part of the code
     * and count toward the 8-character length check.
     */
    public final ReferralCode createReferralRequest() {
        ReferralCode referralCode = new ReferralCode();
        Editable text = binding.hintEditText.getText();
        Objects.requireNonNull(text);
        referralCode.setReferralCode(text.toString());
        return referralCode;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated afresh on each view creation; onViewCreated then wires it.
        binding = (ReferralCodeBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_registration_success, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
        binding.confirmButton.setOnClickListener(this);
        binding.verifyLabel.setOnClickListener(this);
        setupView();
    }
}
