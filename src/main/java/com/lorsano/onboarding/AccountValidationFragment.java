/*
 * Screen that asks for a bank account number and starts the MPIN reset with that bank. Typing
 * caches the text in accountNumber and clears the message; then validateAccountNumber checks it,
 * and updateContinueButton enables or disables submit. A number is valid when its length passes
 * the length check and it equals, ignoring case, the number of an account flagged as default in
 * the session's customer profile; that account's index is kept in matchedAccountIndex. onClick
 * validates again and sends the number with the matched account's id to the ForgotMPINWithBank
 * endpoint. onBillerDeselected stores the reference code it receives and opens the OTP screen.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.onboarding.binding.AbstractMobileEntryBinding;
import app.biller.BillerSelectCallback;
import app.base2.CoreFragment;
import app.main.AppUtils;
import app.main.UiHelper;
import app.ui.listeners.MobileFocusListener;
import app.model4.RefCodeTokenInfo;
import app.network.RequestBuilder;
import app.presenter.MultiStatusResponseHandler;
import app.model2.AccountInfo;
import app.session.SessionManager;
import app.util.RecyclerUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class AccountValidationFragment extends CoreFragment implements View.OnClickListener, BillerSelectCallback {


    public Context context;
    public String accountNumber;

    public MultiStatusResponseHandler presenter;
    public AbstractMobileEntryBinding binding;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts at the first account and changes only when validation finds a match. Because onClick
     * sends only after validation succeeds, it always reads the account that was just matched.
     */
    private int matchedAccountIndex = DEFAULT_VALUE;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_validation, container, false);
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.submitButton.setOnClickListener(AccountValidationFragment.this);
        // Submit starts disabled, since the field is empty until the user types.
        updateContinueButton(false);

        presenter = new MultiStatusResponseHandler(this, 2);
        // The title is the first account's bank name. An empty account list makes this get throw
        // IndexOutOfBoundsException.
        binding.titleText.setText(SessionManager.getInstance().customerProfile.getCustomerAccounts().get(DEFAULT_VALUE).getBankName());
        binding.mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cached here because onTextChanged runs before afterTextChanged, so the
                // validation below sees the new text.
                accountNumber = binding.mobileEditText.getText().toString();
                binding.infoText.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean accountNumberValid = validateAccountNumber();
                updateContinueButton(accountNumberValid);
            }
        });
        binding.mobileEditText.setOnFocusChangeListener(new MobileFocusListener(AccountValidationFragment.this, 0));
    }

    @Override
    public void onClick(View view) {

        // Validating again refreshes matchedAccountIndex and blocks the request when the text no
        // longer matches.
        if (validateAccountNumber()) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setAccountNumber(binding.mobileEditText.getText().toString().trim());
            // The customer account id comes from the account the number matched.
            accountInfo.setCustomerAccountId(String.valueOf(SessionManager.getInstance().customerProfile.getCustomerAccounts().get(matchedAccountIndex).getCustomerAccountId()));

            presenter.sendRequest(RequestBuilder.getInstance()
                    .buildRequest(new Gson().toJson(accountInfo), "CustomerAPI/Registrations/ForgotMPINWithBank"), 17, "CustomerAPI/Registrations/ForgotMPINWithBank", RefCodeTokenInfo.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_account_validation"), true, false, false, "", false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(),getView());

        }
    }



    @Override
    public void onBillerSelected(RefCodeTokenInfo tokenInfo) {

    }

    @Override
    public void onBillerDeselected(RefCodeTokenInfo tokenInfo) {
        // The reference code is stored in the session before the OTP screen opens, and cameFrom
        // names this fragment in the arguments passed to OtpFragment.
        SessionManager.getInstance().refCode = tokenInfo.getRefCode();
        Bundle args = RecyclerUtils.createBundle("cameFrom", "AccountValidationFragment");
        UiHelper.getInstance().addFragment(context, OtpFragment.newInstance(), "OtpFragment", args, R.id.fragment_container, true);
    }

    /**
     * true sets the enabled background and enables the button; false sets the disabled background
     * and disables it.
     */
    public void updateContinueButton(boolean validationError) {
        binding.submitButton.setBackgroundResource(validationError ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.submitButton.setEnabled(validationError);
    }

    /**
     * Each failure shows one message and returns false. Empty text, including null before any
     * typing, shows err_enter_bank_account_number. A length rejected by isValidLength shows
     * err_enter_valid_bank_account_number. A valid length with no matching default account shows
     * err_invalid_account_no. A match hides the message and returns true.
     */
    public boolean validateAccountNumber() {
        if (TextUtils.isEmpty(accountNumber)) {
            binding.infoText.setVisibility(View.VISIBLE);
            binding.infoText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_bank_account_number"));
            return false;
        } else if (AppUtils.getInstance().isValidLength(accountNumber)) {
            boolean numberMatch = false;
            for (int i = 0; i < SessionManager.getInstance().customerProfile.getCustomerAccounts().size(); i++) {
                // Only accounts flagged as default count, and the first match ends the search.
                // Example: with accounts [A not default, B default] and input equal to B's number,
                // matchedAccountIndex becomes 1.
                if (SessionManager.getInstance().customerProfile.getCustomerAccounts().get(i).isDefault() && binding.mobileEditText.getText().toString().equalsIgnoreCase(SessionManager.getInstance().customerProfile.getCustomerAccounts().get(i).getAccountNumber())) {
                    numberMatch = true;
                    matchedAccountIndex = i;
                    break;
                }
            }

            if (numberMatch) {
                binding.infoText.setVisibility(View.INVISIBLE);
                return true;
            } else {
                binding.infoText.setVisibility(View.VISIBLE);
                binding.infoText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_account_no"));
                return false;
            }
        } else {
            binding.infoText.setVisibility(View.VISIBLE);
            binding.infoText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_bank_account_number"));
            return false;
        }
    }
}
