/*
 * Shows the user's push messages in a list and turns a tapped message into navigation or a server
 * request. onCreateView builds the request handlers, each holding this fragment, and asks for the
 * message list. A tap either starts a delete confirmation, marks an unread message read, or passes
 * a read message to handleNotification. handleNotification dispatches on the lower-cased deeplink
 * type and stores referenceId, customerName, extraInfo, requestReference and transactionId, which
 * onFilterApplied, onValidationFailed, buildSendMoneyDetails and onPaymentSent read back, so these
 * methods depend on handleNotification having run for the same message.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NotificationAdapter;
import app.analytics.Analytics;
import app.api.ApiCallbacks;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.biller.BackCallback;
import app.biller.FilterCallback;
import app.biller.PaymentCallback;
import app.biller.ReceiptListener;
import app.biller.ReloadCallback;
import app.biller.ResponseCallback;
import app.biller.ValidationCallback;
import app.databinding2.AbstractRecyclerBinding;
import app.listeners.BillerEventListener;
import app.main.UiHelper;
import app.model2.ExposedIdModel;
import app.model2.EmptyParcelModel;
import app.model2.IdHolder;
import app.model2.MobileNumberRequest;
import app.model2.ReferenceIdModel;
import app.model2.StringIdRequest;
import app.model3.PaymentTransfer;
import app.model4.BooleanFlag;
import app.model4.CustomerModel;
import app.model4.MerchantQrInfo;
import app.model4.PaymentModel;
import app.model4.PaymentRequest;
import app.model4.PushMessage;
import app.model4.PushMessageList;
import app.navigation.ProgressHandler;
import app.network.RequestBuilder;
import app.presenter.ApiResponseHandler;
import app.presenter.MultiStatusResponseHandler;
import app.presenter.PaymentCallbacks;
import app.presenter.SendMoneyResponseHandler;
import app.presenter.ServiceCallbacks;
import app.session.SessionManager;
import app.transaction.TransactionPagerFragment;
import app.util.RecyclerUtils;

import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.ContactDetailsFragment;
import com.lorsano.sendandrequestmoney.PayingToDetailsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Objects;

/**
 * Several of the implemented callbacks do nothing here: onClick, showProgress, onValidated and
 * onItemSelected have empty bodies.
 */
