/*
 * Collects a bank account number, its re-entry and a mobile number for the bank passed in the
 * "bankModel" argument, then asks SendMoneyResponseHandler to confirm the account. Lifecycle order
 * matters: onAttach keeps the context, onCreate reads bankModel, and onCreateView sets up the
 * listeners, presenter and default country code that later steps rely on. Pressing proceed runs
 * three validators, rejects a bank and account pair already in the session profile, and sends a
 * BankAccount built by buildIpsRequest. onActionChosen stores the returned reference code and
 * tokens in SessionManager and opens OtpFragment with the same account data, while
 * onCountrySelected changes the dialing prefix and length limit.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.onboarding.binding.BankAccountBaseBinding;
import bottomsheet.CountryCodeDialog;
import app.biller.ActionCallback;
import app.util.RecyclerUtils;
import callbacks.ResultListener;
import app.ui.listeners.DescriptionWatcher;
import app.ui.listeners.FocusChangeListener;
import app.ui.listeners.FocusLossAction;
import app.ui.listeners.FocusLossListener;
import app.ui.listeners.MobileNoWatcher;
import app.ui.listeners.NameWatcher;
import app.model4.Country;
import app.model4.Option;
import app.model4.RefCodeTokenResponse;
import app.navigation.ProgressHandler;
import app.sendmoney.otp.ListenerAdapter;
import app.presenter.SendMoneyResponseHandler;
import app.model2.BankAccount;
import app.session.SessionManager;
import app.main.AppUtils;
import app.main.ImageUtils;
import app.main.UiHelper;

/**
 * Acts as the click listener, the country selection listener and the progress handler for its own
 * screen, and the text and focus listeners created in onCreateView are given this instance.
 */
public class LinkBankAccountFragment extends CoreFragment implements View.OnClickListener, ActionCallback, ResultListener, ProgressHandler {
    public static final int defaultMode;
    /**
     * The bank being linked, read from the "bankModel" argument; its value must parse as an int
     * for buildIpsRequest and is compared as a string against stored bank ids.
     */
    public Option bankModel;
    public SendMoneyResponseHandler requestPresenter;
    /**
     * Kept from onAttach and used for dialogs and fragment navigation.
     */
    public Context context;
    public BankAccountBaseBinding binding;
    /**
     * Entered values that the validators and updateNextButton read; empty or null counts as
     * missing.
     */
    public String accountNumber, reenteredAccountNumber, mobileNumber;
    /**
     * Source of the dialing prefix in buildIpsRequest, replaced on each country selection.
     */
    public Country countryCode;
    public boolean isLocalCountry;

    static {
        defaultMode = 0;
    }

    public LinkBankAccountFragment() {
    }

    /**
     * A function to validate the mobile number
     *
     * @return Returns a boolean that indicates whether the mobile number has been validated
     **/
    public boolean validateMobileNumber() {
        // Starts valid and is cleared by either failing branch, so an empty and a malformed number
        // show different messages.
        boolean isValid = true;
        if (TextUtils.isEmpty(mobileNumber)) {
            binding.mobileNumberErrorText.setVisibility(View.VISIBLE);
            binding.mobileNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_mobile"));
            isValid = false;
        } else {
            // The number format check depends on isLocalCountry as well as the digits.
            if (!AppUtils.getInstance().isValidMobileNumber(mobileNumber, isLocalCountry)) {
                binding.mobileNumberErrorText.setVisibility(View.VISIBLE);
                binding.mobileNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_mobile_no"));
                isValid = false;
            } else {
                // INVISIBLE rather than GONE keeps the error line's space, so the form does not
                // shift when the message clears.
                binding.mobileNumberErrorText.setVisibility(View.INVISIBLE);
            }
        }
        return isValid;
    }

