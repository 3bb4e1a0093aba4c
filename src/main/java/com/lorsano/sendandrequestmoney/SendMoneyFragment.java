/*
 * Collects a recipient mobile number, an amount, remarks and a debit account, then drives a
 * send-money flow through a chain of callbacks. On Next, the three validators run and a customer
 * check is sent for the number through contactsListener. onPaymentSent either fills
 * sendMoneyDetails and opens a bank-account confirmation sheet, or hands off to
 * AddUserDetailsFragment. onConfirmed builds a PaymentTransaction and requests the transfer
 * through amountListener. onOptionsLoaded stores the ValidationResult that
 * navigateToAuthentication needs, then opens the OTP or MPIN screen with sendMoneyDetails.
 * onViewCreated must run before any of these, because it creates the listeners, the adapter and
 * sendMoneyDetails.
 */
package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AddPayeeBindingBase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.UiHelper;
import app.main.AppUtils;
import app.main.DecimalInputFilter;

import app.base2.CoreFragment;

import app.ui.listeners.FocusChangeListener;
import app.ui.listeners.FocusListener;
import app.ui.listeners.CallbackAdapter;
import app.ui.listeners.FieldFocusListener;

import app.textwatch.SendMoneyMobileWatcher;
import app.textwatch.SendMoneyAmountWatcher;
import app.textwatch.RemarkCounterWatcher;

import app.model4.ValidationResult;
import app.model4.CustomerModel;
import app.model4.Field62AdditionalInfo;

import app.model2.Debitor;
import app.model2.PaymentTransaction;
import app.model2.Creditor;
import app.model2.StringIdRequest;

import app.model3.PaymentTransfer;

import app.biller.PaymentCallback;
import app.callbacks.ContactSelectionCallback;
import app.biller.ConfirmCallback;

import app.biller.SelectionCallback;
import app.callbacks.DialogCallback;

import app.presenter.MultiStatusResponseHandler;
import app.presenter.ServiceCallbacks;

import adapters.BankRadioAdapter;

import actions.ServiceChargeSheet;
import actions.BankAccountConfirmSheet;

import app.payee.ui.ContactsAndPayeesSheet;

import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;

import app.session.SessionManager;

import app.util.RecyclerUtils;

import app.analytics.Analytics;

import app.constants.Messages;

import analytics.AnalyticsKey;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Acts as its own click listener and as the target of several callback interfaces, so the sheets
 * and listeners it creates call back into these methods; onCancelled, onContactSelected,
 * onKeySelected and onRequestFlowDismissed do nothing.
 */
public class SendMoneyFragment extends CoreFragment implements View.OnClickListener, PaymentCallback, ContactSelectionCallback, ConfirmCallback, SelectionCallback, DialogCallback {

    public static final int SEND_MONEY_FLAG = 0;
    /**
     * Both listeners are built with a reference to this fragment in onViewCreated;
     * contactsListener carries the customer check and amountListener carries the fund-transfer
     * request.
     */
    public MultiStatusResponseHandler contactsListener;
    public ServiceCallbacks amountListener;
    /**
     * validateAmount reads mobileNumber, amount and remarks, not the input views, and writes
     * minAmount and maxAmount as formatted limit strings; minAmount gets the formatted upper limit
     * and maxAmount the lower one.
     */
    public String mobileNumber, amount, remarks, minAmount, maxAmount;
    /**
     * Filled step by step by onPaymentSent, onConfirmed and navigateToAuthentication, then passed
     * as a parcelable to the OTP or MPIN screen; it is recreated each time the view is created.
     */
    public PaymentTransfer sendMoneyDetails;
    public BankRadioAdapter bankAdapter;
    public AddPayeeBindingBase binding;
    public String cameFrom;
    /**
     * Stored in onAttach and used for the layout manager, fragment transactions and dialogs;
     * onResume skips toolbar setup while it is null.
     */
    public Context context;
    /**
     * Stays null until onOptionsLoaded runs, and navigateToAuthentication dereferences it, so
     * onProceed must not arrive before onOptionsLoaded.
     */
    public ValidationResult serviceChargeModel;

    public SendMoneyFragment() {
    }

