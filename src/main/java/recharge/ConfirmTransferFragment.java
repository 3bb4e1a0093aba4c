/*
 * Handles the confirmation step of a mobile recharge. It shows the mobile number and amount from
 * the PaymentTransfer in the arguments and lists the customer's bank accounts for selection.
 * Proceed opens BankAccountConfirmSheet with the selected account, and onConfirmed posts a
 * SaveCustomerRecharge request through ResponseRouter2. A ValidationResult reaching
 * onOptionsLoaded is stored in ftsResponse, then ServiceChargeSheet is shown with onProceed
 * continuing after it, or proceedToVerification runs directly. That method copies transaction
 * fields onto the model and opens the MPIN or OTP screen according to the auth type.
 */
package recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.BankRadioAdapter;

import app.analytics.Analytics;

import app.base2.CoreFragment;

import app.databinding2.BankAccountBinding;

import app.main.UiHelper;

import app.model2.ProductRequest;

import app.model3.PaymentTransfer;

import app.model4.Purchase;
import app.model4.ValidationResult;

import app.presenter.ServiceCallbacks;
import app.presenter.ResponseRouter2;

import app.request.RequestPresenter;

import app.network.RequestBuilder;

import app.main.AppUtils;

import app.sendmoney.otp.MpinFragment;
import app.sendmoney.otp.SendMoneyOtpFragment;

import actions.BankAccountConfirmSheet;
import actions.ServiceChargeSheet;

import app.biller.ErrorListener;
import app.biller.SelectionCallback;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.api.ApiCallbacks;

import app.util.RecyclerUtils;

import app.biller.ConfirmCallback;
import app.callbacks.DialogCallback;

import app.session.SessionManager;

import java.util.Objects;

