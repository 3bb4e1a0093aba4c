/*
 * Collects the amount, remarks and any extra payment details for a transfer to a payee, checks
 * them, and submits a fund-transfer request before opening an OTP or MPIN screen. onCreate picks
 * the payee source from the "cameFrom" argument: either a parcelled PaymentTransfer or a plain
 * contact name and number. onViewCreated fills the form from that source. Proceed runs the two
 * validators, may show the total with fee, then opens the bank-account confirmation sheet, whose
 * confirmation calls onConfirmed to build and send the request. The reply lands in
 * onOptionsLoaded, which stores it in feesResponse for proceedToAuthentication to read, possibly
 * after a service-charge sheet.
 */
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
import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.OnBoardingActivity;
import app.base2.CoreFragment;
import app.base2.ConfirmClickListener;
import app.callbacks.DialogCallback;
import app.biller.ConfirmCallback;
import app.constants.Messages;
import app.request.RequestPresenter;
import app.databinding.SendMoneyBindingBase;
import app.navigation.ProgressHandler;
import app.ui.listeners.FieldFocusListener2;
import app.ui.listeners.AccountNumberFocusListener;
import app.util.RecyclerUtils;
import app.model4.Field62AdditionalInfo;
import app.model4.MessageModel;
import app.model4.ValidationResult;
import app.network.RequestBuilder;
import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;
import app.presenter.ApiResponseHandler;
import app.presenter.ServiceCallbacks;
import app.model2.Creditor;
import app.model2.Debitor;
import app.model2.PaymentTransaction;
import app.model2.ExposedIdModel;
import app.session.SessionManager;
import app.textwatch.FormStateWatcher;
import app.textwatch.RemarkHintWatcher;
import app.model3.PaymentTransfer;
import app.main.AppUtils;
import app.main.DecimalInputFilter;
import app.main.ImageUtils;
import app.main.UiHelper;
import app.biller.ReloadCallback;
import app.biller.SelectionCallback;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public class PayingToDetailsFragment extends CoreFragment implements View.OnClickListener,
        ConfirmCallback, DialogCallback, SelectionCallback, ReloadCallback, ProgressHandler {

    public static final int ZERO = 0;
    /**
     * Set in onAttach before super runs, and used for dialogs, the layout manager and fragment
     * navigation. onResume skips all toolbar setup while it is null.
     */
    public Context context;
    /**
     * Read by validateAmount in place of the edit text, so it must hold the current amount text
     * before proceed is pressed.
     */
    public String amount;
    /**
     * Read by validateRemarks; an empty or null value fails the check.
     */
    public String remarks;
    public SendMoneyBindingBase binding;
    public BankRadioAdapter bankAdapter;
    public String contactName;
    public String contactNumber;
    /**
     * Formatted bounds from the last validateAmount call that found a limit pair. They are
     * substituted into the range error message.
     */
    public String maxAmount;
    public String minAmount;
    /**
     * Stays null unless cameFrom is one of the sources listed in onCreate. Most of the flow after
     * proceed dereferences it.
     */
    public PaymentTransfer sendMoneyDetails;
    /**
     * The same source key selects the payee branch again in onViewCreated, so it must stay
     * non-null for the fragment's life.
     */
    public String cameFrom;
    /**
     * Holds the server date taken at confirmation time. It becomes the transfer model's
     * transaction date.
     */
    public String referenceId;
    public ServiceCallbacks requestPresenter;
    /**
     * The reply from the fund-transfer request. proceedToAuthentication reads it later, so it must
     * be set by onOptionsLoaded first.
     */
    public ValidationResult feesResponse;
    public ApiResponseHandler pushMessagePresenter;

    public PayingToDetailsFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Starts with an empty argument Bundle. Callers still have to put "cameFrom" before the
     * fragment is created, because onCreate passes it to requireNonNull.
     */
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
        // With arguments present, a missing "cameFrom" throws here rather than later in
        // onViewCreated.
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
                    // These sources carry a full PaymentTransfer, so the contact name and number
                    // fields stay null for them.
                    sendMoneyDetails = arguments.getParcelable("SendMoneyDetailsModel");
                    break;
                default:
                    // Any other source supplies only a contact name and number, which leaves
                    // sendMoneyDetails null.
                    contactName = arguments.getString("contactName");
                    contactNumber = requireArguments().getString("contactNumber");
                    break;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through data binding, so every view is reached through this
        // binding rather than findViewById.
        binding = (SendMoneyBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_paying_to_details, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters receive this fragment as their callback target. The results come back
        // through onOptionsLoaded and onKeySelected.
        requestPresenter = new ServiceCallbacks(this, 2);
        pushMessagePresenter = new ApiResponseHandler(this, 1);
        binding.banksRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        bankAdapter = new BankRadioAdapter();
        // The radio list holds the logged-in customer's own accounts from the session. Its
        // selected item becomes the debit side in onConfirmed.
        bankAdapter.setItems(SessionManager.getInstance().customerProfile.getCustomerAccounts());
        binding.banksRecyclerView.setAdapter(bankAdapter);
        RecyclerUtils.setupRecyclerView(binding.banksRecyclerView);
        Integer integerDigits = Messages.AMOUNT_INTEGER_DIGITS;
        Integer decimalDigits = Messages.AMOUNT_DECIMAL_DIGITS;
        // The amount and tip fields use the same filter, with the digit limits set by
        // Messages.
        binding.amountEdit.setFilters(new InputFilter[]{new DecimalInputFilter(integerDigits, decimalDigits)});
        // The remarks length limit comes from remote config as text. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException and abort view setup.
        binding.remarksEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(FirebaseRemoteConfig.getInstance()
                .getString("val_descriptionLimit")))});
        binding.convenienceTipEdit.setFilters(new InputFilter[]{new DecimalInputFilter(integerDigits, decimalDigits)});
        binding.proceedButton.setOnClickListener(this);
        binding.nameText.setText(contactName);
        binding.mobileNumberText.setText(contactNumber);
        // The text watcher and the focus listener both receive the fragment itself, so they can
        // reach its fields and binding.
        binding.amountEdit.addTextChangedListener(new FormStateWatcher(this));
        binding.amountEdit.setOnFocusChangeListener(new FieldFocusListener2(this, 4));
        binding.remarksEdit.addTextChangedListener(new RemarkHintWatcher(this));
        binding.remarksEdit.setOnFocusChangeListener(new AccountNumberFocusListener(this, 4));
        // Masked values ("***") have to be entered by the user, so only their prompt is shown
        if (sendMoneyDetails != null && sendMoneyDetails.getAdditionalInfo() != null) {
            binding.dynamicViewsLayout.setVisibility(View.VISIBLE);
            if (sendMoneyDetails.getAdditionalInfo().getBillNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getBillNumber())) {
                // A value that is not masked is only prefilled and its layout is left untouched. A
                // masked one reveals its layout with the edit empty, so the user must type it.
                if (sendMoneyDetails.getAdditionalInfo().getBillNumber().contains("***")) {
                    binding.billNoLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.billNoEdit.setText(sendMoneyDetails.getAdditionalInfo().getBillNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getMobileNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getMobileNumber())) {
                if (sendMoneyDetails.getAdditionalInfo().getMobileNumber().contains("***")) {
                    binding.mobileNumberLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.mobileNumberEdit.setText(sendMoneyDetails.getAdditionalInfo().getMobileNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getStoreLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getStoreLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getStoreLabel().contains("***")) {
                    binding.storeLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.storeLabelEdit.setText(sendMoneyDetails.getAdditionalInfo().getStoreLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber())) {
                if (sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber().contains("***")) {
                    binding.loyaltyLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.loyaltyLabelEdit.setText(sendMoneyDetails.getAdditionalInfo().getLoyaltyNumber());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getReferenceLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getReferenceLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getReferenceLabel().contains("***")) {
                    binding.referenceLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.referenceLabelEdit.setText(sendMoneyDetails.getAdditionalInfo().getReferenceLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getCustomerLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getCustomerLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getCustomerLabel().contains("***")) {
                    binding.customerLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.customerLabelEdit.setText(sendMoneyDetails.getAdditionalInfo().getCustomerLabel());
                }
            }
            if (sendMoneyDetails.getAdditionalInfo().getTerminalLabel() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getTerminalLabel())) {
                if (sendMoneyDetails.getAdditionalInfo().getTerminalLabel().contains("***")) {
                    binding.terminalLabelLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.terminalLabelEdit.setText(sendMoneyDetails.getAdditionalInfo().getTerminalLabel());
                }
            }
            // A purpose that is not masked fixes the remarks, disabling the edit. Because this
            // runs before the payee branch below, the credit remarks prefill later skips the
            // field.
            if (sendMoneyDetails.getAdditionalInfo().getPurpose() != null && !TextUtils.isEmpty(sendMoneyDetails.getAdditionalInfo().getPurpose()) && !sendMoneyDetails.getAdditionalInfo().getPurpose().contains("***")) {
                binding.remarksEdit.setEnabled(false);
                binding.remarksEdit.setText(sendMoneyDetails.getAdditionalInfo().getPurpose());
            }
        } else {
            binding.dynamicViewsLayout.setVisibility(View.GONE);
        }
        // Fee type "01" lets the user enter a tip, "02" is a fixed fee and any other type a percentage
        if (sendMoneyDetails != null && sendMoneyDetails.isConvenienceFeeApplicable()) {
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("01")) {
                binding.convenienceTipLayout.setVisibility(View.VISIBLE);
                binding.infoText.setVisibility(View.GONE);
            } else {
                TextView feeView;
                String feeText;
                if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("02")) {
                    binding.convenienceTipLayout.setVisibility(View.GONE);
                    binding.infoText.setVisibility(View.VISIBLE);
                    feeView = binding.infoText;
                    // Produces the currency label, the fee value and the message. For example, fee
                    // value "5" gives "<lbl_mur> 5 <msg_convenience_fee>".
                    feeText = String.format("%s %s %s", FirebaseRemoteConfig.getInstance().getString("lbl_mur"), sendMoneyDetails.getConvenienceFeeValue(),
                            FirebaseRemoteConfig.getInstance().getString("msg_convenience_fee"));
                } else {
                    binding.convenienceTipLayout.setVisibility(View.GONE);
                    binding.infoText.setVisibility(View.VISIBLE);
                    feeView = binding.infoText;
                    // The doubled percent sign prints a literal '%'. For example, fee value "2.5"
                    // gives "2.5% <msg_convenience_fee>".
                    feeText = String.format("%s%% %s", sendMoneyDetails.getConvenienceFeeValue(),
                            FirebaseRemoteConfig.getInstance().getString("msg_convenience_fee"));
                }
                feeView.setText(feeText);
            }
        }
        String from = this.cameFrom;
        Objects.requireNonNull(from);
        TextView payeeNameView = binding.nameText;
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
                // These sources have a non-null sendMoneyDetails from onCreate. The initials frame
                // is shown first, and loadImageOrInitials at the end of the branch decides between
                // the picture and the initials.
                payeeNameView.setText(sendMoneyDetails.getName());
                binding.profileImage.setVisibility(View.GONE);
                binding.nameInitialsFrame.setVisibility(View.VISIBLE);
                binding.nameInitialsText.setText(AppUtils.getInstance().getInitials(sendMoneyDetails.getName()));
                // The payee line shows displayMobileNo if set, otherwise the mobile number. If neither
                // is set, the label and the value are both hidden.
                if (!TextUtils.isEmpty(sendMoneyDetails.getDisplayMobileNo()) && sendMoneyDetails.getDisplayMobileNo() != null) {
                    binding.linkedMobileLabel.setVisibility(View.VISIBLE);
                    binding.mobileNumberText.setVisibility(View.VISIBLE);
                    binding.mobileNumberText.setText(sendMoneyDetails.getDisplayMobileNo());
                } else if (TextUtils.isEmpty(sendMoneyDetails.getMobileNo()) || sendMoneyDetails.getMobileNo() == null) {
                    binding.linkedMobileLabel.setVisibility(View.GONE);
                    binding.mobileNumberText.setVisibility(View.GONE);
                } else {
                    binding.linkedMobileLabel.setVisibility(View.VISIBLE);
                    binding.mobileNumberText.setVisibility(View.VISIBLE);
                    binding.mobileNumberText.setText(sendMoneyDetails.getMobileNo());
                }
                // A payee-fixed amount locks the field. validateAmount still checks it against the
                // limits.
                if (sendMoneyDetails.getIsNotEditAmount()) {
                    binding.amountEdit.setEnabled(false);
                    binding.amountEdit.setFocusable(false);
                }
                if (sendMoneyDetails.getIsNotRemarksEditable()) {
                    binding.remarksEdit.setEnabled(false);
                    binding.remarksEdit.setFocusable(false);
                }
                // Prefills the amount through formatAmount, so the text in the edit is the
                // formatted form that getTotalAmount later parses as a double.
                if (!TextUtils.isEmpty(sendMoneyDetails.getAmount()) && sendMoneyDetails.getAmount() != null) {
                    binding.amountEdit.setText(AppUtils.getInstance().formatAmount(sendMoneyDetails.getAmount()));
                }
                // Credit remarks fill the field only when it is still empty. This keeps a purpose
                // set earlier from the additional info.
                if (!TextUtils.isEmpty(sendMoneyDetails.getCreditRemarks()) && sendMoneyDetails.getCreditRemarks() != null
                        && TextUtils.isEmpty(binding.remarksEdit.getText())) {
                    binding.remarksEdit.setText(sendMoneyDetails.getCreditRemarks());
                }
                ImageUtils.getInstance().loadImageOrInitials(sendMoneyDetails.getImagePath(), binding.profileImage, binding.nameInitialsText, sendMoneyDetails.getName());
                break;
            }
            default:
                // This branch has no transfer model, so only the name, number and initials are
                // set, and the profile image visibility is left as laid out.
                payeeNameView.setText(contactName);
                binding.mobileNumberText.setText(contactNumber);
                binding.nameInitialsText.setText(AppUtils.getInstance().getInitials(contactName));
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The toolbar and status bar are configured only while the fragment is attached.
        // requireActivity would throw otherwise.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_paying_to"), true, false, false, "",
                    false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setNextVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setHeaderVisible(false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    /**
     * Runs only when the transfer carries a non-empty push message id. The request goes through
     * pushMessagePresenter with request code 82. It is called from both onKeySelected and
     * onOptionsLoaded.
     */
    public final void removePushMessage() {
        // Nothing is sent when the push message id is null or empty.
        if (sendMoneyDetails.getPushMessageId() != null && !TextUtils.isEmpty(sendMoneyDetails.getPushMessageId())) {
            ExposedIdModel request = new ExposedIdModel();
            request.setId(sendMoneyDetails.getPushMessageId());
            RequestPresenter presenter = pushMessagePresenter;
            Objects.requireNonNull(presenter);
            // The id model is serialised to JSON with Gson and wrapped for the RemovePushMessage
            // endpoint. The reply is parsed as MessageModel and the call carries the current auth
            // token.
            presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(request), "CustomerAPI/PushMessage/RemovePushMessage"), 82,
                    "CustomerAPI/PushMessage/RemovePushMessage", MessageModel.class, ApiCallbacks.authToken);
        }
    }

    @Override
    public final void onKeySelected(final String message) {
        // The dialog appears only for a non-empty message while the fragment is added.
        // removePushMessage still runs at the end in either case.
        if (!TextUtils.isEmpty(message) && isAdded()) {
            Context context = this.context;
            String okText = FirebaseRemoteConfig.getInstance().getString("btn_ok");
            // This handler is stored on the activity as callback. Its hideProgress clears
            // the fragment stack and navigates to HomeFragment. Any exception is logged, not
            // rethrown.
            ProgressHandler handler = new ProgressHandler() {
                @Override
                public final void hideProgress() {
                    try {
                        UiHelper.getInstance().clearFragmentStack(PayingToDetailsFragment.this.context);
                        Analytics.instance.showFragment("OnBoarding", "app", PayingToDetailsFragment.this, "HomeFragment");
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                }

                @Override
                public final void showProgress() {
                }
            };
            OnBoardingActivity activity = (OnBoardingActivity) requireActivity();
            activity.callback = handler;
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
            builder.setMessage(message);
            // The positive button gets a ConfirmClickListener built with the activity and 0 rather
            // than an inline handler.
            builder.setPositiveButton(okText, new ConfirmClickListener(activity, 0));
            activity.dialog = builder.create();
            try {
                // Showing is skipped while the activity is finishing or the dialog is already up.
                // A show failure is logged, and the dialog reference is still stored below.
                if (!activity.isFinishing() && !activity.dialog.isShowing()) {
                    // Neither outside touches nor back can dismiss it, so the positive button is
                    // the only exit.
                    activity.dialog.setCanceledOnTouchOutside(false);
                    activity.dialog.setCancelable(false);
                    activity.dialog.show();
                }
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
            // Keeps the same dialog in the fragment's inherited dialog field as well as on the
            // activity.
            dialog = activity.dialog;
        }
        removePushMessage();
    }

    @Override
    public void onClick(View view) {
        // The && short-circuits, so when the amount fails, validateRemarks never runs and the
        // remarks error is not refreshed on that tap.
        if (view == binding.proceedButton && validateAmount() && validateRemarks()) {
            if (sendMoneyDetails.isConvenienceFeeApplicable()) {
                // With a fee, the user first confirms the total including fee or tip. The dialog
                // calls back into this fragment as DialogCallback.
                showDialog(context, new StringBuilder("You are going to pay ")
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
     * with the customer's or the bank's bounds, as an amount outside them does.
     */
    public final boolean validateAmount() {
        boolean empty = TextUtils.isEmpty(amount);
        TextView errorView;
        String error;
        String configMin = SessionManager.getInstance().appSettings.getAmountMinLimit();
        String configMax = SessionManager.getInstance().appSettings.getAmountMaxLimit();
        String customerMin = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
        String customerMax = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();
        boolean withinLimits;
        // Customer limits take precedence over the general configuration
        if (!TextUtils.isEmpty(customerMin) && customerMin != null && !TextUtils.isEmpty(customerMax) && customerMax != null) {
            maxAmount = AppUtils.getInstance().formatAmount(customerMax);
            minAmount = AppUtils.getInstance().formatAmount(customerMin);
            withinLimits = !empty && !(Double.parseDouble(amount) > Double.parseDouble(customerMax) || Double.parseDouble(amount) < Double.parseDouble(customerMin));
        } else if (TextUtils.isEmpty(configMin) || configMin == null || TextUtils.isEmpty(configMax) || configMax == null) {
            // No usable pair of limits means the range error shows with whatever minAmount and
            // maxAmount held from an earlier call.
            withinLimits = false;
        } else {
            maxAmount = AppUtils.getInstance().formatAmount(configMax);
            minAmount = AppUtils.getInstance().formatAmount(configMin);
            withinLimits = !empty && !(Double.parseDouble(amount) > Double.parseDouble(configMax) || Double.parseDouble(amount) < Double.parseDouble(configMin));
        }
        if (!withinLimits) {
            binding.amountErrorText.setVisibility(View.VISIBLE);
            errorView = binding.amountErrorText;
            // The remote template takes the minimum first and the maximum second, matching its two
            // %s placeholders.
            error = String.format(FirebaseRemoteConfig.getInstance().getString("err_amount_exceed"), minAmount, maxAmount);
        } else {
            double enteredAmount = Double.parseDouble(amount);
            // Rejects zero and negative amounts that passed the range check, for example when a
            // minimum limit is 0 or below.
            if (!(enteredAmount <= 0.0)) {
                binding.amountErrorText.setVisibility(View.INVISIBLE);
                return true;
            }
            binding.amountErrorText.setVisibility(View.VISIBLE);
            errorView = binding.amountErrorText;
            error = FirebaseRemoteConfig.getInstance().getString("err_enter_valid_amount");
        }
        errorView.setText(error);
        return false;
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space, so the layout does not shift when
     * the error appears or clears.
     */
    public final boolean validateRemarks() {
        boolean valid = false;
        if (TextUtils.isEmpty(remarks)) {
            binding.remarksErrorText.setVisibility(View.VISIBLE);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_enter_remarks", binding.remarksErrorText);
        } else {
            binding.remarksErrorText.setVisibility(View.INVISIBLE);
            valid = true;
        }
        return valid;
    }

    /**
     * The total is built as text from the amount edit, not the amount field. Type "02" adds a flat
     * fee, "03" adds a percentage, and otherwise a non-empty tip is added. When none of these
     * applies, the amount text comes back unchanged, including for type "01" with an empty tip.
     */
    public final String getTotalAmount() {
        if (sendMoneyDetails.isConvenienceFeeApplicable()) {
            double enteredAmount;
            String addition;
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("02")) {
                Editable text = binding.amountEdit.getText();
                Objects.requireNonNull(text);
                enteredAmount = Double.parseDouble(text.toString());
                addition = sendMoneyDetails.getConvenienceFeeValue();
                // Example: amount "100" and fee "5" give "105.0", a Double's string form rather
                // than the formatted display.
                return String.valueOf(Double.valueOf(Double.parseDouble(addition) + enteredAmount));
            }
            if (sendMoneyDetails.getConvenienceFeeType().equalsIgnoreCase("03")) {
                Editable text = binding.amountEdit.getText();
                Objects.requireNonNull(text);
                // The percentage is applied to the entered amount. Example: amount "200" and fee
                // "1.5" give 200 / 100 × 1.5 = 3.0, so the method returns "203.0".
                double fee = Double.parseDouble(text.toString()) / 100.0 * Float.parseFloat(sendMoneyDetails.getConvenienceFeeValue());
                Editable amountText = binding.amountEdit.getText();
                Objects.requireNonNull(amountText);
                return String.valueOf(Double.parseDouble(amountText.toString()) + fee);
            }
            if (!TextUtils.isEmpty(binding.convenienceTipEdit.getText())) {
                Editable text = binding.amountEdit.getText();
                Objects.requireNonNull(text);
                enteredAmount = Double.parseDouble(text.toString());
                Editable tipText = binding.convenienceTipEdit.getText();
                Objects.requireNonNull(tipText);
                addition = tipText.toString();
                // Example: amount "100" and tip "10" give "110.0".
                return String.valueOf(Double.valueOf(Double.parseDouble(addition) + enteredAmount));
            }
        }
        Editable text = binding.amountEdit.getText();
        Objects.requireNonNull(text);
        return text.toString();
    }

    /**
     * The sheet receives the selected debit account under "bankModel". Confirming it calls back
     * into onConfirmed.
     */
    public final void showConfirmBankAccountSheet() {
        // The sheet is built with this fragment as its confirm callback. It reads the chosen debit
        // account from the bundle.
        Bundle bundle = new Bundle();
        // Whatever getSelectedItem returns is put in the bundle, and onConfirmed reads the same
        // selection again afterwards.
        bundle.putParcelable("bankModel", bankAdapter.getSelectedItem());
        UiHelper.getInstance().showBottomSheet(getActivity(), BankAccountConfirmSheet.newInstance(this), "ConfirmBankAccountBottomSheetFragment", bundle);
    }

    @Override
    public final void onConfirmed() {
        // Both sides need a positive bank id and a non-empty account number. Otherwise only the
        // select-bank dialog is shown and no request is sent.
        if (bankAdapter.getSelectedItem().getBankId() > 0L && !TextUtils.isEmpty(bankAdapter.getSelectedItem().getAccountNumber())
                && sendMoneyDetails.getBankId() > 0L && !TextUtils.isEmpty(sendMoneyDetails.getAccountNo())) {
            ServiceCallbacks presenter = this.requestPresenter;
            // The same server date becomes the transfer model's transaction date further down.
            referenceId = SessionManager.getInstance().appSettings.getCurrentServerDate();
            PaymentTransaction transaction = new PaymentTransaction();
            if (sendMoneyDetails.getPeachRequestId() != null) {
                transaction.setPeachRequestId(sendMoneyDetails.getPeachRequestId());
            }
            transaction.setTransactionTypeCode(sendMoneyDetails.getTransactionTypeCode());
            transaction.setInstantPayment();
            // The request amount is the total including fee or tip. Mode 6 of setScale is
            // half-even rounding, so 100.125 becomes 100.12 and "105.0" becomes 105.00.
            transaction.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(getTotalAmount())).setScale(2, 6));
            transaction.setCurrencyMur();
            transaction.setMurAmount(BigDecimal.valueOf(Double.parseDouble(getTotalAmount())).setScale(2, 6));
            if (sendMoneyDetails.getQrCode() != null) {
                transaction.setQrCode(sendMoneyDetails.getQrCode());
            }
            Creditor creditor = new Creditor();
            // The creditor comes wholly from the payee's transfer model, while the debitor below
            // comes from the selected account and the session's customer profile.
            creditor.setCreditorId(sendMoneyDetails.getCustomerAccountId());
            creditor.setCreditorBankId(sendMoneyDetails.getBankId());
            creditor.setCreditorAccountNumber(sendMoneyDetails.getAccountNo());
            creditor.setCreditorName(sendMoneyDetails.getName());
            creditor.setDefaultCurrency();
            creditor.setCreditorType(sendMoneyDetails.getCreditorType());
            Editable remarksText = binding.remarksEdit.getText();
            Objects.requireNonNull(remarksText);
            // Remarks are attached only when non-empty, so an empty field leaves the creditor
            // remarks unset rather than empty.
            if (!TextUtils.isEmpty(remarksText.toString())) {
                creditor.setCreditorRemarks(binding.remarksEdit.getText().toString());
            }
            creditor.setCreditorMobileNo(sendMoneyDetails.getMobileNo());
            Debitor debitor = new Debitor();
            debitor.setDebitorId(bankAdapter.getSelectedItem().getCustomerAccountId());
            debitor.setDefaultType();
            debitor.setDebitorBankId(bankAdapter.getSelectedItem().getBankId());
            debitor.setDebitorAccountNumber(bankAdapter.getSelectedItem().getAccountNumber());
            debitor.setDebitorName(SessionManager.getInstance().customerProfile.getName());
            debitor.setDefaultCurrency();
            Editable debitorRemarks = binding.remarksEdit.getText();
            Objects.requireNonNull(debitorRemarks);
            if (!TextUtils.isEmpty(debitorRemarks.toString())) {
                debitor.setDebitorRemarks(binding.remarksEdit.getText().toString());
            }
            debitor.setDebitorMobileNo(SessionManager.getInstance().customerProfile.getMobileNo());
            transaction.setDebtorInformation(debitor);
            transaction.setCreditorInformation(creditor);
            // Each additional-info field is the matching edit's text, or an explicit null when it
            // is empty. Purpose reuses the remarks text.
            Field62AdditionalInfo additionalInfo = new Field62AdditionalInfo();
            Editable billNumber = binding.billNoEdit.getText();
            Objects.requireNonNull(billNumber);
            if (!TextUtils.isEmpty(billNumber.toString())) {
                additionalInfo.setBillNumber(binding.billNoEdit.getText().toString());
            } else {
                additionalInfo.setBillNumber(null);
            }
            Editable mobileNumber = binding.mobileNumberEdit.getText();
            Objects.requireNonNull(mobileNumber);
            if (!TextUtils.isEmpty(mobileNumber.toString())) {
                additionalInfo.setMobileNumber(binding.mobileNumberEdit.getText().toString());
            } else {
                additionalInfo.setMobileNumber(null);
            }
            Editable storeLabel = binding.storeLabelEdit.getText();
            Objects.requireNonNull(storeLabel);
            if (!TextUtils.isEmpty(storeLabel.toString())) {
                additionalInfo.setStoreLabel(binding.storeLabelEdit.getText().toString());
            } else {
                additionalInfo.setStoreLabel(null);
            }
            Editable loyaltyNumber = binding.loyaltyLabelEdit.getText();
            Objects.requireNonNull(loyaltyNumber);
            if (!TextUtils.isEmpty(loyaltyNumber.toString())) {
                additionalInfo.setLoyaltyNumber(binding.loyaltyLabelEdit.getText().toString());
            } else {
                additionalInfo.setLoyaltyNumber(null);
            }
            Editable referenceLabel = binding.referenceLabelEdit.getText();
            Objects.requireNonNull(referenceLabel);
            if (!TextUtils.isEmpty(referenceLabel.toString())) {
                additionalInfo.setReferenceLabel(binding.referenceLabelEdit.getText().toString());
            } else {
                additionalInfo.setReferenceLabel(null);
            }
            Editable customerLabel = binding.customerLabelEdit.getText();
            Objects.requireNonNull(customerLabel);
            if (!TextUtils.isEmpty(customerLabel.toString())) {
                additionalInfo.setCustomerLabel(binding.customerLabelEdit.getText().toString());
            } else {
                additionalInfo.setCustomerLabel(null);
            }
            Editable terminalLabel = binding.terminalLabelEdit.getText();
            Objects.requireNonNull(terminalLabel);
            if (!TextUtils.isEmpty(terminalLabel.toString())) {
                additionalInfo.setTerminalLabel(binding.terminalLabelEdit.getText().toString());
            } else {
                additionalInfo.setTerminalLabel(null);
            }
            Editable purpose = binding.remarksEdit.getText();
            Objects.requireNonNull(purpose);
            if (!TextUtils.isEmpty(purpose.toString())) {
                additionalInfo.setPurpose(binding.remarksEdit.getText().toString());
            } else {
                additionalInfo.setPurpose(null);
            }
            transaction.setField62AdditionalInfo(additionalInfo);
            // The same debitor and creditor objects are also stored on the transfer model that the
            // OTP or MPIN screen receives.
            sendMoneyDetails.setDebitorInformation(debitor);
            sendMoneyDetails.setCreditorInformation(creditor);
            // The transfer currency is set to MUR first. The transfer model keeps the
            // entered amount without fee or tip as both its transaction and total amount, unlike
            // the request built above.
            sendMoneyDetails.setTransactionCurrencyMur();
            PaymentTransfer details = sendMoneyDetails;
            Editable transactionAmount = binding.amountEdit.getText();
            Objects.requireNonNull(transactionAmount);
            details.setTransactionAmount(BigDecimal.valueOf(Double.parseDouble(transactionAmount.toString())).setScale(2, 6));
            PaymentTransfer totalDetails = sendMoneyDetails;
            Editable totalAmount = binding.amountEdit.getText();
            Objects.requireNonNull(totalAmount);
            // Uses the same half-even rounding to two places as the request amounts above.
            totalDetails.setMurAmount(BigDecimal.valueOf(Double.parseDouble(totalAmount.toString())).setScale(2, 6));
            Editable detailRemarks = binding.remarksEdit.getText();
            Objects.requireNonNull(detailRemarks);
            if (!TextUtils.isEmpty(detailRemarks.toString())) {
                sendMoneyDetails.setDebitRemarks(binding.remarksEdit.getText().toString());
                sendMoneyDetails.setCreditRemarks(binding.remarksEdit.getText().toString());
            }
            sendMoneyDetails.setFromAccountCurrencyMur();
            sendMoneyDetails.setToAccountCurrencyMur();
            sendMoneyDetails.setTransactionDate(referenceId);
            // The result comes back through onOptionsLoaded.
            presenter.requestFundTransfer(transaction);
        } else {
            // The dialog has no negative button text and no callback, so dismissing it returns to
            // the form.
            showDialog(context, FirebaseRemoteConfig.getInstance().getString("err_select_bank"), false,
                    FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
        }
    }

    @Override
    public final void onOptionsLoaded(ValidationResult feesResponse) {
        // Stored first so proceedToAuthentication can read it later, either directly or after the
        // service-charge sheet calls onProceed.
        this.feesResponse = feesResponse;
        removePushMessage();
        // A positive charge value shows the charge sheet with the raw amount text and the full
        // response. A missing model or a zero charge skips straight to authentication.
        if (feesResponse.getValidateRTPResponseModel() != null && feesResponse.getValidateRTPResponseModel().getChargeAmountModel() != null && feesResponse.getValidateRTPResponseModel().getChargeAmountModel().getValue() > 0.0) {
            Bundle bundle = new Bundle();
            Editable text = binding.amountEdit.getText();
            Objects.requireNonNull(text);
            bundle.putString("amount", text.toString());
            bundle.putParcelable("FTSTepOneResponseModel", feesResponse);
            UiHelper.getInstance().showBottomSheet(getActivity(), ServiceChargeSheet.newInstance(this), "ServiceChargeBottomSheetFragment", bundle);
        } else {
            proceedToAuthentication();
        }
    }

    /**
     * Copies the transaction number, type code and validity flag from the stored response onto the
     * transfer model, so the next screen receives them inside the parcel.
     */
    public final void proceedToAuthentication() {
        sendMoneyDetails.setTransactionNumber(feesResponse.getTransactionNumber());
        sendMoneyDetails.setTypeCode(feesResponse.getTypeCode());
        sendMoneyDetails.setIsValid(feesResponse.getIsValid());
        String authType = feesResponse.getAuthType();
        Bundle bundle;
        CoreFragment fragment;
        String tag;
        switch (authType) {
            case "OTP": {
                ValidationResult response = this.feesResponse;
                // The OTP reference and expiry go into the session before the OTP screen opens, so
                // that screen can read them there.
                SessionManager.getInstance().refCode = response.getOtpToken().getReference();
                SessionManager.getInstance().setOtpExpiry(response.getOtpToken().getExpiry());
                bundle = new Bundle();
                bundle.putString("cameFrom", "SendPayingToDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                fragment = SendMoneyOtpFragment.newInstance();
                tag = "SendMoneyOtpFragment";
                break;
            }
            case "MPIN":
                // Both authentication screens receive the same "cameFrom" value and the updated
                // transfer model. Only the fragment and its tag differ.
                bundle = RecyclerUtils.createBundle("cameFrom", "SendPayingToDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel", sendMoneyDetails);
                fragment = MpinFragment.newInstance();
                tag = "SendMoneyMpinFragment";
                break;
            default:
                // "NOAUTH" and unknown types need no authentication screen
                return;
        }
        // The screen is added into R.id.fragment_container with this fragment's context, passing
        // true to addFragment.
        UiHelper.getInstance().addFragment(context, fragment, tag, bundle, R.id.fragment_container, true);
    }

    @Override
    public final void onReload() {
    }

    @Override
    public final void onProceed() {
        // The service-charge sheet's continue path ends here and follows the same route as a
        // zero-charge reply.
        proceedToAuthentication();
    }

    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
        // Opens the same bank-account confirmation sheet as the no-fee branch of onClick.
        showConfirmBankAccountSheet();
    }
}