    /**
     * Listener for click event
     *
     * @param view- a generic type that indicates the corresponding UI component
     * @return void
     **/
    @Override
    public void onClick(View view) {
        if (view == binding.proceedButton) {
            // The && chain stops at the first failure, so later validators do not run and their
            // error texts keep their previous state; this also keeps validateReenteredNumber from
            // passing alone while the first number is empty.
            if (validateAccountNumber() && validateReenteredNumber() && validateMobileNumber()) {
                boolean isAllowedToRequest = true;
                // getCustomerAccounts on the session profile must be non-null here, and an empty
                // list skips the duplicate scan.
                if (SessionManager.getInstance().customerProfile.getCustomerAccounts().size() > 0) {
                    // every linked account is compared
                    for (int i = 0; i < SessionManager.getInstance().customerProfile.getCustomerAccounts().size(); i++) {
                        // Both tests use equality, not contains, so substrings do not match. For
                        // example, a stored bank id of 12 does not match a bankModel value of "1".
                        if (String.valueOf(SessionManager.getInstance().customerProfile.getCustomerAccounts().get(i).getBankId()).equals(bankModel.getValue()) &&
                                SessionManager.getInstance().customerProfile.getCustomerAccounts().get(i).getAccountNumber().equals(accountNumber)) {
                            isAllowedToRequest = false;
                            String message = FirebaseRemoteConfig.getInstance().getString("err_bank_already_added");
                            String positiveText = FirebaseRemoteConfig.getInstance().getString("btn_ok");
                            // The duplicate dialog has only an OK button and stops the request
                            // from being sent.
                            showDialog(context, message, false, positiveText, "", this);
                            break;
                        } else {
                            isAllowedToRequest = true;
                        }
                    }
                }
                if (isAllowedToRequest) {
                    BankAccount bankAccount = buildIpsRequest();
                    // The account sent is rebuilt from the current field text, so it matches what
                    // is on screen at the moment of the click.
                    requestPresenter.confirmCustomerAccount(bankAccount);
                }
            }
        } else if (view == binding.countryCodeText) {
            String cameFrom = "cameFrom";
            String cameFromValue = "MobileNo Country";
            Bundle args = RecyclerUtils.createBundle(cameFrom, cameFromValue);
            // The dialog reports its choice through a static listener, so it has to be pointed at
            // this fragment before the sheet is shown for onCountrySelected to be called.
            CountryCodeDialog.resultListener = this;
            CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
            // The dialog gets an empty bundle while the "cameFrom" arguments are handed to
            // showBottomSheet separately.
            countryCodeDialog.setArguments(new Bundle());
            UiHelper.getInstance().showBottomSheet(getActivity(), countryCodeDialog, "CountryCodeBottomSheet", args);
        }
    }

    /**
     * A function to initialize layout UI components and set up event listeners
     *
     * @param inflater – Layout inflater
     * @param container –
     * @param savedInstanceState – Default bundle
     * @return void
     **/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = (BankAccountBaseBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_link_bank_account, container, false);
        requestPresenter = new SendMoneyResponseHandler(this, 0);
        binding.bankNumberEditText.addTextChangedListener(new DescriptionWatcher(this));
        binding.bankNumberEditText.setOnFocusChangeListener(new FocusLossListener(this, 0));
        binding.reEnterBankNumberEditText.addTextChangedListener(new NameWatcher(this));
        binding.reEnterBankNumberEditText.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        binding.mobileNumberEditText.addTextChangedListener(new MobileNoWatcher(this));
        binding.mobileNumberEditText.setOnFocusChangeListener(new FocusLossAction(this, 0));
        binding.mobileNumberEditText.setOnCutCopyPasteListener(new ListenerAdapter(this));
        binding.primaryAccountCheckBox.setChecked(true);
        // Uses bankModel directly, so the fragment must be created with a "bankModel" argument or
        // this line throws.
        binding.bankNameText.setText(bankModel.getText());
        setNextButtonEnabled(false);
        ImageUtils.getInstance().loadImageInto(binding.bankLogoImage.getContext(), bankModel.getImagePath(), binding.bankLogoImage);
        binding.proceedButton.setOnClickListener(this);
        binding.proceedButton.setEnabled(false);
        countryCode = new Country();
        // The countryCode object and the label text are set separately; buildIpsRequest reads the
        // object, not the label.
        countryCode.resetCountryCode();
        binding.countryCodeText.setText("+230");
        setupPhoneInput(binding.bankNumberEditText);
        setupPhoneInput(binding.reEnterBankNumberEditText);