public class NotificationsFragment extends CoreFragment implements View.OnClickListener,
        BillerEventListener, ReceiptListener, PaymentCallback, ResponseCallback, BackCallback,
        ReloadCallback, ValidationCallback, FilterCallback, ProgressHandler {
    public AbstractRecyclerBinding binding;
    public NotificationAdapter adapter;
    public Context context;
    /**
     * Index of the row awaiting deletion; it is set only on the delete path of onItemClick and
     * read by onReload.
     */
    public int notificationPosition;
    /**
     * Sends the remove request for the selected message from hideProgress.
     */
    public ApiResponseHandler contactCallback;
    /**
     * Built in onCreateView and built again for each mark-as-read request in onItemClick.
     */
    public PaymentCallbacks paymentCallback;;
    /**
     * Sends the initial push-message list request.
     */
    public ServiceCallbacks pushMessageRequest;
    /**
     * Requests merchant details by QR reference, from both handleNotification and
     * onValidationFailed.
     */
    public MultiStatusResponseHandler pushCallback;
    /**
     * Runs the customer check for requestmoney messages.
     */
    public MultiStatusResponseHandler sendMoneyCallback;
    /**
     * Fetches the document verification status for verifieddocuments messages.
     */
    public SendMoneyResponseHandler requestCallback;
    /**
     * Fetches merchant details by mobile number when a payment request carries no QR code.
     */
    public PaymentCallbacks billCallback;
    /**
     * referenceId and customerName start empty, not null. Apart from referenceId and extraInfo,
     * which each payment-request notification resets, these state fields are not reset between
     * notifications; each keeps its last value until a later notification overwrites it.
     */
    public String referenceId = "";
    /**
     * Push message id of the last payment-request notification, copied into each transfer model as
     * its push message id.
     */
    public String requestReference;
    public String customerName = "";
    /**
     * Mobile number from a requestmoney message or a request's merchant number;
     * buildSendMoneyDetails requires it to be non-null.
     */
    public String transactionId;
    /**
     * Message last tapped in onItemClick; hideProgress and onBack both dereference it, so they
     * need a prior tap.
     */
    public PushMessage notificationModel;
    /**
     * Requested amount from a payment-request payload; when non-empty it fixes the transfer amount
     * and locks it.
     */
    public String extraInfo;

    public static NotificationsFragment newInstance() {
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Keeps the host context for the adapter, dialogs and UiHelper navigation;
        // handleNotification also casts it to OnBoardingActivity.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar setup runs only after onAttach has stored the context, and shows the
        // remote-config notification title.
        if (context != null) {
            Analytics.instance.setToolbar(true, FirebaseRemoteConfig.getInstance().
                    getString("ttl_notification"), true, false,false, "",false);
            Analytics.instance.setNextVisible(true);
            UiHelper.getInstance().setStatusBarIconsDark(requireActivity(), getView());
            Analytics.instance.setHeaderVisible(false);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AbstractRecyclerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false);
        // Each handler receives this fragment and a numeric mode; all seven are created before the
        // adapter and the list request, so taps and responses arriving later find them set.
        pushMessageRequest = new ServiceCallbacks(this, 4);
        sendMoneyCallback = new MultiStatusResponseHandler(this, 7);
        requestCallback = new SendMoneyResponseHandler(this, 1);
        paymentCallback = new PaymentCallbacks(this, 4);
        contactCallback = new ApiResponseHandler(this, 1);
        billCallback = new PaymentCallbacks(this, 3);
        pushCallback = new MultiStatusResponseHandler(this, 6);
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NotificationAdapter(context, this);
        binding.rvList.setAdapter(adapter);
        RecyclerUtils.setupRecyclerView(binding.rvList);
        // Load the list of push messages
        EmptyParcelModel listRequest = new EmptyParcelModel();
        // The body is an empty model serialized with Gson; the same endpoint path is passed both
        // to build the request and to the send call, and the reply is read as a PushMessageList.
        pushMessageRequest.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(listRequest),
                "CustomerAPI/PushMessage/GetPushMessageList"), 73,
                "CustomerAPI/PushMessage/GetPushMessageList", PushMessageList.class, ApiCallbacks.authToken);
        return binding.getRoot();
    }


    @Override
    public void onItemClick(Bundle bundle) {
        // The tapped model is stored before branching, so hideProgress on the delete path and
        // onBack later can reach it.
        notificationModel = bundle.getParcelable("NotificationListModel");
        // The OnItemClick string must be present; it is compared case-insensitively, so ISDELETE
        // also takes the delete path.
        if (bundle.getString("OnItemClick").equalsIgnoreCase("isDelete")) {
            notificationPosition = bundle.getInt("notificationPosition");
            String removeMsg = FirebaseRemoteConfig.getInstance().getString("msg_remove_notification");
            // Nothing is removed here; removal goes through hideProgress, which sends the remove
            // request for notificationModel, and onReload, which drops row notificationPosition.
            showDialog(context, removeMsg, true, FirebaseRemoteConfig.getInstance().getString("btn_yes"), FirebaseRemoteConfig.getInstance().getString("btn_no"), this);
        } else {
            // An unread message is only marked read here and not opened; onBack runs
            // handleNotification on the stored model.
            if (!notificationModel.getIsRead()) {
                paymentCallback = new PaymentCallbacks(this, 4);
                IdHolder idHolder = new IdHolder();
                idHolder.setId(notificationModel.getPushMessageId());
                paymentCallback.markPushMessageRead(idHolder);
            } else {
                handleNotification(notificationModel);
            }
        }
    }

    public final void handleNotification(PushMessage notificationModel) {
        Bundle bundle;
        // Null, empty and unknown deeplink types all lead to the home screen. Lower-casing with
        // Locale.ROOT makes SendMoney match the sendmoney case on any device locale.
        if (notificationModel.getDeeplinkType() != null && !TextUtils.isEmpty(notificationModel.getDeeplinkType())) {
            switch (notificationModel.getDeeplinkType().toLowerCase(Locale.ROOT)) {
                case "peachrequestmoney":
                    try {
                        // Without a payload nothing happens: no request is sent and the screen
                        // does not change.
                        if (notificationModel.getPeachData() != null) {
                            if (notificationModel.getPushMessageId() != null && !TextUtils.isEmpty(notificationModel.getPushMessageId())) {
                                requestReference = notificationModel.getPushMessageId();
                            }
                            // The host activity parses the payload, so context must be an
                            // OnBoardingActivity; a failed cast or parse is caught below and only
                            // logged.
                            PaymentRequest request = ((OnBoardingActivity) context).parseQrPayload(notificationModel.getPeachData());
                            if (request.getPeachRequestId() != null) {
                                customerName = request.getPeachRequestId();
                            }
                            // Example: a message with QR code A followed by one without a QR code
                            // leaves referenceId empty, so the second takes the mobile-number
                            // branch instead of reusing A.
                            referenceId = "";
                            if (request.getQRCode() != null) {
                                referenceId = request.getQRCode();
                            }
                            extraInfo = null;
                            if (request.getRequestedAmount() != null && !TextUtils.isEmpty(request.getRequestedAmount())) {
                                extraInfo = request.getRequestedAmount();
                            }
                            // A QR code takes priority over a merchant mobile number; with
                            // neither, the user is sent home.
                            if (referenceId != null && !TextUtils.isEmpty(referenceId)) {
                                referenceId = referenceId;
                                ReferenceIdModel referenceIdModel = new ReferenceIdModel();
                                referenceIdModel.setId(referenceId);
                                pushCallback.requestMerchantDetails(referenceIdModel);
                            } else if (request.getMerchantMobileNumber() != null && !TextUtils.isEmpty(request.getMerchantMobileNumber())) {
                                // Kept in transactionId so buildSendMoneyDetails can show it as
                                // the display number.
                                transactionId = request.getMerchantMobileNumber();
                                MobileNumberRequest mobileNumberRequest = new MobileNumberRequest();
                                mobileNumberRequest.setMobileNumber(transactionId);
                                billCallback.fetchMerchantDetails(mobileNumberRequest);
                            } else {
                                UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);
                            }
                        }
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                    break;
                case "requestmoney":
                    // Only a null number goes home; an empty string is still passed to
                    // checkCustomer.
                    if (notificationModel.getMobileNumber() != null) {
                        transactionId = notificationModel.getMobileNumber();
                        StringIdRequest request = new StringIdRequest();
                        request.setId(transactionId);
                        // transactionId set here is the mobile number that onPaymentSent later
                        // puts into its transfer model.
                        sendMoneyCallback.checkCustomer(request);
                    } else {
                        UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);
                    }
                    break;
                case "sendmoney":
                case "billerpayment":
                case "recharge":
                case "sendmoneyfailed":
                case "rechargefailed":
                case "billerpaymentfailed":
                    // All six transaction outcome types, successful or failed, open the same
                    // transaction pager with an empty bundle.
                    bundle = new Bundle();
                    UiHelper.getInstance().addFragment(context, TransactionPagerFragment.newInstance(), "TransactionPagerFragment", bundle, R.id.fragment_container, false);
                    break;
                case "verifieddocuments":
                    // No navigation happens here; onResponse stores the returned flag and then
                    // goes home.
                    requestCallback.getDocVerificationStatus(new EmptyParcelModel());
                    break;
                default:
                    UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);
                    break;
            }
        } else {
            UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);

        }

    }

    @Override
    public void onResponse(BooleanFlag response) {
        // The flag is written into the session customer profile before going home, so later
        // getDocumentVerified checks, such as checkEligibility on the rewards screen, see the new
        // value.
        SessionManager.getInstance().customerProfile.setDocumentVerified(response.getFlag());
        UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReload() {
        // Removes the row, notifies the adapter, then swaps views on the remaining count: deleting
        // the only message hides rvList and shows tvEmpty.
        adapter.items.remove(notificationPosition);
        adapter.notifyItemRemoved(notificationPosition);
        adapter.notifyItemRangeChanged(notificationPosition, adapter.getItemCount());
        if (adapter.getItemCount() > 0) {
            binding.tvEmpty.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onQueryChanged(String query) {
        // Empty queries, and calls while the fragment is not added, show nothing.
        if (!TextUtils.isEmpty(query) && isAdded()) {
            showMessage(query);
        }
    }

    @Override
    public void hideProgress() {
        // Sends the remove request for the message stored by onItemClick; notificationModel must
        // be set.
        ExposedIdModel exposedIdModel = new ExposedIdModel();
        exposedIdModel.setId(notificationModel.getPushMessageId());
        contactCallback.removePushMessage(exposedIdModel);
    }

    @Override
    public void onBack() {
        // Runs the stored message through handleNotification again.
        handleNotification(notificationModel);
    }

    @Override
    public void onFilterApplied(MerchantQrInfo response) {
        // Builds the transfer from the merchant details plus values saved by handleNotification:
        // customerName, referenceId as QR code, requestReference as push message id, and extraInfo
        // as a locked amount when present.
        Bundle bundle = RecyclerUtils.createBundle("cameFrom", "PreviousTransactionalDetailsFragment");
        PaymentTransfer model = new PaymentTransfer();
        model.setPeachRequestId(customerName);
        model.setToType(response.getResMerchantDetails().getToType());
        model.setTransactionAmount(response.getResMerchantDetails().getTransactionAmount());
        model.setEmailId(response.getResMerchantDetails().getEmailId());
        model.setDependentId(response.getResMerchantDetails().getDependentId());
        model.setCustomerAccountId(response.getResMerchantDetails().getToId());
        model.setBankId(response.getResMerchantDetails().getCreditorBankId());
        model.setName(response.getResMerchantDetails().getCreditorName());
        model.setAccountNo(response.getResMerchantDetails().getCreditorAccountNumber());
        model.setMobileNo(response.getResMerchantDetails().getCreditorMobileNumber());
        model.setBankName(response.getResMerchantDetails().getCreditorBankName());
        model.setIsDeregistered(response.getResMerchantDetails().getIsDeregistered());
        model.setCreditorType(response.getResMerchantDetails().getToType());
        model.setQrCode(referenceId);
        model.setTransactionTypeCode("MTC");
        // With extraInfo 150.00 the amount is preset to 150.00 and locked; with null or empty
        // extraInfo neither the amount nor the lock flag is set.
        if (extraInfo != null && !TextUtils.isEmpty(extraInfo)) {
            model.setAmount(extraInfo);
            model.setIsNotEditAmount(true);
        }
        model.setIsNotRemarksEditable(false);
        model.setPushMessageId(requestReference);
        model.setField62AdditionalInfoModel(response.getField62AdditionalInfoModel());
        bundle.putParcelable("SendMoneyDetailsModel", model);
        UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
    }

    @Override
    public void onValidationFailed(PaymentModel response) {
        // A QR code in the response restarts the merchant lookup by reference, the same request a
        // QR-carrying notification sends.
        if (response.getQrCode() != null && !TextUtils.isEmpty(response.getQrCode())) {
            referenceId = response.getQrCode();
            referenceId = response.getQrCode();
            ReferenceIdModel referenceIdModel = new ReferenceIdModel();
            referenceIdModel.setId(referenceId);
            pushCallback.requestMerchantDetails(referenceIdModel);
        } else {
            // Without a QR code the response itself becomes the transfer; an exception from
            // buildSendMoneyDetails, such as on a null transactionId, is logged and the screen
            // stays unchanged.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("cameFrom", "ScanFragment");
                bundle.putParcelable("SendMoneyDetailsModel", buildSendMoneyDetails(response));
                UiHelper.getInstance().addFragment(context, PayingToDetailsFragment.newInstance(), "SendPayingToDetailsFragment", bundle, R.id.fragment_container, true);
            } catch (Exception e) {
                RecyclerUtils.logException(e);
            }
        }

    }

    @Override
    public void onValidated() {

    }

    /**
     * Maps a PaymentModel into a transfer model, adding transactionId as display number and the
     * stored extraInfo and requestReference.
     */
    public final PaymentTransfer buildSendMoneyDetails(PaymentModel response) {
        PaymentTransfer model = new PaymentTransfer();
        model.setToType(response.getToType());
        model.setTransactionAmount(response.getTransactionAmount());
        model.setEmailId(response.getEmailId());
        model.setDependentId(response.getDependentId());
        model.setCustomerAccountId(response.getToId());
        model.setBankId(response.getCreditorBankId());
        model.setName(response.getCreditorName());
        model.setAccountNo(response.getCreditorAccountNumber());
        model.setMobileNo(response.getCreditorMobileNumber());
        // requireNonNull throws on a null transactionId; an empty one passes but is not set as the
        // display number.
        if (!TextUtils.isEmpty(Objects.requireNonNull(transactionId))) {
            model.setDisplayMobileNo(transactionId);
        }
        // getTransactionAmount must be non-null. A positive amount is pre-filled, so 25.50 becomes
        // the string 25.50; zero or negative leaves the amount unset.
        if (response.getTransactionAmount().compareTo(BigDecimal.ZERO) > 0) {
            model.setAmount(String.valueOf(response.getTransactionAmount()));
        }
        model.setBankName(response.getCreditorBankName());
        model.setIsDeregistered(response.getIsDeregistered());
        model.setCreditorType(response.getToType());
        if (response.getQrCode() != null && !TextUtils.isEmpty(response.getQrCode())) {
            model.setQrCode(response.getQrCode());
        }
        model.setTransactionTypeCode("MTC");
        // This runs after the amount step, so a non-empty extraInfo wins: transaction amount 25.50
        // with extraInfo 30 ends as 30, locked.
        if (extraInfo != null && !TextUtils.isEmpty(extraInfo)) {
            model.setIsNotEditAmount(true);
            model.setAmount(extraInfo);
        }
        model.setIsNotRemarksEditable(false);
        model.setPushMessageId(requestReference);
        return model;
    }

    @Override
    public void onPaymentSent(CustomerModel response) {
        // When the response's customer flag is true, a transfer with transactionId as mobile
        // number and the customer's account details opens the contact details screen; otherwise
        // the user goes home.
        if (response.getIsLorsanoCustomer()) {
            PaymentTransfer model = new PaymentTransfer();
            model.setTransactionTypeCode("PTC");
            model.setCreditorType("Customer");
            model.setMobileNo(transactionId);
            model.setName(response.getName());
            model.setAccountNo(response.getCustomerAccountModel().getAccountNumber());
            model.setBankId(response.getCustomerAccountModel().getBankId());
            model.setBankName(response.getCustomerAccountModel().getBankName());
            model.setCustomerAccountId(response.getCustomerId());
            model.setIsLorsanoCustomer(response.getIsLorsanoCustomer());
            model.setImagePath(response.getProfileImagePath());
            Bundle bundle = new Bundle();
            bundle.putString("cameFrom", "ContactListFragment");
            bundle.putParcelable("SendMoneyDetailsModel", model);
            UiHelper.getInstance().addFragment(context, ContactDetailsFragment.newInstance(), "ContactDetailsFragment", bundle, R.id.fragment_container, false);
        } else {
            UiHelper.getInstance().addFragment(context, HomeFragment.newInstance(), "HomeFragment", new Bundle(), R.id.fragment_container, false);
        }
    }

    @Override
    public void onItemSelected(int position) {

    }
}