    /**
     * Purpose: Creates an instance of {@link SendMoneyFragment}
     *
     * @return SendMoneyFragment object
     */
    public static SendMoneyFragment newInstance() {
        // The arguments bundle is empty, so onCreate finds non-null arguments but cameFrom is null
        // unless a caller adds that key before the fragment is created.
        Bundle args = new Bundle();
        SendMoneyFragment fragment = new SendMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Kept before super.onAttach so the field is set before any base-class work runs.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Purpose: This gets called in the beginning of the creation of fragment.
     *
     * @param savedInstanceState Bundle object
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only the value "Payees" changes behaviour, in onViewCreated; any other value, or
            // none, leaves the screen in its normal state.
            cameFrom = getArguments().getString("cameFrom");
        }
    }

    /**
     * Purpose: This gets called after the onCreate() depending upon the business logic.
     * Generally, in this method views will be initialized and listeners will be attached (if any)
     *
     * @param inflater           LayoutInflater object
     * @param container          ViewGroup object
     * @param savedInstanceState Bundle object
     * @return View object
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        binding = (AddPayeeBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_send_money, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        contactsListener = new MultiStatusResponseHandler(this, 7);
        amountListener = new ServiceCallbacks(this, 2);
        // The filter caps the amount's digits before and after the decimal point at
        // Messages.AMOUNT_INTEGER_DIGITS and Messages.AMOUNT_DECIMAL_DIGITS.
        binding.amountInput.setFilters(new InputFilter[]{new DecimalInputFilter(Messages.AMOUNT_INTEGER_DIGITS, Messages.AMOUNT_DECIMAL_DIGITS)});
        // The remark length cap comes from remote config and must parse as an int; an empty or
        // non-numeric value throws NumberFormatException here, and the rest of onViewCreated does
        // not run.
        binding.extraInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(FirebaseRemoteConfig.getInstance().getString("val_descriptionLimit")))});

        // A fresh transfer model per view creation, so details from an earlier pass through this
        // screen do not carry over.
        sendMoneyDetails = new PaymentTransfer();
        binding.iconView.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.payeeList.setLayoutManager(new LinearLayoutManager(context));
        bankAdapter = new BankRadioAdapter();
        // The adapter lists the session customer's accounts; its selected item later becomes the
        // debit account in onPaymentSent and onConfirmed.
        bankAdapter.setItems(SessionManager.getInstance().customerProfile.getCustomerAccounts());
        binding.payeeList.setAdapter(bankAdapter);
        RecyclerUtils.setupRecyclerView(binding.payeeList);

        // Each watcher and focus listener receives this fragment so it can act on the fragment's
        // fields and labels.
        binding.amountInput.addTextChangedListener(new SendMoneyAmountWatcher(this));//Adding text change listener to the text fields
        binding.mobileInput.setOnFocusChangeListener(new FieldFocusListener(this, 4));//Adding focus listener to the text fields
        binding.mobileInput.setOnCutCopyPasteListener(new CallbackAdapter(this));//Adding cut copy paste listener to the text fields
        binding.mobileInput.addTextChangedListener(new SendMoneyMobileWatcher(this));//Adding text change listener to the text fields
        binding.amountInput.setOnFocusChangeListener(new FocusChangeListener(this, 2));//Adding focus listener to the text fields
        binding.extraInput.addTextChangedListener(new RemarkCounterWatcher(this));//Adding text change listener to the text fields
        binding.extraInput.setOnFocusChangeListener(new FocusListener(this, 5));

        // Opening from the payees screen shows the contacts sheet straight away and passes
        // cameFrom on to it; other non-empty values build a bundle that goes unused.
        if (!TextUtils.isEmpty(cameFrom)) {
            Bundle bundle = new Bundle();
            if ("Payees".equals(cameFrom)) {
                bundle.putString("cameFrom", "Payees");
                UiHelper.getInstance().showBottomSheet(getActivity(), ContactsAndPayeesSheet.newInstance(this), "ContactsAndPayeesBottomSheetFragment", bundle);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (context != null) {
            // Toolbar and header state are set on each resume, so returning from another screen
            // restores this screen's title and visible Next control.
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_send_money"), true, false, false, "", false);

            Analytics.instance.setBackVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    /**
     * Purpose: This is click listener and handles click of all views depending upon View.OnClickListener
     *
     * @param view View object
     */
    @Override
    public final void onClick(View view) {
        if (view == binding.iconView) {
            // The icon opens the same contacts sheet as the payees entry path, but with an empty
            // bundle, so no cameFrom value reaches the sheet.
            UiHelper.getInstance().showBottomSheet(getActivity(), ContactsAndPayeesSheet.newInstance(this), "ContactsAndPayeesBottomSheetFragment", new Bundle());
        } else if (view == binding.nextButton) {
            // The && chain stops at the first failure, so only that field's label is updated; for
            // example, an empty number shows the mobile error and leaves the amount and remark
            // labels as they were.
            if (validateMobileNumber() && validateAmount() && validateRemarks()) {
                StringIdRequest nameCheckRequestModel = new StringIdRequest();
                // The checked number becomes the id of the customer-check request.
                nameCheckRequestModel.setId(mobileNumber);
                contactsListener.checkCustomer(nameCheckRequestModel);
            }
        }
    }



    /**
     * Purpose: Validates the given mobile number
     *
     * @return boolean
     */
    public final boolean validateMobileNumber() {
        boolean isValid = true;

        // balanceText serves as the mobile error label: an empty number gets err_invalid_mobile,
        // and any length other than 8 characters gets err_enter_valid_mobile_no.
        if (TextUtils.isEmpty(mobileNumber)){
            isValid = false;
            binding.balanceText.setVisibility(View.VISIBLE);
            binding.balanceText.setText(FirebaseRemoteConfig.getInstance().getString("err_invalid_mobile"));
        } else if (mobileNumber.length() != 8){//mobile numbers have exactly 8 digits
            isValid = false;
            binding.balanceText.setVisibility(View.VISIBLE);
            binding.balanceText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_mobile_no"));
        }else {
            isValid = true;
            binding.balanceText.setVisibility(View.INVISIBLE);
        }

        return isValid;
    }

    /**
     * Purpose: Validates the given amount
     *
     * @return boolean
     */
    public final boolean validateAmount() {
        boolean isValid = true;

        // Limits are read as strings from the session: global app limits and the customer's
        // per-transaction limits.
        String minLimit = SessionManager.getInstance().appSettings.getAmountMinLimit();
        String maxLimit = SessionManager.getInstance().appSettings.getAmountMaxLimit();
        String custMinLi= SessionManager.getInstance().customerProfile.getPerTransactionMinLimit(), custMaxLi=SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();
        boolean isValidAmount = false;

        // Customer limits win when both are non-empty; for example, a minimum of "10", a maximum
        // of "5000" and an amount of "250" passes, while "6000" fails.
        if (!TextUtils.isEmpty(custMinLi)&&custMinLi!=null&&!TextUtils.isEmpty(custMaxLi)&&custMaxLi!=null) {//checking wallet limits
            minAmount = AppUtils.getInstance().formatAmount(custMaxLi);
            maxAmount = AppUtils.getInstance().formatAmount(custMinLi);
            // amount must parse as a double when it is non-empty, or parseDouble throws
            // NumberFormatException.
            isValidAmount = !TextUtils.isEmpty(amount) && Double.parseDouble(amount) <= Double.parseDouble(custMaxLi) && Double.parseDouble(amount) >= Double.parseDouble(custMinLi);
        }else {
            // Global limits apply only when a customer limit is missing; if neither pair is
            // complete, isValidAmount stays false and every amount is rejected.
            if (!TextUtils.isEmpty(minLimit) && minLimit != null && !TextUtils.isEmpty(maxLimit) && maxLimit != null) {//checking global limits
                minAmount = AppUtils.getInstance().formatAmount(maxLimit);
                maxAmount = AppUtils.getInstance().formatAmount(minLimit);
                isValidAmount = !TextUtils.isEmpty(amount) && Double.parseDouble(amount) <= Double.parseDouble(maxLimit) && Double.parseDouble(amount) >= Double.parseDouble(minLimit);
            }
        }

        if (!isValidAmount) {//check if amount lies in limits
            isValid = false;
            // The message fills its first placeholder with maxAmount and its second with
            // minAmount; when no limits were complete on any call, both are still null and format
            // as "null".
            String temp = String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"), maxAmount, minAmount);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(temp);
            // Returns early, so the zero check below runs only for amounts inside the limits.
            return false;
        }

        // Catches a zero amount that the limits allow; for example, with a minimum limit of "0",
        // the amount "0" passes the limit check and is rejected here.
        if ((Double.parseDouble(amount) <= 0)) {//check if amount is greater than zero
            isValid = false;
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(FirebaseRemoteConfig.getInstance().getString("err_enter_valid_amount"));
        } else {
            isValid = true;
            binding.titleText.setVisibility(View.INVISIBLE);
        }

        return isValid;
    }

    /**
     * Purpose: Validates the entered remarks
     * @return boolean
     */
    public final boolean validateRemarks() {
        boolean isValid = true;

        // Remarks are mandatory at this step; footerText shows the remote error text while they
        // are empty and is hidden otherwise.
        if (TextUtils.isEmpty(remarks)) {
            isValid = false;
            binding.footerText.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_enter_remarks", binding.footerText);
        } else {
            isValid = true;
            binding.footerText.setVisibility(View.INVISIBLE);
        }

        return isValid;
    }

    @Override
    public final void onPaymentSent(CustomerModel chekCustomerModel) {
        // The flag is stored before branching. onConfirmed reads it to decide whether the
        // creditor gets a customer id.
        sendMoneyDetails.setIsLorsanoCustomer(chekCustomerModel.getIsLorsanoCustomer());

        // For a matching customer, the recipient's account, bank, id, name and image go into
        // sendMoneyDetails with creditor type "Customer", which onConfirmed later reads.
        if (chekCustomerModel.getIsLorsanoCustomer()) {
            logAnalyticsEvent(AnalyticsKey.PAY_TO_CONTACT_START.value(), null, null);
            sendMoneyDetails.setMobileNo(mobileNumber);
            sendMoneyDetails.setName(chekCustomerModel.getName());
            sendMoneyDetails.setAccountNo(chekCustomerModel.getCustomerAccountModel().getAccountNumber());
            sendMoneyDetails.setBankId(chekCustomerModel.getCustomerAccountModel().getBankId());
            sendMoneyDetails.setBankName(chekCustomerModel.getCustomerAccountModel().getBankName());
            sendMoneyDetails.setCustomerAccountId(chekCustomerModel.getCustomerId());
            sendMoneyDetails.setCreditorType("Customer");
            sendMoneyDetails.setImagePath(chekCustomerModel.getProfileImagePath());

            Bundle bundle = new Bundle();
            // The confirmation sheet receives the currently selected debit account under
            // "bankModel".
            bundle.putParcelable("bankModel", bankAdapter.getSelectedItem());
            UiHelper.getInstance().showBottomSheet(getActivity(), BankAccountConfirmSheet.newInstance(this), "ConfirmBankAccountBottomSheetFragment", bundle);
        } else {
            logAnalyticsEvent(AnalyticsKey.PAY_TO_NONBLINK_CONTACT.value(), null, null);
            // Number, amount and remarks are taken from the fields and views at this moment; a
            // non-empty remark is written under "remarks" a second time with the same value.
            Bundle bundle = new Bundle();
            bundle.putString("contactNumber", mobileNumber);
            bundle.putString("amount", Objects.requireNonNull(binding.amountInput.getText()).toString());
            bundle.putString("remarks", Objects.requireNonNull(binding.extraInput.getText()).toString());
            if (!TextUtils.isEmpty(binding.extraInput.getText())) {
                bundle.putString("remarks", Objects.requireNonNull(binding.extraInput.getText()).toString());
            }
            bundle.putString("cameFrom", "SendMoneyFragment");
            Fragment fragment = new AddUserDetailsFragment();
            // The fragment's own arguments are set to an empty bundle; the data travels in the
            // bundle passed to addFragment.
            fragment.setArguments(new Bundle());
            UiHelper.getInstance().addFragment(context, fragment, "AddUserDetailsFragment", bundle, R.id.fragment_container, true);

        }

    }

    @Override
    public final void onProceed() {
    // Reached after the service-charge step; it follows the same path that onOptionsLoaded takes
    // when there is no charge.
    navigateToAuthentication();
    }

    @Override
    public final void onCancelled() {

    }

    @Override
    public final void onContactSelected(Bundle bundle) {
    }

    @Override
    public final void onKeySelected(String mobileNo) {

    }

    @Override
    public final void onRequestFlowDismissed() {

    }

    /**
     * The number, type code and validity are copied first so that the OTP and MPIN screens
     * both receive them. Switching on a null auth type throws a NullPointerException. Any auth
     * type other than OTP or MPIN leaves the user on this screen.
     */
    public final void navigateToAuthentication() {
        // Copies the three fields from the stored ValidationResult.
        sendMoneyDetails.setTransactionNumber(serviceChargeModel.getTransactionNumber());
        sendMoneyDetails.setTypeCode(serviceChargeModel.getTypeCode());
        sendMoneyDetails.setIsValid(serviceChargeModel.getIsValid());

        switch (serviceChargeModel.getAuthType()) {
            case "OTP" -> {
                // Keep the OTP details in the session for the OTP screen
                String cardHash = serviceChargeModel.getOtpToken().getCardHash();
                String phoneNo = serviceChargeModel.getOtpToken().getPhoneNumber();
                SessionManager.getInstance().cardHash = cardHash;
                SessionManager.getInstance().setPhoneNumber(phoneNo);
                // the OTP screen sends and resends the code under the session's reference
                SessionManager.getInstance().refCode = serviceChargeModel.getOtpToken().getReference();
                Bundle otpBndl = new Bundle();

                otpBndl.putString("cameFrom", "SendMoneyFragment");
                otpBndl.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                UiHelper.getInstance().addFragment(context, SendMoneyOtpFragment.newInstance(), "SendMoneyOtpFragment", otpBndl, R.id.fragment_container, true);

            }
            case "MPIN" -> {
                // The OTP screen and the MPIN screen both receive the model under the key
                // "SendMoneyDetailsModel", with cameFrom marking this screen as the origin.
                Bundle mpinBndl = RecyclerUtils.createBundle("cameFrom", "SendMoneyFragment");
                mpinBndl.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                //Navigate to MPIN page
                UiHelper.getInstance().addFragment(context, MpinFragment.newInstance(), "SendMoneyMpinFragment", mpinBndl, R.id.fragment_container, true);
            }
            default -> {
                // No authentication screen for other auth types
            }

        }
    }

    @Override
    public final void onOptionsLoaded(ValidationResult response) {
        // Stored before branching so that both navigateToAuthentication paths, the direct one here
        // and the one through onProceed, read the same result.
        this.serviceChargeModel = response;
        // The sheet is shown only when a charge value greater than zero is present; for example, a
        // charge of 0 or a missing model goes straight to authentication, while 25 opens the sheet
        // with the amount text and the whole result.
        if (serviceChargeModel.getValidateRTPResponseModel() != null && serviceChargeModel.getValidateRTPResponseModel().getChargeAmountModel() != null && serviceChargeModel.getValidateRTPResponseModel().getChargeAmountModel().getValue() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("amount", binding.amountInput.getText().toString());
            bundle.putParcelable("FTSTepOneResponseModel", serviceChargeModel);
            UiHelper.getInstance().showBottomSheet(getActivity(),
                    ServiceChargeSheet.newInstance(this), "ServiceChargeBottomSheetFragment",
                    bundle);
        } else {
            navigateToAuthentication();
        }
    }

     @Override
    public final void onConfirmed() {
        // Both sides need a positive bank id and a non-empty account number: the selected debit
        // account and the recipient stored in sendMoneyDetails. Otherwise the user sees the
        // err_select_bank dialog and nothing is sent.
        if (bankAdapter.getSelectedItem().getBankId() > 0 && !TextUtils.isEmpty(bankAdapter.getSelectedItem().getAccountNumber()) &&
                sendMoneyDetails.getBankId() > 0 && !TextUtils.isEmpty(sendMoneyDetails.getAccountNo())) {
            final ServiceCallbacks fundTransferObserver = amountListener;
            // The session's current server date becomes the transaction date stored in
            // sendMoneyDetails.
            String tag = SessionManager.getInstance().appSettings.getCurrentServerDate();

            PaymentTransaction paymentTransaction = new PaymentTransaction();
            paymentTransaction.setTransactionTypeCode("PTC");
            paymentTransaction.setInstantPayment();
            // The amount text is parsed as a double, then scaled to 2 decimals with half-even
            // rounding; for example, "12.345" becomes 12.34 and "12.355" becomes 12.36.
            paymentTransaction.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountInput.getText()).toString())).setScale(2, BigDecimal.ROUND_HALF_EVEN));
            paymentTransaction.setCurrencyMur();
            paymentTransaction.setMurAmount(BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountInput.getText()).toString())).setScale(2, BigDecimal.ROUND_HALF_EVEN));

            Creditor creditor = new Creditor();
            // Only a matching customer gets a creditor id; otherwise the id is set to null
            // explicitly and the creditor is identified by bank, account, name and mobile number.
            if (sendMoneyDetails.getIsLorsanoCustomer()) {
                creditor.setCreditorId(sendMoneyDetails.getCustomerAccountId());
            } else {
                creditor.setCreditorId(null);
            }
            creditor.setCreditorType(sendMoneyDetails.getCreditorType());
            creditor.setCreditorBankId(sendMoneyDetails.getBankId());
            creditor.setCreditorAccountNumber(sendMoneyDetails.getAccountNo());
            creditor.setCreditorName(sendMoneyDetails.getName());
            creditor.setDefaultCurrency();
            // Remarks are copied to the creditor only when the field is non-empty, and the same
            // rule applies to the debitor and to sendMoneyDetails below.
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.extraInput.getText()).toString())) {
                creditor.setCreditorRemarks(binding.extraInput.getText().toString());
            }
            creditor.setCreditorMobileNo(mobileNumber);

            Debitor debitor = new Debitor();
            // The debitor comes from the account selected in the adapter, with the sender's name
            // and mobile number taken from the session profile.
            debitor.setDebitorId(bankAdapter.getSelectedItem().getCustomerAccountId());
            debitor.setDebitorBankId(bankAdapter.getSelectedItem().getBankId());
            debitor.setDebitorAccountNumber(bankAdapter.getSelectedItem().getAccountNumber());
            debitor.setDebitorName(SessionManager.getInstance().customerProfile.getName());
            debitor.setDefaultType();
            debitor.setDefaultCurrency();
            debitor.setDefaultType();
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.extraInput.getText()).toString())) {
                debitor.setDebitorRemarks(binding.extraInput.getText().toString());
            }
            debitor.setDebitorMobileNo(SessionManager.getInstance().customerProfile.getMobileNo());
            paymentTransaction.setDebtorInformation(debitor);
            paymentTransaction.setCreditorInformation(creditor);

            // Every additional-info field is explicitly null, but the object is still attached to
            // the transaction.
            Field62AdditionalInfo field62AdditionalInfo = new Field62AdditionalInfo();
            field62AdditionalInfo.setTerminalLabel(null);
            field62AdditionalInfo.setStoreLabel(null);
            field62AdditionalInfo.setPurpose(null);
            field62AdditionalInfo.setBillNumber(null);
            field62AdditionalInfo.setLoyaltyNumber(null);
            field62AdditionalInfo.setMobileNumber(null);
            field62AdditionalInfo.setReferenceLabel(null);
            field62AdditionalInfo.setCustomerLabel(null);

            paymentTransaction.setField62AdditionalInfo(field62AdditionalInfo);


            // The same debitor and creditor objects, and the same scaled amounts, go into
            // sendMoneyDetails, which later reaches the OTP or MPIN screen as a parcelable.
            sendMoneyDetails.setDebitorInformation(debitor);
            sendMoneyDetails.setCreditorInformation(creditor);
            sendMoneyDetails.setTransactionTypeCode("PTC");
            sendMoneyDetails.setTransactionCurrencyMur();
            sendMoneyDetails.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountInput.getText()).toString())).setScale(2, BigDecimal.ROUND_HALF_EVEN));
            sendMoneyDetails.setMurAmount(BigDecimal.valueOf(Double.parseDouble(Objects.requireNonNull(binding.amountInput.getText()).toString())).setScale(2, BigDecimal.ROUND_HALF_EVEN));
            if (!TextUtils.isEmpty(Objects.requireNonNull(binding.extraInput.getText()).toString())) {
                sendMoneyDetails.setDebitRemarks(binding.extraInput.getText().toString());
                sendMoneyDetails.setCreditRemarks(binding.extraInput.getText().toString());
            }
            sendMoneyDetails.setFromAccountCurrencyMur();
            sendMoneyDetails.setToAccountCurrencyMur();
            sendMoneyDetails.setTransactionDate(tag);
            // Sends the request through amountListener; fundTransferObserver is only a local alias
            // for that listener.
            fundTransferObserver.requestFundTransfer(paymentTransaction);
        } else {
            // The dialog has a single OK button from remote config, an empty second label and a
            // null callback.
            showDialog(context,
                    FirebaseRemoteConfig.getInstance().getString("err_select_bank"),
                    false,
                    FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                    "", null);

        }
    }


}