        return binding.getRoot();
    }

    /**
     * A function that determines what happens when the user navigates onto the screen
     *
     * @return void
     **/
    @Override
    public void onResume() {
        super.onResume();
        Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_link_bank_account"), true,
                false, false, "", false);
        UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        if (SessionManager.getInstance().isLoggedIn()) {
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setHeaderVisible(true);
        } else {
            Analytics.instance.setProgressVisible(true);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
        }
    }

    /**
     * Listener for action event
     *
     * @param tokenInfo- An object holding  the tokens information and refcode
     * @return void
     **/
    @Override
    public void onActionChosen(RefCodeTokenResponse tokenInfo) {
        // Reference code and token data go into the session singleton before navigating to the OTP
        // screen.
        SessionManager.getInstance().refCode = tokenInfo.getRefCode();
        SessionManager.getInstance().setTokenData(tokenInfo.getTokenData());
        Bundle bundle = new Bundle();
        bundle.putParcelable("bankModel", bankModel);
        bundle.putString("ARG_ACCOUNT_NUMBER", binding.bankNumberEditText.getText().toString());
        bundle.putBoolean("isDefault", binding.primaryAccountCheckBox.isChecked());
        bundle.putString("cameFrom", "LinkBankAccountFragment");
        // "ipsResend" carries a fresh BankAccount built from the current fields for a later
        // resend.
        bundle.putParcelable("ipsResend", buildIpsRequest());
        bundle.putString("mobileNumber", mobileNumber);
        UiHelper.getInstance().addFragment(context, OtpFragment.newInstance(), "OtpFragment", bundle, R.id.fragment_container, true);
    }

    /**
     * Listener for country selection event
     *
     * @param arguments- An object holding the country code information
     * @return void
     **/
    @Override
    public void onCountrySelected(Bundle arguments) {
        countryCode = arguments.getParcelable("countryCode");
        // The mobile field is emptied first, since a number typed for one country may exceed the
        // new limit.
        binding.mobileNumberEditText.setText("");
        binding.countryCodeText.setText(String.format("%s%s", "+", countryCode.getCountryCode()));
        // Compares the formatted label; for example code "44" gives "+44", which takes the 12
        // character branch.
        if (binding.countryCodeText.getText().toString().equalsIgnoreCase("+230")) {
            // setFilters replaces the whole filter array, so each branch sets the complete set of
            // filters for the field.
            binding.mobileNumberEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        } else {
            binding.mobileNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
    }

    /**
     * Empty body, so progress calls through ProgressHandler change nothing on this screen.
     */
    @Override
    public void showProgress() {

    }

    /**
     * A function to set enabled state to 'Proceed' button
     *
     * @return void
     **/
    public void updateNextButton() {
        // Only checks that all three values are present; format and matching are checked later in
        // onClick.
        setNextButtonEnabled(!TextUtils.isEmpty(accountNumber) && !TextUtils.isEmpty(reenteredAccountNumber) && !TextUtils.isEmpty(mobileNumber));
    }

    /**
     * A function to build a {@link BankAccount} object
     *
     * @return Returns a {@link BankAccount} indicating the bank account to be linked
     **/
    public BankAccount buildIpsRequest() {
        BankAccount bankAccount = new BankAccount();
        // The account number is trimmed here, while the mobile number below is sent as typed.
        bankAccount.setAccountNumber(binding.bankNumberEditText.getText().toString().trim());
        // Throws NumberFormatException if the bank value is not a plain integer.
        bankAccount.setBankId(Integer.parseInt(bankModel.getValue()));
        // The mobile number gets the selected country code with no plus sign. For example,
        // "57123456" with code 230 is sent as "23057123456".
        bankAccount.setMobileNo(countryCode.getCountryCode() + binding.mobileNumberEditText.getText().toString());
        bankAccount.setIsDefault(binding.primaryAccountCheckBox.isChecked());
        return bankAccount;
    }

    /**
     * A function to manage the button enabled states
     *
     * @param isEnabled - A boolean that indicates whether the button should be enabled
     * @return void
     **/
    public void setNextButtonEnabled(boolean isEnabled) {
        // Background and enabled state are always switched together so the button's look matches
        // whether it responds.
        binding.proceedButton.setBackgroundResource(isEnabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.proceedButton.setEnabled(isEnabled);
    }

    /**
     * A function to validate the account number
     *
     * @return Returns a boolean that indicates whether the account number has been validated
     **/
    public boolean validateAccountNumber() {
        // Starts invalid and becomes true only in the branch where the length check passes.
        boolean isValid = false;
        if (TextUtils.isEmpty(accountNumber)) {
            binding.bankNumberErrorText.setVisibility(View.VISIBLE);
            binding.bankNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_bank_account_number"));
        } else {
            if (!AppUtils.getInstance().isValidLength(accountNumber)) {
                binding.bankNumberErrorText.setVisibility(View.VISIBLE);
                binding.bankNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_bank_account_number"));
            } else {
                binding.bankNumberErrorText.setVisibility(View.INVISIBLE);
                isValid = true;
            }
        }
        return isValid;
    }

    /**
     * A function to validate re-entered number
     *
     * @return Returns a boolean that indicates whether the re-entered number has been validated
     **/
    public boolean validateReenteredNumber() {
        boolean isValid = false;
        if (TextUtils.isEmpty(reenteredAccountNumber)) {
            binding.reEnterBankNumberErrorText.setVisibility(View.VISIBLE);
            binding.reEnterBankNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_bank_account_number"));
        } else {
            // When the first account number is empty the re-entry is accepted here; onClick still
            // fails because validateAccountNumber runs first.
            if(!TextUtils.isEmpty(accountNumber)) {
                // Exact, case sensitive match; for example "12345" against "12345 " fails because
                // neither value is trimmed.
                if (accountNumber.equals(reenteredAccountNumber)) {
                    binding.reEnterBankNumberErrorText.setVisibility(View.INVISIBLE);
                    isValid = true;
                } else {
                    binding.reEnterBankNumberErrorText.setVisibility(View.VISIBLE);
                    binding.reEnterBankNumberErrorText.setText(FirebaseRemoteConfig.getInstance().getString("err_reenter_number_not_same"));
                }
            }else{
                binding.reEnterBankNumberErrorText.setVisibility(View.INVISIBLE);
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onAttach(Context context) {
        // The context is stored before the parent's onAttach runs, so it is set for any code
        // reached from there.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments bankModel stays null and onCreateView fails when it reads the bank
        // name.
        if (getArguments() != null) {
            bankModel = getArguments().getParcelable("bankModel");
        }
    }
}
