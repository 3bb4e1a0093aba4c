package com.lorsano.sendandrequestmoney;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import actions.BankAccountConfirmSheet;
import actions.ServiceChargeSheet;
import adapters.BankRadioAdapter;
import analytics.Analytics;
import api.RequestType;
import base.BaseActivity;
import app.base2.CoreFragment;
import base.DialogButtonListener;
import callbacks.BottomSheetCallback;
import callbacks.BottomSheetListener;
import constants.AppConstants;
import core.BasePresenter;
import app.databinding.SendMoneyBindingBase;
import app.navigation.ProgressHandler;
import focus.FieldFocusListener;
import focus.RemarksFocusListener;
import helpers.RecyclerUtils;
import app.model4.Field62AdditionalInfo;
import app.model4.MessageModel;
import app.model4.ValidationResult;
import app.network.RequestBuilder;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;
import app.presenter.ApiResponseHandler;
import presenter.PushMessagePresenter;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.PaymentTransaction;
import request.RemovePushMessageRequest;
import session.SessionManager;
import textwatch.AmountWatcher;
import app.textwatch.RemarkHintWatcher;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.DecimalInputFilter;
import app.main.ImageUtils;
import app.main.UiHelper;
import views.BaseView;
import views.FundTransferView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public class PayingToDetailsFragment extends CoreFragment implements View.OnClickListener,
        BottomSheetListener, BottomSheetCallback, FundTransferView, BaseView, ProgressHandler {

    public static final int ZERO = 0;
    public Context context;
    public String amount;
    public String remarks;
    public SendMoneyBindingBase binding;
    public BankRadioAdapter bankAdapter;
    public String contactName;
    public String contactNumber;
    public String maxAmount;
    public String minAmount;
    public PaymentTransfer sendMoneyDetails;
    public String cameFrom;
    public String referenceId;
    public ApiResponseHandler requestPresenter;
    public ValidationResult feesResponse;
    public PushMessagePresenter pushMessagePresenter;

    public PayingToDetailsFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    public static PayingToDetailsFragment newInstance() {
        PayingToDetailsFragment fragment = new PayingToDetailsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            String from = getArguments().getString("cameFrom");
            cameFrom = from;
            Objects.requireNonNull(from);
            Bundle arguments = requireArguments();
            switch (from) {
                case "ContactDetailsFragment":
                case "DashboardAlertsFragment":
                case "AddUserDetailsFragment":
                case "PreviousTransactionalDetailsFragment":
                case "HomeFragment":
                case "ScanFragment":
                case "PMPayeeEditedSuccessFragment":
                case "MerchantsFragment":
                case "FragmentAddBankDetails":
                    sendMoneyDetails = arguments.getParcelable("SendMoneyDetailsModel");
                    break;
                default:
                    contactName = arguments.getString("contactName");
                    contactNumber = requireArguments().getString("contactNumber");
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SendMoneyBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_paying_to_details, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestPresenter = new ApiResponseHandler(this, 2);
        pushMessagePresenter = new PushMessagePresenter(this, 1);
        binding.rvBankRadio.setLayoutManager(new LinearLayoutManager(context));
        bankAdapter = new BankRadioAdapter();
        bankAdapter.setItems(SessionManager.getInstance().customer.getBankAccounts());
        binding.rvBankRadio.setAdapter(bankAdapter);
        RecyclerUtils.applyItemDecoration(binding.rvBankRadio);
        Integer integerDigits = AppConstants.AMOUNT_INTEGER_DIGITS;
        Integer decimalDigits = AppConstants.AMOUNT_DECIMAL_DIGITS;
        // The amount and tip fields use the same filter, with the digit limits set by
        // AppConstants.
        binding.etAmount.setFilters(new InputFilter[]{new DecimalInputFilter(integerDigits, decimalDigits)});
        // The remarks length cap comes from remote config. Integer.parseInt throws
        // NumberFormatException if the value is empty or not numeric.
        binding.etRemarks.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(FirebaseRemoteConfig.getInstance()
                .getString("val_descriptionLimit")))});
        binding.etTipAmount.setFilters(new InputFilter[]{new DecimalInputFilter(integerDigits, decimalDigits)});
        binding.btnPay.setOnClickListener(this);
        binding.tvPayeeName.setText(contactName);
        binding.tvPayeeNumber.setText(contactNumber);
        binding.etAmount.addTextChangedListener(new AmountWatcher(this));
        binding.etAmount.setOnFocusChangeListener(new FieldFocusListener(this, 4));
        binding.etRemarks.addTextChangedListener(new RemarkHintWatcher(this));
        binding.etRemarks.setOnFocusChangeListener(new RemarksFocusListener(this, 4));
        // Masked values ("***") have to be entered by the user, so only their prompt is shown
        if (sendMoneyDetails.getAdditionalInfo() != null) {
            binding.layoutAdditionalInfo.setVisibility(View.VISIBLE);
            if (sendMoneyDetails.getAdditionalInfo().getBillNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getBillNumber())) {
                if (sendMoneyDetails.getAdditionalInfo().getBillNumber().contains("***")) {
                    binding.tvBillNumberRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etBillNumber.setText(sendMoneyDetails.getAdditionalInfo().getBillNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getMobileNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getMobileNumber())) {
                if (sendMoneyDetails.getAdditionalInfo().getMobileNumber().contains("***")) {
                    binding.tvMobileNumberRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etMobileNumber.setText(sendMoneyDetails.getAdditionalInfo().getMobileNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getStoreLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getStoreLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getStoreLabel().contains("***")) {
                    binding.tvStoreLabelRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etStoreLabel.setText(sendMoneyDetails.getAdditionalInfo().getStoreLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber())) {
                if (sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber().contains("***")) {
                    binding.tvLoyaltyNumberRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etLoyaltyNumber.setText(sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getReferenceLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getReferenceLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getReferenceLabel().contains("***")) {
                    binding.tvReferenceLabelRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etReferenceLabel.setText(sendMoneyDetails.getAdditionalInfo().getReferenceLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getCustomerLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getCustomerLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getCustomerLabel().contains("***")) {
                    binding.tvCustomerLabelRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etCustomerLabel.setText(sendMoneyDetails.getAdditionalInfo().getCustomerLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getTerminalLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getTerminalLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getTerminalLabel().contains("***")) {
                    binding.tvTerminalLabelRequired.setVisibility(View.VISIBLE);
                } else {
                    binding.etTerminalLabel.setText(sendMoneyDetails.getAdditionalInfo().getTerminalLabel());
                }
            }
            // A readable purpose is written into the remarks field and locks it, so the purpose
            // cannot be edited here. A masked purpose leaves remarks editable.
            if (sendMoneyDetails.getAdditionalInfo().getPurpose() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getPurpose()) && !sendMoneyDetails.getAdditionalInfo().getPurpose().contains("***")) {
                binding.etRemarks.setEnabled(false);
                binding.etRemarks.setText(sendMoneyDetails.getAdditionalInfo().getPurpose());
            }
        } else {
            binding.layoutAdditionalInfo.setVisibility(View.GONE);
        }
        // Fee type "01" lets the user enter a tip, "02" is a fixed fee and any other type a percentage
        if (sendMoneyDetails.isConvenienceFeeApplicable()) {
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("01")) {
                binding.layoutTipInput.setVisibility(View.VISIBLE);
                binding.tvConvenienceFee.setVisibility(View.GONE);
            } else {
                TextView feeView;
                String feeText;
                if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("02")) {
                    binding.layoutTipInput.setVisibility(View.GONE);
                    binding.tvConvenienceFee.setVisibility(View.VISIBLE);
                    feeView = binding.tvConvenienceFee;
                    // A fixed fee reads as "<lbl_mur> <value> <msg_convenience_fee>". Any other
                    // non-tip type reads as "<value>% <msg_convenience_fee>".
                    feeText = String.format("%s %s %s", FirebaseRemoteConfig.getInstance().getString("lbl_mur"), sendMoneyDetails.getConvenienceFeeValue(),
                            FirebaseRemoteConfig.getInstance().getString("msg_convenience_fee"));
                } else {
                    binding.layoutTipInput.setVisibility(View.GONE);
                    binding.tvConvenienceFee.setVisibility(View.VISIBLE);
                    feeView = binding.tvConvenienceFee;
                    feeText = String.format("%s%% %s", sendMoneyDetails.getConvenienceFeeValue(),
                            FirebaseRemoteConfig.getInstance().getString("msg_convenience_fee"));
                }
                feeView.setText(feeText);
            }
        }
        String from = this.cameFrom;
        Objects.requireNonNull(from);
        TextView payeeNameView = binding.tvPayeeName;
        switch (from) {
            case "ContactDetailsFragment":
            case "DashboardAlertsFragment":
            case "AddUserDetailsFragment":
            case "PreviousTransactionalDetailsFragment":
            case "HomeFragment":
            case "ScanFragment":
            case "PMPayeeEditedSuccessFragment":
            case "MerchantsFragment":
            case "FragmentAddBankDetails": {
                payeeNameView.setText(sendMoneyDetails.getName());
                binding.ivPayeeImage.setVisibility(View.GONE);
                binding.layoutInitials.setVisibility(View.VISIBLE);
                binding.tvPayeeInitials.setText(AppUtils.getInstance().getInitials(sendMoneyDetails.getName()));
                // The payee line shows payeeInfo if set, otherwise the mobile number. If neither
                // is set, the label and the value are both hidden.
                if (!TextUtils.isEmpty(sendMoneyDetails.getPayeeInfo()) && sendMoneyDetails.getPayeeInfo() != null) {
                    binding.tvPayeeNumberLabel.setVisibility(View.VISIBLE);
                    binding.tvPayeeNumber.setVisibility(View.VISIBLE);
                    binding.tvPayeeNumber.setText(sendMoneyDetails.getPayeeInfo());
                } else if (TextUtils.isEmpty(sendMoneyDetails.getMobileNumber()) || sendMoneyDetails.getMobileNumber() == null) {
                    binding.tvPayeeNumberLabel.setVisibility(View.GONE);
                    binding.tvPayeeNumber.setVisibility(View.GONE);
                } else {
                    binding.tvPayeeNumberLabel.setVisibility(View.VISIBLE);
                    binding.tvPayeeNumber.setVisibility(View.VISIBLE);
                    binding.tvPayeeNumber.setText(sendMoneyDetails.getMobileNumber());
                }
                // Amount and remarks fixed by the payment source are disabled and made
                // unfocusable, so the user cannot change them.
                if (sendMoneyDetails.isAmountFixed()) {
                    binding.etAmount.setEnabled(false);
                    binding.etAmount.setFocusable(false);
                }
                if (sendMoneyDetails.isRemarksFixed()) {
                    binding.etRemarks.setEnabled(false);
                    binding.etRemarks.setFocusable(false);
                }
                if (!TextUtils.isEmpty(sendMoneyDetails.getAmount()) && sendMoneyDetails.getAmount() != null) {
                    // A prefilled amount is reformatted for input so it passes the decimal filter
                    // set above.
                    binding.etAmount.setText(AppUtils.getInstance().formatAmountForInput(sendMoneyDetails.getAmount()));
                }
                if (!TextUtils.isEmpty(sendMoneyDetails.getRemarks()) && sendMoneyDetails.getRemarks() != null) {
                    binding.etRemarks.setText(sendMoneyDetails.getRemarks());
                }
                ImageUtils.getInstance().loadImage(sendMoneyDetails.getImageUrl(), binding.ivPayeeImage, binding.tvPayeeInitials, sendMoneyDetails.getName());
                break;
            }
            // Sources not listed above display only the contact name and number read in onCreate.
            default:
                payeeNameView.setText(contactName);
                binding.tvPayeeNumber.setText(contactNumber);
                binding.tvPayeeInitials.setText(AppUtils.getInstance().getInitials(contactName));
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (context != null) {
            Analytics.ui.setupToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_paying_to"), true, false, false, "",
                    false);
            Analytics.ui.setNotificationVisible(false);
            Analytics.ui.setProfileVisible(false);
            Analytics.ui.setBackVisible(true);
            Analytics.ui.setMenuVisible(false);
            UiHelper.getInstance().hideKeyboard(requireActivity(), getView());
        }
    }

    /**
     * Runs only when the transfer carries a non-empty push message id. The request goes through
     * pushMessagePresenter with request code 82. It is called from both onKeySelected and
     * onValidationResult.
     */
    public final void removePushMessage() {
        if (sendMoneyDetails.getPushMessageId() != null && !TextUtils.isEmpty(sendMoneyDetails.getPushMessageId())) {
            RemovePushMessageRequest request = new RemovePushMessageRequest();
            request.setMessageId(sendMoneyDetails.getPushMessageId());
            BasePresenter presenter = pushMessagePresenter;
            Objects.requireNonNull(presenter);
            presenter.callApi(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/PushMessage/RemovePushMessage"), 82,
                    "CustomerAPI/PushMessage/RemovePushMessage", MessageModel.class, RequestType.POST);
        }
    }

    @Override
    public final void onKeySelected(final String message) {
        if (!TextUtils.isEmpty(message) && isAdded()) {
            Context context = this.context;
            String okText = FirebaseRemoteConfig.getInstance().getString("btn_ok");
            // This handler is stored on the activity as dialogCallback. Its hideProgress clears
            // the fragment stack and navigates to HomeFragment. Any exception is logged, not
            // rethrown.
            ProgressHandler handler = new ProgressHandler() {
                @Override
                public final void hideProgress() {
                    try {
                        UiHelper.getInstance().clearFragmentStack(PayingToDetailsFragment.this.context);
                        Analytics.ui.navigate("OnBoarding", "app", PayingToDetailsFragment.this, "HomeFragment");
                    } catch (Exception e) {
                        RecyclerUtils.logError(e);
                    }
                }

                @Override
                public final void showProgress() {
                }
            };
            BaseActivity activity = (BaseActivity) requireActivity();
            activity.dialogCallback = handler;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
            builder.setMessage(message);
            builder.setPositiveButton(okText, new DialogButtonListener(activity, 0));
            activity.alertDialog = builder.create();
            try {
                // The dialog is shown only when the activity is not finishing and no dialog is
                // already showing. It cannot be dismissed by back or by touching outside, so OK is
                // the only way out.
                if (!activity.isFinishing() && !activity.alertDialog.isShowing()) {
                    activity.alertDialog.setCanceledOnTouchOutside(false);
                    activity.alertDialog.setCancelable(false);
                    activity.alertDialog.show();
                }
            } catch (Exception e) {
                RecyclerUtils.logError(e);
            }
            // The fragment keeps a reference to the same dialog instance as the activity.
            alertDialog = activity.alertDialog;
        }
        removePushMessage();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnPay && validateAmount() && validateRemarks()) {
            if (sendMoneyDetails.isConvenienceFeeApplicable()) {
                showAlertDialog(context, new StringBuilder("You are going to pay ")
                        .append(FirebaseRemoteConfig.getInstance().getString("lbl_mur")).append(" ")
                        .append(AppUtils.getInstance().formatAmount(getTotalAmount())).append(" for this transaction").toString(), true,
                        FirebaseRemoteConfig.getInstance().getString("btn_continue"),
                        FirebaseRemoteConfig.getInstance().getString("btn_cancel"), this);
            } else {
                showConfirmBankAccountSheet();
            }
        }
    }

    /**
     * The check reads the amount field, not the edit text. An empty amount shows the range error
     * using whatever minAmount and maxAmount were last set, which can still be null.
     */
    public final boolean validateAmount() {
        boolean empty = TextUtils.isEmpty(amount);
        TextView errorView;
        String error;
        if (empty) {
            binding.tvAmountError.setVisibility(View.VISIBLE);
            errorView = binding.tvAmountError;
            error = String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"), minAmount, maxAmount);
        } else {
            String configMin = SessionManager.getInstance().config.getMinAmount();
            String configMax = SessionManager.getInstance().config.getMaxAmount();
            String customerMin = SessionManager.getInstance().customer.getMinAmount();
            String customerMax = SessionManager.getInstance().customer.getMaxAmount();
            boolean withinLimits;
            // Customer limits take precedence over the general configuration
            if (!TextUtils.isEmpty(customerMin) && customerMin != null && !TextUtils.isEmpty(customerMax) && customerMax != null) {
                maxAmount = AppUtils.getInstance().formatAmount(customerMax);
                minAmount = AppUtils.getInstance().formatAmount(customerMin);
                withinLimits = !(Double.parseDouble(amount) > Double.parseDouble(customerMax) || Double.parseDouble(amount) < Double.parseDouble(customerMin));
            } else if (TextUtils.isEmpty(configMin) || configMin == null || TextUtils.isEmpty(configMax) || configMax == null) {
                withinLimits = false;
            } else {
                maxAmount = AppUtils.getInstance().formatAmount(configMax);
                minAmount = AppUtils.getInstance().formatAmount(configMin);
                withinLimits = !(Double.parseDouble(amount) > Double.parseDouble(configMax) || Double.parseDouble(amount) < Double.parseDouble(configMin));
            }
            if (!withinLimits) {
                binding.tvAmountError.setVisibility(View.VISIBLE);
                errorView = binding.tvAmountError;
                error = String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"), minAmount, maxAmount);
            } else {
                // Runs after the range check, so a non-positive amount is caught here only when
                // the lower limit allows it, for example a minimum of 0.
                double enteredAmount = Double.parseDouble(amount);
                if (!(enteredAmount <= 0.0)) {
                    binding.tvAmountError.setVisibility(View.INVISIBLE);
                    return true;
                }
                binding.tvAmountError.setVisibility(View.VISIBLE);
                errorView = binding.tvAmountError;
                error = FirebaseRemoteConfig.getInstance().getString("err_enter_valid_amount");
            }
        }
        errorView.setText(error);
        return false;
    }

    /**
     * Remarks are mandatory. An empty value shows "err_enter_remarks" and fails validation.
     */
    public final boolean validateRemarks() {
        boolean valid = false;
        if (TextUtils.isEmpty(remarks)) {
            binding.tvRemarksError.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_enter_remarks", binding.tvRemarksError);
        } else {
            binding.tvRemarksError.setVisibility(View.INVISIBLE);
            valid = true;
        }
        return valid;
    }

    /**
     * Returns the amount as a string after adding the fee. Type "02" adds a fixed value: 100 plus
     * 5 gives "105.0". Type "03" adds a percentage: 200 plus 1.5% gives "203.0".
     */
    public final String getTotalAmount() {
        if (sendMoneyDetails.isConvenienceFeeApplicable()) {
            double enteredAmount;
            String addition;
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("02")) {
                Editable text = binding.etAmount.getText();
                Objects.requireNonNull(text);
                enteredAmount = Double.parseDouble(text.toString());
                addition = sendMoneyDetails.getConvenienceFeeValue();
                return String.valueOf(Double.valueOf(Double.parseDouble(addition) + enteredAmount));
            }
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("03")) {
                Editable text = binding.etAmount.getText();
                Objects.requireNonNull(text);
                double fee = Double.parseDouble(text.toString()) / 100.0 * Float.parseFloat(sendMoneyDetails.getConvenienceFeeValue());
                Editable amountText = binding.etAmount.getText();
                Objects.requireNonNull(amountText);
                return String.valueOf(Double.parseDouble(amountText.toString()) + fee);
            }
            // All other types add the tip, and only when a tip was entered. Without a fee or a
            // tip, the raw amount text is returned unchanged.
            if (!TextUtils.isEmpty(binding.etTipAmount.getText())) {
                Editable text = binding.etAmount.getText();
                Objects.requireNonNull(text);
                enteredAmount = Double.parseDouble(text.toString());
                Editable tipText = binding.etTipAmount.getText();
                Objects.requireNonNull(tipText);
                addition = tipText.toString();
                return String.valueOf(Double.valueOf(Double.parseDouble(addition) + enteredAmount));
            }
        }
        Editable text = binding.etAmount.getText();
        Objects.requireNonNull(text);
        return text.toString();
    }

    /**
     * The sheet receives the selected debit account under "bankModel". Confirming it calls back
     * into onConfirm.
     */
    public final void showConfirmBankAccountSheet() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bankModel", bankAdapter.getSelectedBank());
        UiHelper.getInstance().showBottomSheet(getActivity(), BankAccountConfirmSheet.newInstance(this), "ConfirmBankAccountBottomSheetFragment", bundle);
    }

    @Override
    public final void onConfirm() {
        if (bankAdapter.getSelectedBank().getBankId() > 0L && !TextUtils.isEmpty(bankAdapter.getSelectedBank().getAccountNumber())
                && sendMoneyDetails.getBankId() > 0L && !TextUtils.isEmpty(sendMoneyDetails.getAccountNumber())) {
            ApiResponseHandler presenter = this.requestPresenter;
            referenceId = SessionManager.getInstance().config.getReferenceId();
            PaymentTransaction transaction = new PaymentTransaction();
            if (sendMoneyDetails.getServiceCode() != null) {
                transaction.setServiceCode(sendMoneyDetails.getServiceCode());
            }
            transaction.setTransferType(sendMoneyDetails.getTransferType());
            transaction.setChannel();
            // Both the transaction amount and the total include any fee or tip. setScale(2, 6)
            // rounds half-even to two decimals, so 10.125 becomes 10.12.
            transaction.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(getTotalAmount())).setScale(2, 6));
            transaction.setTransactionTime();
            transaction.setTotalAmount(BigDecimal.valueOf(Double.parseDouble(getTotalAmount())).setScale(2, 6));
            if (sendMoneyDetails.getQrString() != null) {
                transaction.setQrString(sendMoneyDetails.getQrString());
            }
            Creditor creditor = new Creditor();
            creditor.setAccountType(sendMoneyDetails.getAccountType());
            creditor.setBankId(sendMoneyDetails.getBankId());
            creditor.setAccountNumber(sendMoneyDetails.getAccountNumber());
            creditor.setName(sendMoneyDetails.getName());
            creditor.setIdType();
            creditor.setIdentifier(sendMoneyDetails.getIdentifier());
            // The remarks go to the creditor, the debitor and the Field 62 purpose, but only when
            // non-empty.
            Editable remarksText = binding.etRemarks.getText();
            Objects.requireNonNull(remarksText);
            if (!TextUtils.isEmpty(remarksText.toString())) {
                creditor.setRemarks(binding.etRemarks.getText().toString());
            }
            creditor.setMobileNumber(sendMoneyDetails.getMobileNumber());
            Debitor debitor = new Debitor();
            debitor.setAccountType(bankAdapter.getSelectedBank().getAccountType());
            debitor.setCustomerType();
            debitor.setBankId(bankAdapter.getSelectedBank().getBankId());
            debitor.setAccountNumber(bankAdapter.getSelectedBank().getAccountNumber());
            debitor.setName(SessionManager.getInstance().customer.getName());
            debitor.setIdType();
            Editable debitorRemarks = binding.etRemarks.getText();
            Objects.requireNonNull(debitorRemarks);
            if (!TextUtils.isEmpty(debitorRemarks.toString())) {
                debitor.setRemarks(binding.etRemarks.getText().toString());
            }
            debitor.setMobileNumber(SessionManager.getInstance().customer.getMobileNumber());
            transaction.setDebitor(debitor);
            transaction.setCreditor(creditor);
            Field62AdditionalInfo additionalInfo = new Field62AdditionalInfo();
            // Empty additional-info fields are sent as null rather than as empty strings.
            Editable billNumber = binding.etBillNumber.getText();
            Objects.requireNonNull(billNumber);
            if (!TextUtils.isEmpty(billNumber.toString())) {
                additionalInfo.setBillNumber(binding.etBillNumber.getText().toString());
            } else {
                additionalInfo.setBillNumber(null);
            }
            Editable mobileNumber = binding.etMobileNumber.getText();
            Objects.requireNonNull(mobileNumber);
            if (!TextUtils.isEmpty(mobileNumber.toString())) {
                additionalInfo.setMobileNumber(binding.etMobileNumber.getText().toString());
            } else {
                additionalInfo.setMobileNumber(null);
            }
            Editable storeLabel = binding.etStoreLabel.getText();
            Objects.requireNonNull(storeLabel);
            if (!TextUtils.isEmpty(storeLabel.toString())) {
                additionalInfo.setStoreLabel(binding.etStoreLabel.getText().toString());
            } else {
                additionalInfo.setStoreLabel(null);
            }
            Editable loyaltyNumber = binding.etLoyaltyNumber.getText();
            Objects.requireNonNull(loyaltyNumber);
            if (!TextUtils.isEmpty(loyaltyNumber.toString())) {
                additionalInfo.setLoyaltyNumber(binding.etLoyaltyNumber.getText().toString());
            } else {
                additionalInfo.setLoyaltyNumber(null);
            }
            Editable referenceLabel = binding.etReferenceLabel.getText();
            Objects.requireNonNull(referenceLabel);
            if (!TextUtils.isEmpty(referenceLabel.toString())) {
                additionalInfo.setReferenceLabel(binding.etReferenceLabel.getText().toString());
            } else {
                additionalInfo.setReferenceLabel(null);
            }
            Editable customerLabel = binding.etCustomerLabel.getText();
            Objects.requireNonNull(customerLabel);
            if (!TextUtils.isEmpty(customerLabel.toString())) {
                additionalInfo.setCustomerLabel(binding.etCustomerLabel.getText().toString());
            } else {
                additionalInfo.setCustomerLabel(null);
            }
            Editable terminalLabel = binding.etTerminalLabel.getText();
            Objects.requireNonNull(terminalLabel);
            if (!TextUtils.isEmpty(terminalLabel.toString())) {
                additionalInfo.setTerminalLabel(binding.etTerminalLabel.getText().toString());
            } else {
                additionalInfo.setTerminalLabel(null);
            }
            Editable purpose = binding.etRemarks.getText();
            Objects.requireNonNull(purpose);
            if (!TextUtils.isEmpty(purpose.toString())) {
                additionalInfo.setPurpose(binding.etRemarks.getText().toString());
            } else {
                additionalInfo.setPurpose(null);
            }
            transaction.setAdditionalInfo(additionalInfo);
            sendMoneyDetails.setDebitor(debitor);
            sendMoneyDetails.setCreditor(creditor);
            // Charges from an earlier attempt are cleared first. The transfer model keeps the
            // entered amount without fee or tip as both its transaction and total amount, unlike
            // the request built above.
            sendMoneyDetails.clearCharges();
            PaymentTransfer details = sendMoneyDetails;
            Editable transactionAmount = binding.etAmount.getText();
            Objects.requireNonNull(transactionAmount);
            details.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(transactionAmount.toString())).setScale(2, 6));
            PaymentTransfer totalDetails = sendMoneyDetails;
            Editable totalAmount = binding.etAmount.getText();
            Objects.requireNonNull(totalAmount);
            totalDetails.setTotalAmount(BigDecimal.valueOf(Double.parseDouble(totalAmount.toString())).setScale(2, 6));
            Editable detailRemarks = binding.etRemarks.getText();
            Objects.requireNonNull(detailRemarks);
            if (!TextUtils.isEmpty(detailRemarks.toString())) {
                sendMoneyDetails.setDebitorRemarks(binding.etRemarks.getText().toString());
                sendMoneyDetails.setCreditorRemarks(binding.etRemarks.getText().toString());
            }
            sendMoneyDetails.setChannel();
            sendMoneyDetails.setTransactionTime();
            sendMoneyDetails.setReferenceId(referenceId);
            // The result comes back through onValidationResult.
            presenter.sendFundTransfer(transaction);
        } else {
            showAlertDialog(context, FirebaseRemoteConfig.getInstance().getString("err_select_bank"), false,
                    FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
        }
    }

    @Override
    public final void onValidationResult(ValidationResult feesResponse) {
        this.feesResponse = feesResponse;
        removePushMessage();
        if (feesResponse.getFeeDetails() != null && feesResponse.getFeeDetails().getFee() != null && feesResponse.getFeeDetails().getFee().getAmount() > 0.0) {
            Bundle bundle = new Bundle();
            Editable text = binding.etAmount.getText();
            Objects.requireNonNull(text);
            bundle.putString("amount", text.toString());
            bundle.putParcelable("FTSTepOneResponseModel", feesResponse);
            UiHelper.getInstance().showBottomSheet(getActivity(), ServiceChargeSheet.newInstance(this), "ServiceChargeBottomSheetFragment", bundle);
        } else {
            proceedToAuthentication();
        }
    }

    public final void proceedToAuthentication() {
        // The transaction ids are copied before branching so the parcel passed to the OTP or MPIN
        // screen carries them.
        sendMoneyDetails.setTransactionId(feesResponse.getTransactionId());
        sendMoneyDetails.setTransactionReference(feesResponse.getTransactionReference());
        sendMoneyDetails.setSessionId(feesResponse.getSessionId());
        String authType = feesResponse.getAuthType();
        Bundle bundle;
        CoreFragment fragment;
        String tag;
        // Switching on a null auth type throws NullPointerException.
        switch (authType) {
            case "OTP": {
                ValidationResult response = this.feesResponse;
                // The OTP reference and expiry are kept in the session for the OTP screen.
                SessionManager.getInstance().otpReference = response.getOtpDetails().getReference();
                SessionManager.getInstance().setOtpExpiry(response.getOtpDetails().getExpiry());
                bundle = new Bundle();
                // Both authentication screens are told they were opened from
                // "SendPayingToDetailsFragment".
                bundle.putString("cameFrom", "SendPayingToDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                fragment = SendMoneyOtpFragment.newInstance();
                tag = "SendMoneyOtpFragment";
                break;
            }
            case "MPIN":
                bundle = RecyclerUtils.createBundle("cameFrom", "SendPayingToDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                fragment = MpinFragment.newInstance();
                tag = "SendMoneyMpinFragment";
                break;
            default:
                // "NOAUTH" and unknown types need no authentication screen
                return;
        }
        // The next screen replaces this one in fragment_container. The final true argument is
        // passed to replaceFragment as given.
        UiHelper.getInstance().replaceFragment(context, fragment, tag, bundle, R.id.fragment_container, true);
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onServiceChargeAccepted() {
        proceedToAuthentication();
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
        showConfirmBankAccountSheet();
    }
}
