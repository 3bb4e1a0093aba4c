/*
 * Collects a registration form, validates it field by field and sends it as JSON to the
 * CustomerAPI/Registrations/Step1 request, expecting a KycStatus reply. The validators and
 * updateSubmitButton read the string fields fullName, email, mobileNumber and idNumber rather than
 * the edit texts, so those fields must track the inputs; the watchers attached in onCreateView
 * receive this fragment for that. Two country pickers share one bottom sheet: the clicked label
 * sets pickerTarget, and onCountrySelected uses it to decide whether the result sets the mobile
 * dial code or the passport issuing country. The ID is either an NIC, which fixes the passport
 * country to MU, or a passport, which needs a picked country.
 */
package com.lorsano.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.biller.ValueListener;
import app.biller.XmlListener;
import app.onboarding.binding.AbstractRegistrationFormBinding;
import bottomsheet.CountryCodeDialog;
import enums.DocumentType;
import app.ui.listeners.AccountNumberFocusListener;
import app.ui.listeners.CountryCodeWatcher;
import listeners.EmailWatcher;
import app.ui.listeners.FieldFocusListener;
import app.ui.listeners.FieldFocusListener2;
import app.ui.listeners.FocusListener;
import listeners.GenderCheckedListener;
import listeners.IdWatcher;
import listeners.MobileWatcher;
import listeners.NameWatcher;
import app.ui.listeners.OnboardingCheckedListener;
import app.clipboard.CutCopyPasteCallback;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model4.Country;
import app.model4.KycStatus;
import app.network.RequestBuilder;
import app.model2.CustomerDetailsModel;
import callbacks.ResultListener;
import app.presenter.ResponseRouter2;
import app.presenter.ServiceCallbacks;
import app.request.RequestPresenter;
import app.util.RecyclerUtils;

import java.util.Objects;

public class RegistrationFragment extends CoreFragment implements View.OnClickListener, ValueListener, XmlListener, ResultListener {

