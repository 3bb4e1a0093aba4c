/*
 * Collects a four-digit MPIN to confirm a payment, then carries the transfer through to a result
 * screen. onCreate reads cameFrom and the payment model from the arguments, and onViewCreated
 * wires the submit button, the visibility toggle and a PinLengthWatcher. Submitting encrypts the
 * MPIN and calls verifyCallback.fundTransferStep2. onResultReceived copies the transfer details
 * into model and asks submitCallback for the transfer status, and onCategorySelected stores the
 * final status and routes on cameFrom. Errors show an alert and clear the input.
 */
package app.sendmoney.otp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsano.corelayer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.banking.layouts.MpinLayoutBase;
import app.base2.CoreFragment;
import app.base2.OptionClickListener;
import app.biller.CategoryCallback;
import app.biller.ResultCallback2;
import app.main.AppUtils;
import app.main.UiHelper;
import app.model2.MoneyRequest;
import app.model2.TransactionRequest;
import app.model2.ValidationRequest;
import app.model3.PaymentTransfer;
import app.model4.TransactionDetails;
import app.model4.TransactionResult;
import app.presenter.ApiResponseHandler;
import app.presenter.PaymentCallbacks;

import app.session.SessionManager;

import app.analytics.Analytics;

import java.math.BigDecimal;
import java.util.Objects;

public class MpinFragment extends CoreFragment implements View.OnClickListener, ResultCallback2, CategoryCallback {
    public static final int defaultMode = 0;
    public MpinLayoutBase binding;
    public Context context;
    /**
     * Names the screen that opened this one; it decides whether model is read and which screen
     * comes next.
     */
    public String cameFrom;
    /**
     * Payment state that is filled in across the flow and passed on to the next screen. It is read
     * only in onCreate, and only for the four known origins.
     */
    public PaymentTransfer model;
    /**
     * Both callbacks are built in onViewCreated from this fragment and 2, so they exist only after
     * the view is created. verifyCallback sends the MPIN step and submitCallback fetches the
     * transfer status.
     */
    public PaymentCallbacks submitCallback;
    public ApiResponseHandler verifyCallback;