public class ConfirmTransferFragment extends CoreFragment
        implements View.OnClickListener,ConfirmCallback, DialogCallback, SelectionCallback, ErrorListener {
    public Context context;
    public String cameFrom;
    public ResponseRouter2 presenter;
    public BankAccountBinding binding;
    /**
     * Must be in the arguments under SendMoneyDetailsModel. onCreateView and every later step
     * dereference it without a null check.
     */
    public PaymentTransfer sendMoneyModel;
    public BankRadioAdapter adapter;
    /**
     * Filled only by onOptionsLoaded, and proceedToVerification reads it, so verification must not
     * start before a result arrives.
     */
    public ValidationResult ftsResponse;
    public ServiceCallbacks bankPicker;
    public String accountNumber;
    /**
     * Set by ResponseRouter2 from the app settings just before the recharge is paid, and copied
     * onto the transfer model.
     */
    public String channel;

    /**
     * Sets an empty argument Bundle so getArguments is non-null in onCreate. If
     * SendMoneyDetailsModel is not added to it, sendMoneyModel stays null.
     */
    public static ConfirmTransferFragment newInstance() {
        ConfirmTransferFragment fragment = new ConfirmTransferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cameFrom = getArguments().getString("cameFrom");
            sendMoneyModel = requireArguments().getParcelable("SendMoneyDetailsModel");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_recharge_confirm, container, false);
        bankPicker = new ServiceCallbacks(this, 2);
        presenter = new ResponseRouter2(this, 5);
        binding.proceedButton.setOnClickListener(this);
        binding.banksList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankRadioAdapter();
        // Accounts come from the session's customer profile. With selectedPosition at its default
        // of 0, the first account starts checked.
        adapter.setItems(SessionManager.getInstance().customerProfile.getCustomerAccounts());
        binding.banksList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.banksList);
        binding.mobileNumberText.setText(sendMoneyModel.getMobileNo());
        // The amount is shown as "MUR" and a space followed by formatCurrency's output for the
        // model's amount string.
        binding.amountText.setText(String.format("%s %s", "MUR",
                AppUtils.getInstance().formatCurrency(sendMoneyModel.getAmount())));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar and status-bar updates run only once onAttach has set context.
        if (context != null) {
            Analytics.instance.setToolbar(true,
                    FirebaseRemoteConfig.getInstance().getString("ttl_recharge"),
                    true, false, false, "", false);
            Analytics.instance.setBackVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setHeaderVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }

    public void proceedToVerification(){
        // Transaction number, type code and validity are copied onto the model so the next screen
        // receives them inside SendMoneyDetailsModel.
        sendMoneyModel.setTransactionNumber(ftsResponse.getTransactionNumber());
        sendMoneyModel.setTypeCode(ftsResponse.getTypeCode());
        sendMoneyModel.setIsValid(ftsResponse.getIsValid());
        sendMoneyModel.markAlreadyAddedToFav();

        // A null auth type makes this string switch throw NullPointerException. NOAUTH and any
        // unlisted value open no screen.
        switch (ftsResponse.getAuthType()){
            case "MPIN":
                Bundle bundle=RecyclerUtils.createBundle("cameFrom","RechargeConfirmDetailsFragment");
                bundle.putParcelable("SendMoneyDetailsModel",sendMoneyModel);
                UiHelper.getInstance().addFragment(context, MpinFragment.newInstance(), "SendMoneyMpinFragment", bundle, R.id.fragment_container, true);
                break;
            case "OTP":
                ValidationResult otpResponse = ftsResponse;
                // The OTP token and reference are kept in SessionManager, not put in the Bundle.
                SessionManager.getInstance().otpToken = otpResponse.getOtpToken().getToken();
                SessionManager.getInstance().refCode = otpResponse.getOtpToken().getReference();
                Bundle data = new Bundle();
                data.putString("cameFrom", "RechargeConfirmDetailsFragment");
                data.putParcelable("SendMoneyDetailsModel", sendMoneyModel);
                UiHelper.getInstance().addFragment(context, SendMoneyOtpFragment.newInstance(), "SendMoneyOtpFragment",
                        data, R.id.fragment_container, true);
                break;
            case "NOAUTH":
                break;
        }
    }

    @Override
    public void onConfirmed() {
        // Builds a ProductRequest from the model's airbox and airtime flags, product id and
        // amount. Gson serializes it to JSON, RequestBuilder wraps it for the SaveCustomerRecharge
        // path, and it is sent expecting a Purchase response with the auth token held in
        // ApiCallbacks.
        RequestPresenter presenter2=presenter;
        ProductRequest productRequest = new ProductRequest();
        productRequest.setIsAirbox(sendMoneyModel.getIsAirbox());
        productRequest.setIsAirtime(sendMoneyModel.getIsAirtime());
        productRequest.setProductId(sendMoneyModel.getProductId());
        productRequest.setAmount(sendMoneyModel.getAmount());
        presenter2.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(productRequest),
                        "CustomerAPI/Recharge/SaveCustomerRecharge"),63,
                "CustomerAPI/Recharge/SaveCustomerRecharge", Purchase.class, ApiCallbacks.authToken);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.proceedButton) {
            Bundle args = new Bundle();
            // getSelectedItem returns null when no account is checked, and the sheet then receives
            // a null bankModel.
            args.putParcelable("bankModel", adapter.getSelectedItem());
            UiHelper.getInstance().showBottomSheet(getActivity(), BankAccountConfirmSheet.newInstance(this),
                    "ConfirmBankAccountBottomSheetFragment", args);
        }

    }


    @Override
    public void onOptionsLoaded(ValidationResult ftsResponse) {
        this.ftsResponse = ftsResponse;
        // The service-charge sheet appears only when a charge above 0.0 exists. Otherwise
        // verification starts at once. onProceed continues after the sheet.
        if (ftsResponse.getValidateRTPResponseModel() != null
                && ftsResponse.getValidateRTPResponseModel().getChargeAmountModel() != null
                && ftsResponse.getValidateRTPResponseModel().getChargeAmountModel().getValue() > 0.0) {
            Bundle bundle = new Bundle();
            // requireNonNull makes a missing amount fail here with NullPointerException rather
            // than inside the sheet.
            bundle.putString("amount", Objects.requireNonNull(sendMoneyModel.getAmount()));
            bundle.putParcelable("FTSTepOneResponseModel", ftsResponse);
            UiHelper.getInstance().showBottomSheet(getActivity(), ServiceChargeSheet.newInstance(this),
                    "ServiceChargeBottomSheetFragment", bundle);
        } else {
            proceedToVerification();
        }
    }

    @Override
    public void onKeySelected(String tag) {

    }

    @Override
    public void onProceed() {
        // Continues with the ftsResponse stored by onOptionsLoaded.
        proceedToVerification();
    }



}