    public static final int NONE = 0;
    /**
     * Names the picker that is open and is set just before showCountryPicker; onCountrySelected
     * throws if it is still null, so a selection must follow a label click.
     */
    public String pickerTarget;
    /**
     * Passport issuing country from the passport picker; it is null until then, and a passport
     * submit is refused while it is empty.
     */
    public String selectedCountryCode;
    public ResponseRouter2 apiClient;
    public AbstractRegistrationFormBinding binding;
    /**
     * Dial-code country for the mobile number, replaced by the mobile picker's result; its country
     * code is trimmed and sent as the request's country code.
     */
    public Country selectedCountry = new Country();
    /**
     * Stored in onAttach before super, then used for colours, navigation and the toolbar check in
     * onResume.
     */
    public Context context;
    public boolean enabled = true;
    public String email;
    public ServiceCallbacks actionHandler;
    /**
     * The registration id from the Step1 reply, also kept in the session.
     */
    public String registrationId;
    public String fullName;
    public String mobileNumber;
    public String lastInput;
    public String idNumber;
    public String pendingValue;
    public boolean flag;
    /**
     * Cached root view: onCreateView inflates and wires the layout only while this is null, so a
     * recreated view reuses the same binding, listeners and typed values.
     */
    public View rootView;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static RegistrationFragment newInstance() {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar is configured only after onAttach has stored the context.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_registration"), true, false, false, "", false);
            Analytics.instance.setBackVisible(true);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setProgressVisible(true);
        }
    }

    @Override
    public final void onClick(View view) {
        if (view == binding.submitButton) {
            // The validators run in the order name, mobile, email and stop at the first failure,
            // so later fields show their errors only once the earlier ones pass.
            if (validateName() && validateMobile() && validateEmail()) {
                // Checks the country rule for the chosen ID type: the femaleRadioButton choice
                // (NIC) needs nothing more, the maleRadioButton choice (passport) needs a
                // non-empty selectedCountryCode, and with neither choice the err_passport_code
                // text is shown in labelFiveText.
                boolean validCountryCode;
                if (binding.femaleRadioButton.isChecked()) {
                    binding.labelFiveText.setVisibility(View.INVISIBLE);
                    validCountryCode = true;
                } else if (binding.maleRadioButton.isChecked() &&
                        !TextUtils.isEmpty(selectedCountryCode) && selectedCountryCode != null) {
                    binding.labelFiveText.setVisibility(View.INVISIBLE);
                    validCountryCode = true;
                } else {
                    binding.labelFiveText.setVisibility(View.VISIBLE);
                    app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_passport_code", binding.labelFiveText);
                    validCountryCode = false;
                }
                // validateIdNumber runs only after the country check passes and writes to the same
                // labelFiveText, so the two messages never show together.
                if (validCountryCode && validateIdNumber()) {
                    RequestPresenter apiClient = this.apiClient;
                    CustomerDetailsModel customerDetailsModel = new CustomerDetailsModel();
                    // This is the mobile dial-code country from selectedCountry, separate from the
                    // passport country set below.
                    customerDetailsModel.setCountryCode(selectedCountry.getCountryCode().trim());
                    Editable text = binding.pasteEditText.getText();
                    Objects.requireNonNull(text);
                    customerDetailsModel.setMobileNo(text.toString().trim());
                    // addressEditText holds the name (it carries the NameWatcher) and nameEditText
                    // holds the email (EmailWatcher), so the getters follow those views and not
                    // their names.
                    customerDetailsModel.setName(binding.addressEditText.getText().toString().trim());
                    customerDetailsModel.setEmailId(binding.nameEditText.getText().toString().trim());
                    String countryCode;
                    // NIC registrations always send MU as the passport country, whatever the
                    // passport picker shows; passport registrations send the picked code.
                    if (binding.femaleRadioButton.isChecked()) {
                        countryCode = "MU";
                        customerDetailsModel.setIdType(DocumentType.NIC.getShortValue());
                    } else {
                        countryCode = selectedCountryCode;
                        customerDetailsModel.setIdType(DocumentType.PASSPORT.getShortValue());
                    }
                    customerDetailsModel.setPassportCountryCode(countryCode);
                    customerDetailsModel.setIdNumber(binding.idEditText.getText().toString().trim());
                    customerDetailsModel.resetCustomerId();

                    Objects.requireNonNull(apiClient);
                    // The body is the model as JSON wrapped by RequestBuilder; the same path
                    // string names both the built request and the call, and KycStatus is given as
                    // the reply type.
                    apiClient.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(customerDetailsModel), "CustomerAPI/Registrations/Step1"), 3, "CustomerAPI/Registrations/Step1", KycStatus.class, null);
                }
            }
        } else if (view == binding.footerText) {
            // The cameFrom marker travels in the bundle passed to addFragment; the fragment's own
            // arguments are an empty bundle.
            Bundle bundle = RecyclerUtils.createBundle("cameFrom", "RegistrationFragment");
            UiHelper uiHelper = UiHelper.getInstance();
            Bundle args = new Bundle();
            Fragment fragment = new TermsAndConditionsFragment();
            fragment.setArguments(args);
            uiHelper.addFragment(context, fragment, "TermsAndConditionsFragment", bundle, R.id.fragment_container, true);
        } else if (view == binding.labelNineText) {
            // These must match the check in onCountrySelected. Only "MobileNo Country" is compared
            // there, and anything else is handled as the passport picker.
            pickerTarget = "MobileNo Country";
            showCountryPicker(pickerTarget);
        } else if (view == binding.subheadingText) {
            pickerTarget = "Passport Country";
            showCountryPicker(pickerTarget);
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            // Inflate the layout for this fragment
            binding = (AbstractRegistrationFormBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_registration, container, false);
            rootView = binding.getRoot();
            // Both helpers are built with this fragment and a fixed integer, once per cached view.
            apiClient = new ResponseRouter2(this, 4);
            actionHandler = new ServiceCallbacks(this, 5);
            binding.addressEditText.addTextChangedListener(new NameWatcher(this));
            binding.addressEditText.setOnFocusChangeListener(new FieldFocusListener(this, NONE));
            binding.nameEditText.addTextChangedListener(new EmailWatcher(this));
            binding.nameEditText.setOnFocusChangeListener(new FocusListener(this, 1));
            binding.pasteEditText.addTextChangedListener(new MobileWatcher(this));
            binding.pasteEditText.setOnFocusChangeListener(new FieldFocusListener2(this, NONE));
            binding.idEditText.addTextChangedListener(new IdWatcher(this));
            binding.idEditText.setOnFocusChangeListener(new AccountNumberFocusListener(this, 1));
            // ID input is forced to upper case and capped at 14 characters.
            binding.idEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(14)});
            // Initial state: NIC is selected, the mobile dial code is +230 (which validateMobile
            // checks for), and the passport picker label shows the btn_select text in gray.
            binding.femaleRadioButton.setChecked(true);
            binding.labelNineText.setText("+230");
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_select", binding.subheadingText);
            binding.subheadingText.setTextColor(ContextCompat.getColor(context, R.color.gray));
            selectedCountry.resetCountryCode();
            binding.genderRadioGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
            binding.agreeCheckBox.setOnCheckedChangeListener(new OnboardingCheckedListener(this));
            binding.labelNineText.addTextChangedListener(new CountryCodeWatcher(this));
            binding.pasteEditText.setOnCutCopyPasteListener(new CutCopyPasteCallback(this, 0));
            binding.submitButton.setOnClickListener(this);
            binding.footerText.setOnClickListener(this);
            binding.labelNineText.setOnClickListener(this);
            binding.subheadingText.setOnClickListener(this);
            // Submit stays disabled until updateSubmitButton finds every field filled and the
            // agree box checked.
            binding.submitButton.setEnabled(false);
        }
        return rootView;
    }

    /**
     * Points the dialog's static resultListener at this fragment so the choice comes back through
     * onCountrySelected; cameFrom goes in the bundle handed to showBottomSheet, while the dialog's
     * own arguments are empty.
     */
    public final void showCountryPicker(String cameFrom) {
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", cameFrom);
        UiHelper uiHelper = UiHelper.getInstance();
        FragmentActivity activity = getActivity();
        CountryCodeDialog.resultListener = this;
        Bundle bundle2 = new Bundle();
        CountryCodeDialog countryCodeDialog = new CountryCodeDialog();
        countryCodeDialog.setArguments(bundle2);
        uiHelper.showBottomSheet(activity, countryCodeDialog, "CountryCodeBottomSheet", bundle);
    }


    /**
     * Checks for an empty name, then isValidName, then length, each with its own message in
     * labelEightText; the limit test is >= 100, so a 100-character name that passes isValidName
     * still fails.
     */
    public final boolean validateName() {
        if (TextUtils.isEmpty(fullName)) {
            binding.labelEightText.setVisibility(View.VISIBLE);
            binding.labelEightText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_registration_name"));
            return false;
        }
        if (!AppUtils.getInstance().isValidName(fullName)) {
            binding.labelEightText.setVisibility(View.VISIBLE);
            binding.labelEightText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_name"));
            return false;
        }
        // A long name shows the limit message and fails
        if (fullName.length() >= 100) {
            binding.labelEightText.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_name_limit", binding.labelEightText);
            return false;
        }
        binding.labelEightText.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Passes only when email is non-empty and AppUtils accepts it; the label is hidden on success,
     * so a corrected address clears the message.
     */
    public final boolean validateEmail() {
        if (!TextUtils.isEmpty(email) && AppUtils.getInstance().isValidEmail(email)) {
            binding.labelOneText.setVisibility(View.INVISIBLE);
            return true;
        }
        binding.labelOneText.setVisibility(View.VISIBLE);
        app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_invalid_email", binding.labelOneText);
        return false;
    }


    /**
     * The second isValidMobileNumber argument is true only when the dial-code label reads +230
     * (compared case-insensitively), so the same digits can pass or fail depending on the picked
     * country.
     */
    public final boolean validateMobile() {
        if (TextUtils.isEmpty(mobileNumber)) {
            binding.labelSixText.setVisibility(View.VISIBLE);
            binding.labelSixText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_mobile"));
            return false;
        } else if (AppUtils.getInstance().isValidMobileNumber(mobileNumber, binding.labelNineText.getText().toString().equalsIgnoreCase("+230"))) {
            binding.labelSixText.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.labelSixText.setVisibility(View.VISIBLE);
            binding.labelSixText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_mobile_no"));
            return false;
        }
    }

    /**
     * Validates idNumber by NIC rules when femaleRadioButton is checked and by passport rules when
     * maleRadioButton is; with neither checked it returns false without showing any message.
     */
    public final boolean validateIdNumber() {
        if (binding.femaleRadioButton.isChecked()) {
            if (TextUtils.isEmpty(idNumber) || !AppUtils.getInstance().isValidNic(idNumber)) {
                binding.labelFiveText.setVisibility(View.VISIBLE);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_nic", binding.labelFiveText);
                return false;
            }
            binding.labelFiveText.setVisibility(View.INVISIBLE);
            return true;
        } else if (binding.maleRadioButton.isChecked()) {
            if (TextUtils.isEmpty(idNumber) || !AppUtils.getInstance().isValidPassport(idNumber)) {
                binding.labelFiveText.setVisibility(View.VISIBLE);
                app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_passport", binding.labelFiveText);
                return false;
            }
            binding.labelFiveText.setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Reads the picked Country from the bundle key countryCode. In the passport case it stores
     * only the passport country code, turns the label black and clears the ID error.
     */
    @Override
    public final void onCountrySelected(Bundle bundle) {
        String str = pickerTarget;
        Objects.requireNonNull(str);
        boolean equals = str.equals("MobileNo Country");
        Country country = (Country) bundle.getParcelable("countryCode");
        if (!equals) {
            selectedCountryCode = country.getPassportCountryCode();
            binding.subheadingText.setTextColor(ContextCompat.getColor(context, R.color.black));
            binding.subheadingText.setText(String.format("%s", selectedCountryCode));
            binding.labelFiveText.setVisibility(View.INVISIBLE);
            return;
        }
        // Mobile case: the number is cleared before the new length filter is set, because
        // setFilters does not re-filter text already in the field. For example, country code 230
        // gives +230 and an 8-character limit, and any other code allows 12.
        selectedCountry = country;
        binding.pasteEditText.setText("");
        binding.labelNineText.setText((String.format("%s%s", "+", selectedCountry.getCountryCode())));
        if (binding.labelNineText.getText().toString().equalsIgnoreCase("+230")) {
            binding.pasteEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
        } else {
            binding.pasteEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
    }

    public final void updateSubmitButton() {
        // The button enables only when all four string fields are non-empty (hasAddress tests
        // mobileNumber) and agreeCheckBox is checked; content is validated only at submit, not
        // here.
        boolean hasName = !TextUtils.isEmpty(fullName);
        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean hasAddress = !TextUtils.isEmpty(mobileNumber);
        boolean hasId = !TextUtils.isEmpty(idNumber);

        boolean enable = hasName && hasEmail && hasAddress && hasId && binding.agreeCheckBox.isChecked();

        if (enable) {
            setButtonEnabled(true);
        } else {
            setButtonEnabled(false);
        }
    }

    /**
     * Changes the background and the enabled state together, so the button's look always matches
     * whether it can be clicked.
     */
    public final void setButtonEnabled(boolean enable) {
        if (enable) {
            binding.submitButton.setBackgroundResource(R.drawable.background_button_enabled);
        } else {
            binding.submitButton.setBackgroundResource(R.drawable.background_button_disabled);
        }
        binding.submitButton.setEnabled(enable);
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
    public final void onViewCreated(View rootView, Bundle bundle) {
        super.onViewCreated(rootView, bundle);
    }

}