    /**
     * Starts with empty arguments. Callers must add cameFrom, because onCreate requires it, and
     * for known origins must also add SendMoneyDetailsModel.
     */
    public static MpinFragment newInstance() {
        MpinFragment fragment = new MpinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onStatusChanged(int what, String status) {
        final Dialog dialog;
        // Shows the status text in a dialog that does not close on an outside touch; its OK button
        // uses OptionClickListener kind 1, and the what argument is ignored.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        builder.setMessage(status);
        builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new OptionClickListener(this, 1));
        dialog = builder.create();
        if (!dialog.isShowing()) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public final void showMessage(int type, String msg) {

    }

    @Override
    public final void onDone() {

    }

    @Override
    public final void onAttach(Context context) {
        // The context is stored before super.onAttach; it is used later for dialogs, navigation
        // and hiding the keyboard.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            String str = "cameFrom";
            String string = getArguments().getString(str);
            this.cameFrom = string;
            // A missing cameFrom argument throws NullPointerException here.
            Objects.requireNonNull(string);

            // Only these four origins read the model from SendMoneyDetailsModel; any other origin
            // returns early and leaves model null.
            switch (cameFrom) {
                case "RechargeConfirmDetailsFragment":
                case "SendMoneyFragment":
                case "FragmentProviderDetails":
                case "SendPayingToDetailsFragment":
                    str = "SendMoneyDetailsModel";
                    break;
                default:
                    return;
            }
            model = getArguments().getParcelable(str);
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (MpinLayoutBase) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sendmoney_mpin, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        verifyCallback = new ApiResponseHandler(this, 2);
        submitCallback = new PaymentCallbacks(this, 2);

        binding.messageText.setText(AppUtils.getInstance().fromHtml(FirebaseRemoteConfig.getInstance().getString("lbl_msg_enter_mpin_to_proceed_transaction")));
        binding.continueButton.setOnClickListener(this);
        binding.visibilityToggle.setOnClickListener(this);
        binding.mpinInput.addTextChangedListener(new PinLengthWatcher(this));
    }

    @Override
    public final void onCategorySelected(TransactionResult transactionResult) {
        // Stores the transaction's status, response and status code in model before routing.
        model.setStatus(transactionResult.getTransactionStatus());
        model.setTransactionResponse(transactionResult.getTransactionResponse());
        model.setTransactionStatusCode(transactionResult.getTransactionStatusCode());
        String str = cameFrom;
        Objects.requireNonNull(str);

        // cameFrom is first turned into a code. Codes 0 and 2 (SendPayingToDetailsFragment,
        // SendMoneyFragment) open SendMoneySuccessFragment with model. Codes 1 and 3
        // (FragmentProviderDetails, RechargeConfirmDetailsFragment) give a new instance a bundle
        // holding cameFrom and model, and show it through Analytics under the
        // FragmentBillPaymentSuccess tag. An unknown origin, code -1, does nothing.
        int c;
        switch (str) {
            case "SendPayingToDetailsFragment":
                c = 0;
                break;
            case "FragmentProviderDetails":
                c = 1;
                break;
            case "SendMoneyFragment":
                c = 2;
                break;
            case "RechargeConfirmDetailsFragment":
                c = 3;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
            case 2:
                Bundle arguments = new Bundle();
                arguments.putParcelable("SendMoneyDetailsModel", model);
                UiHelper.getInstance().addFragment(context, SendMoneySuccessFragment.newInstance(), "SendMoneySuccessFragment", arguments, R.id.fragment_container, true);
                return;
            case 1:
            case 3:
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", cameFrom);
                bundle.putParcelable("SendMoneyDetailsModel", model);
                Fragment fragment = newInstance();
                fragment.setArguments(bundle);
                Analytics.instance.showFragment("CoreLayer", "app", fragment, "FragmentBillPaymentSuccess");
                return;
        }
    }

    @Override
    public final void showError(String errorMessage) {
        // After the alert the MPIN is cleared and refocused so the user can type it again.
        // Clearing also fires PinLengthWatcher, which disables submit.
        UiHelper.getInstance().showAlertDialog(context, errorMessage, true);
        binding.mpinInput.setText("");
        binding.mpinInput.requestFocus();
    }

    @Override
    public final void showToast(String toastMessage) {
    }

    @Override
    public final void onResultReceived(TransactionDetails transactionDetails) {
        // The amount passes through a double before BigDecimal.valueOf, so it takes the double's
        // shortest decimal form; for example, 10.1 stays 10.1.
        model.setMurAmount(BigDecimal.valueOf(transactionDetails.getMurAmount().doubleValue()));
        model.setSentTo(transactionDetails.getSentTo());
        model.setFromAccountNo(transactionDetails.getFromAccountNo());
        model.setTransactionDate(transactionDetails.getTransactionDate());
        model.setDescription(transactionDetails.getDescription());
        model.setReferenceNumber(transactionDetails.getReferenceNumber());
        // Field name and value are copied only when they are non-empty, so a blank result keeps
        // the earlier model values.
        if (!TextUtils.isEmpty(transactionDetails.getFieldName()) && transactionDetails.getFieldName() != null) {
            model.setFieldName(transactionDetails.getFieldName());
        }
        if (!TextUtils.isEmpty(transactionDetails.getFieldValue()) && transactionDetails.getFieldValue() != null) {
            model.setFieldValue(transactionDetails.getFieldValue());
        }
        model.setRequestId(transactionDetails.getRequestId());
        model.setMobileNo(transactionDetails.getMobileNumber());
        model.setMessage(transactionDetails.getMessage());
        // The status lookup uses the transaction number and the request id that was just copied
        // into model.
        PaymentCallbacks paymentCallbacks = submitCallback;
        TransactionRequest transactionRequest = new TransactionRequest();
        transactionRequest.setTransactionNumber(model.getTransactionNumber());
        transactionRequest.setRequestId(model.getRequestId());
        paymentCallbacks.fetchFundTransferStatus(transactionRequest);
    }

    public final void setSubmitEnabled(boolean enabled) {
        // Background and enabled state change together, so the button looks the way it behaves.
        binding.continueButton.setBackgroundResource(enabled ? R.drawable.background_button_enabled : R.drawable.background_button_disabled);
        binding.continueButton.setEnabled(enabled);
    }

    @Override
    public final void onClick(View view) {
        // Submit sends the second transfer step. The request carries the transaction number, the
        // type code and the model's transaction id as the request-money customer id, plus an MPIN
        // validation block.
        if (view == binding.continueButton) {
            binding.errorText.setText("");
            ApiResponseHandler apiResponseHandler = verifyCallback;
            MoneyRequest moneyRequest = new MoneyRequest();
            moneyRequest.setTransactionNumber(model.getTransactionNumber());
            moneyRequest.setTypeCode(model.getTypeCode());
            moneyRequest.setRequestMoneyCustomerId(model.getTransactionId());
            ValidationRequest validationRequest = new ValidationRequest();
            validationRequest.setValidationType("MPIN");
            AppUtils instance = AppUtils.getInstance();
            Editable text = binding.mpinInput.getText();
            Objects.requireNonNull(text);
            // The MPIN is encrypted with the session's key material before it is sent
            validationRequest.setKey(instance.encrypt(text.toString(), SessionManager.getInstance().encryptionKeys.getTripleDESKey(), SessionManager.getInstance().encryptionKeys.getTripleDESIV()));
            moneyRequest.setPreValidationModel(validationRequest);
            apiResponseHandler.fundTransferStep2(moneyRequest);
        }
        // The toggle unmasks the MPIN with a null masking char and swaps the icon. ActionRunner
        // kind 0 restores the dot mask and the icon after 3000 ms on the main thread.
        if (view == binding.visibilityToggle) {
            binding.mpinInput.requestFocus();
            binding.mpinInput.setMaskingChar(null);
            binding.visibilityToggle.setImageResource(R.drawable.wrapper_show_mpin_on);
            new Handler(Looper.getMainLooper()).postDelayed(new ActionRunner(this, 0), 3000);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Toolbar and status bar are set only once the fragment is attached, since context is
        // assigned in onAttach.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_enter_mpin"), true, false, false, "", false);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }
}
