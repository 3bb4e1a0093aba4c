/*
 * Lists the user's recent money requests and lets the user pay or decline each one. onViewCreated
 * builds the presenters and the adapter, then asks MoneyRequestHandler for the latest requests,
 * and onItemsLoaded or onItemsCleared either fill the list or show the empty text. A pay tap
 * branches on transaction type. For MTC requests, the fragment looks up merchant details by QR
 * code or payee details by mobile number. For other requests, it checks the requester's customer
 * record, and the responses come back through the callback methods below. onItemClick stores the
 * tapped request and related values in fields, and the later callbacks read those fields, so they
 * rely on a prior tap.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import app.adapter.PaymentRequestAdapter;
import app.analytics.Analytics;
import app.base2.CoreFragment;
import app.databinding2.AlertsBindingBase;
import app.biller.FilterCallback;
import app.biller.ItemCallback;
import app.biller.PaymentCallback;
import app.biller.ReloadCallback;
import app.biller.SubmitCallback;
import app.biller.ValidationCallback;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.presenter.ApiResponseHandler;
import app.presenter.MoneyRequestHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.ServiceCallbacks;
import app.navigation.ProgressHandler;
import app.model2.EmptyParcelModel;
import app.model2.ExposedIdModel;
import app.model2.IdFlagModel;
import app.model2.MobileNumberRequest;
import app.model2.ReferenceIdModel;
import app.model2.StringIdRequest;
import app.model4.CustomerModel;
import app.model4.MerchantQrInfo;
import app.model4.PaymentModel;
import app.model4.TransactionModel;
import app.model3.PaymentTransfer;
import app.util.RecyclerUtils;

public class DashboardAlertsFragment extends CoreFragment implements BillerEventListener, ItemCallback, ProgressHandler, PaymentCallback, SubmitCallback, FilterCallback, ValidationCallback, ReloadCallback {
    /**
     * Loads the request list. initPresenters replaces it, including when onReset runs.
     */
    public MoneyRequestHandler presenter;
    /**
     * Used only by hideProgress, to remove the push message of an MTC request.
     */
    public ApiResponseHandler scanPresenter;
    /**
     * Requests merchant details by QR code, both from onItemClick and from onValidationFailed.
     */
    public MultiStatusResponseHandler payPresenter;
    /**
     * Looks up the payee by the requester's mobile number when an MTC request has no QR code.
     */
    public PaymentCallbacks detailsPresenter;
    public PaymentRequestAdapter adapter;
    public AlertsBindingBase binding;
    /**
     * Holds the MTC request's transaction number, which onFilterApplied copies to peachRequestId.
     */
    public String purpose;
    /**
     * Holds the request's push message id as text, not a money value. onFilterApplied copies it to
     * pushMessageId.
     */
    public String amount;
    /**
     * Holds the QR code of the selected request or of a validated payment. It is sent as the
     * transfer's QR code.
     */
    public String note;
    /**
     * Declines non-MTC requests in hideProgress, using the transaction id.
     */
    public ServiceCallbacks cancelPresenter;
    public Context context;
    /**
     * Replaced on every item tap. hideProgress and onPaymentSent dereference it, so they need a
     * prior onItemClick.
     */
    public TransactionModel selectedRequest;
    /**
     * Set only on the MTC path without a QR code. buildSendMoneyDetails requires it to be
     * non-null.
     */
    public String requesterMobile;

    public static DashboardAlertsFragment newInstance() {
        DashboardAlertsFragment fragment = new DashboardAlertsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * These start as empty strings. Later assignments skip null values, so purpose and note keep
     * the previous request's value when the new request lacks one.
     */
    public DashboardAlertsFragment() {
        note = "";
        purpose = "";
        amount = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AlertsBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_alerts, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenters and the adapter must exist before refreshList runs, because its results
        // go to the adapter.
        initPresenters();
        refreshList();
    }

    /**
     * Every call makes new presenters and a new adapter and binds that adapter to the list.
     */
    public final void initPresenters() {

        this.presenter = new MoneyRequestHandler(this);
        this.cancelPresenter = new ServiceCallbacks(this, 1);
        this.payPresenter = new MultiStatusResponseHandler(this, 6);
        this.detailsPresenter = new PaymentCallbacks(this, 3);
        this.scanPresenter = new ApiResponseHandler(this, 1);
        PaymentRequestAdapter paymentRequestAdapter = new PaymentRequestAdapter(this);
        this.adapter = paymentRequestAdapter;
        this.binding.alertsList.setAdapter(paymentRequestAdapter);
    }

    public final void refreshList() {
        this.presenter.requestLastMoneyRequests(new EmptyParcelModel());
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = this.context;
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().getString("ttl_all_alerts"), true, false, false, "", false);
            Analytics.instance.setHeaderVisible(false);
            Analytics.instance.setProgressVisible(false);
            Analytics.instance.setBackVisible(true);
            Analytics.instance.setNextVisible(false);
            UiHelper.getInstance().setStatusBarIconsLight(requireActivity(), getView());
        }
    }

    @Override
    public void onItemClick(Bundle bundle) {
        // The bundle carries the action under "OnItemClick" and the request under
        // "PaymentRequestListModel".
        String string = bundle.getString("OnItemClick");
        this.selectedRequest = (TransactionModel) bundle.getParcelable("PaymentRequestListModel");
        // getClass() throws NullPointerException when the bundle has no action string, before any
        // comparison runs.
        string.getClass();
        if (string.equals("OnPayClick")) {
            // The type check ignores case, so "mtc" also matches. An empty code falls through to
            // the customer check below.
            if (!TextUtils.isEmpty(this.selectedRequest.getTransactionTypeCode()) && this.selectedRequest.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
                try {
                    this.amount = String.valueOf(this.selectedRequest.getPushMessageId());
                    if (this.selectedRequest.getTransactionNumber() != null) {
                        this.purpose = this.selectedRequest.getTransactionNumber();
                    }
                    if (this.selectedRequest.getQrCode() != null) {
                        this.note = this.selectedRequest.getQrCode();
                    }
                    // Reset on every MTC tap, so an amount from an earlier request never carries
                    // over. It stays null when this request's amount is null or empty.
                    this.transactionRef = null;
                    if (this.selectedRequest.getTransactionAmount() != null && !TextUtils.isEmpty(this.selectedRequest.getTransactionAmount())) {
                        this.transactionRef = this.selectedRequest.getTransactionAmount();
                    }
                    // A QR code takes precedence: when one is present, only the merchant lookup
                    // runs.
                    if (this.selectedRequest.getQrCode() != null && !TextUtils.isEmpty(this.selectedRequest.getQrCode())) {
                        String qrCode = this.note = this.selectedRequest.getQrCode();
                        ReferenceIdModel referenceIdModel = new ReferenceIdModel();
                        referenceIdModel.setId(qrCode);
                        this.payPresenter.requestMerchantDetails(referenceIdModel);
                        return;
                    }
                    // With no QR code but a requester number, the payee is looked up by that
                    // number. With neither, the tap ends without a request.
                    if (this.selectedRequest.getFromMobileNo() != null && !TextUtils.isEmpty(this.selectedRequest.getFromMobileNo())) {
                        String fromMobileNo = this.requesterMobile = this.selectedRequest.getFromMobileNo();
                        MobileNumberRequest mobileNumberRequest = new MobileNumberRequest();
                        mobileNumberRequest.setMobileNumber(fromMobileNo);
                        this.detailsPresenter.fetchMerchantDetails(mobileNumberRequest);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    RecyclerUtils.logException(e);
                    return;
                }
            }
            // Non-MTC requests check whether the requester's mobile number belongs to a customer,
            // using a fresh handler.
            MultiStatusResponseHandler multiStatusResponseHandler = new MultiStatusResponseHandler(this, 7);
            StringIdRequest stringIdRequest = new StringIdRequest();
            stringIdRequest.setId(this.selectedRequest.getFromMobileNo());
            multiStatusResponseHandler.checkCustomer(stringIdRequest);
            return;
        }
        if (string.equals("OnDeclineRequestClick")) {
            // Decline only asks for confirmation here, with this fragment as the dialog listener.
            // The decline request itself is sent from hideProgress.
            showDialog(this.context, FirebaseRemoteConfig.getInstance().getString("msg_confirm_decline_req"), true, FirebaseRemoteConfig.getInstance().getString("btn_yes"), FirebaseRemoteConfig.getInstance().getString("btn_no"), this);
        }
    }

    @Override
    public void onFilterApplied(MerchantQrInfo merchantQrInfo) {
        // Builds a prefilled MTC transfer from the merchant lookup result, combined with the
        // purpose, note, amount and transactionRef saved by onItemClick, and then opens
        // PayingToDetailsFragment.
        Bundle bundleA = RecyclerUtils.createBundle("cameFrom", "PreviousTransactionalDetailsFragment");
        PaymentTransfer sendMoneyDetailsModelN = new PaymentTransfer();
        sendMoneyDetailsModelN.setPeachRequestId(this.purpose);
        sendMoneyDetailsModelN.setToType(merchantQrInfo.getResMerchantDetails().getToType());
        sendMoneyDetailsModelN.setTransactionAmount(merchantQrInfo.getResMerchantDetails().getTransactionAmount());
        sendMoneyDetailsModelN.setEmailId(merchantQrInfo.getResMerchantDetails().getEmailId());
        sendMoneyDetailsModelN.setDependentId(merchantQrInfo.getResMerchantDetails().getDependentId());
        sendMoneyDetailsModelN.setCustomerAccountId(merchantQrInfo.getResMerchantDetails().getToId());
        sendMoneyDetailsModelN.setBankId(merchantQrInfo.getResMerchantDetails().getCreditorBankId());
        sendMoneyDetailsModelN.setName(merchantQrInfo.getResMerchantDetails().getCreditorName());
        sendMoneyDetailsModelN.setAccountNo(merchantQrInfo.getResMerchantDetails().getCreditorAccountNumber());
        sendMoneyDetailsModelN.setMobileNo(merchantQrInfo.getResMerchantDetails().getCreditorMobileNumber());
        sendMoneyDetailsModelN.setBankName(merchantQrInfo.getResMerchantDetails().getCreditorBankName());
        sendMoneyDetailsModelN.setIsDeregistered(merchantQrInfo.getResMerchantDetails().getIsDeregistered());
        sendMoneyDetailsModelN.setCreditorType(merchantQrInfo.getResMerchantDetails().getToType());
        sendMoneyDetailsModelN.setQrCode(this.note);
        sendMoneyDetailsModelN.setTransactionTypeCode("MTC");
        String str = this.transactionRef;
        // When a stored request amount exists, the payee screen receives it locked
        // (IsNotEditAmount true). Otherwise no amount is set and the lock flag is left alone.
        if (str != null && !TextUtils.isEmpty(str)) {
            sendMoneyDetailsModelN.setAmount(this.transactionRef);
            sendMoneyDetailsModelN.setIsNotEditAmount(true);
        }
        sendMoneyDetailsModelN.setIsNotRemarksEditable(false);
        sendMoneyDetailsModelN.setPushMessageId(this.amount);
        sendMoneyDetailsModelN.setField62AdditionalInfoModel(merchantQrInfo.getField62AdditionalInfoModel());
        bundleA.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModelN);
        UiHelper.getInstance().addFragment(this.context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundleA, R.id.fragment_container, true);
    }

    @Override
    public void onQueryChanged(String str) {
        // The isAdded guard keeps the message from showing once the fragment is detached.
        // onValidated shows the same text.
        if (isAdded()) {
            showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
        }
    }

    /**
     * Set on each MTC request selection, and null when that request carries no amount.
     */
    public String transactionRef;

    @Override
    public void onValidated() {
        if (isAdded()) {
            showMessage(FirebaseRemoteConfig.getInstance().getString("err_transaction_history_qr"));
        }
    }

    @Override
    public void onItemSelected(int i) {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onItemsLoaded(ArrayList<TransactionModel> arrayList) {
        // A non-empty result replaces the adapter's items wholesale and shows the list. An empty
        // result shows the no-alerts text instead.
        if (!arrayList.isEmpty()) {
            this.binding.alertsList.setVisibility(0);
            this.binding.noAlertsText.setVisibility(8);
            PaymentRequestAdapter paymentRequestAdapter = this.adapter;
            // The list reference is assigned directly, so the adapter shares the caller's list
            // object.
            paymentRequestAdapter.items = arrayList;
            paymentRequestAdapter.notifyDataSetChanged();
            return;
        }
        onItemsCleared();
    }

    @Override
    public void onItemsCleared() {
        this.binding.alertsList.setVisibility(8);
        this.binding.noAlertsText.setVisibility(0);
    }

    @Override
    public void onReset() {
        // Unlike onReload, this rebuilds the presenters and the adapter before reloading.
        initPresenters();
        refreshList();
    }

    @Override
    public void hideProgress() {
        // For an MTC request, this removes the push message whose id is the request's push message
        // id. Any other request is declined by its transaction id through cancelPresenter.
        if (!TextUtils.isEmpty(this.selectedRequest.getTransactionTypeCode()) && this.selectedRequest.getTransactionTypeCode().equalsIgnoreCase("MTC")) {
            try {
                ExposedIdModel exposedIdModel = new ExposedIdModel();
                exposedIdModel.setId(String.valueOf(this.selectedRequest.getPushMessageId()));
                this.scanPresenter.removePushMessage(exposedIdModel);
                return;
            } catch (Exception e) {
                RecyclerUtils.logException(e);
                return;
            }
        }

        ServiceCallbacks declined = cancelPresenter;
        IdFlagModel definit = new IdFlagModel();
        definit.setId(selectedRequest.getTransactionId());
        declined.declineMoneyRequest(definit);
    }

    @Override
    public void onPaymentSent(CustomerModel customerModel) {
        // Only when the customer model's flag is true is a PTC customer payment prefilled from the
        // selected request. Otherwise an error dialog with a single OK button is shown.
        if (customerModel.getIsLorsanoCustomer()) {
            Bundle bundleA = RecyclerUtils.createBundle("cameFrom", "DashboardAlertsFragment");
            PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
            sendMoneyDetailsModel.setTransactionTypeCode("PTC");
            sendMoneyDetailsModel.setCreditorType("Customer");
            sendMoneyDetailsModel.setMobileNo(this.selectedRequest.getFromMobileNo());
            sendMoneyDetailsModel.setName(this.selectedRequest.getName());
            sendMoneyDetailsModel.setAccountNo(this.selectedRequest.getFromAccountNo());
            sendMoneyDetailsModel.setBankId(this.selectedRequest.getFromBankId());
            sendMoneyDetailsModel.setBankName(this.selectedRequest.getFromBankName());
            sendMoneyDetailsModel.setCustomerAccountId(customerModel.getCustomerId());
            sendMoneyDetailsModel.setIsLorsanoCustomer(true);
            sendMoneyDetailsModel.setTransactionId(this.selectedRequest.getTransactionId());
            // The request amount is always locked. Remarks are filled and locked only when the
            // request carries a non-empty remark.
            sendMoneyDetailsModel.setAmount(this.selectedRequest.getTransactionAmount());
            sendMoneyDetailsModel.setIsNotEditAmount(true);
            if (this.selectedRequest.getRemark() != null && !TextUtils.isEmpty(this.selectedRequest.getRemark())) {
                sendMoneyDetailsModel.setCreditRemarks(this.selectedRequest.getRemark());
                sendMoneyDetailsModel.setIsNotRemarksEditable(true);
            }
            sendMoneyDetailsModel.setImagePath(customerModel.getProfileImagePath());
            bundleA.putParcelable("SendMoneyDetailsModel", sendMoneyDetailsModel);
            UiHelper.getInstance().addFragment(this.context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundleA, R.id.fragment_container, true);
            return;
        }
        showDialog(getActivity(), FirebaseRemoteConfig.getInstance().getString("err_nonblink_user"), true, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
    }

    @Override
    public void onValidationFailed(PaymentModel paymentModel) {
        // With a QR code, the merchant lookup runs with that code and note is updated to match.
        if (paymentModel.getQrCode() != null && !TextUtils.isEmpty(paymentModel.getQrCode())) {
            this.note = paymentModel.getQrCode();
            String qrCode = this.note = paymentModel.getQrCode();
            ReferenceIdModel referenceIdModel = new ReferenceIdModel();
            referenceIdModel.setId(qrCode);
            this.payPresenter.requestMerchantDetails(referenceIdModel);
        } else {
            try {
                // Without a QR code, the transfer is built directly. Any exception, including one
                // from buildSendMoneyDetails, is logged and navigation is skipped.
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", "ScanFragment");
                bundle.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(paymentModel));
                UiHelper.getInstance().addFragment(this.context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
        }
    }

    public final PaymentTransfer buildSendMoneyDetails(PaymentModel paymentModel) {
        PaymentTransfer sendMoneyDetailsModel = new PaymentTransfer();
        sendMoneyDetailsModel.setToType(paymentModel.getToType());
        sendMoneyDetailsModel.setTransactionAmount(paymentModel.getTransactionAmount());
        sendMoneyDetailsModel.setEmailId(paymentModel.getEmailId());
        sendMoneyDetailsModel.setDependentId(paymentModel.getDependentId());
        sendMoneyDetailsModel.setCustomerAccountId(paymentModel.getToId());
        sendMoneyDetailsModel.setBankId(paymentModel.getCreditorBankId());
        sendMoneyDetailsModel.setName(paymentModel.getCreditorName());
        sendMoneyDetailsModel.setMobileNo(paymentModel.getCreditorMobileNumber());
        sendMoneyDetailsModel.setAccountNo(paymentModel.getCreditorAccountNumber());
        // Throws NullPointerException when no requester mobile was stored; onValidationFailed's
        // catch then logs it.
        Objects.requireNonNull(this.requesterMobile);
        if (!TextUtils.isEmpty(this.requesterMobile)) {
            sendMoneyDetailsModel.setDisplayMobileNo(this.requesterMobile);
        }
        // The model amount is used only when it is positive. For example, 25.00 gives "25.00",
        // while 0 leaves the amount unset. getTransactionAmount must not be null.
        if (paymentModel.getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
            sendMoneyDetailsModel.setAmount(String.valueOf(paymentModel.getTransactionAmount()));
        }
        sendMoneyDetailsModel.setBankName(paymentModel.getCreditorBankName());
        sendMoneyDetailsModel.setIsDeregistered(paymentModel.getIsDeregistered());
        sendMoneyDetailsModel.setCreditorType(paymentModel.getToType());
        if (paymentModel.getQrCode() != null && !TextUtils.isEmpty(paymentModel.getQrCode())) {
            sendMoneyDetailsModel.setQrCode(paymentModel.getQrCode());
        }
        sendMoneyDetailsModel.setTransactionTypeCode("MTC");
        // A stored request amount overrides the model amount. For example, a model amount of 25.00
        // with transactionRef "40" yields "40", left editable.
        String str = this.transactionRef;
        if (str != null && !TextUtils.isEmpty(str)) {
            sendMoneyDetailsModel.setAmount(this.transactionRef);
            sendMoneyDetailsModel.setIsNotEditAmount(false);
        }
        sendMoneyDetailsModel.setIsNotRemarksEditable(false);
        return sendMoneyDetailsModel;
    }

    @Override
    public void onReload() {
        // Reloads using the existing presenters and adapter.
        refreshList();
    }

    @Override
    public void onSubmit() {

    }
}
