/*
 * Routes network results for several payment and request-money screens through one presenter whose
 * mode, fixed at construction, decides which view contract the shared view is cast to. The three
 * request methods serialise a model with Gson, build a request for a CustomerAPI path through
 * RequestBuilder, and tag the call with a numeric code and a response class. onSuccess then
 * matches that code inside the current mode's branch, hides the loading indicator, and either
 * hands the typed payload to the view or shows the generic error when it is null. onStatusError
 * handles status codes itself only in mode 3 and defers to the parent presenter otherwise. Each
 * branch casts the view without checking, so a presenter must be built with the mode that fits its
 * view.
 */
package app.presenter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsano.sendandrequestmoney.R;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;
import com.lorsano.sendandrequestmoney.RequestPayingToDetailsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.base2.CoreFragment;
import app.constants.Messages;
import app.api.ApiCallbacks;
import app.ui.listeners.DialogClickListener;
import app.main.UiHelper;
import app.network.RequestBuilder;
import app.network.ResponseStatus;

import java.util.Objects;

import app.model2.TransactionRequest;
import app.model2.MobileNumberRequest;
import app.model2.IdHolder;

import app.model4.MoneyRequest;
import app.model4.TransactionResult;
import app.model4.TransactionList;
import app.model4.MessageModel;
import app.model4.CountModel;
import app.model4.PaymentModel;

import app.biller.ItemListener;
import app.biller.ValidationCallback;
import app.biller.BackCallback;
import app.biller.ZoneListener;
import app.biller.CategoryCallback;

public final class PaymentCallbacks extends app.request.RequestPresenter {
    // Selects which view contract this presenter serves.
    public final int mode;
    /**
     * Same object handed to the parent constructor. Each onSuccess branch casts it to the
     * interface or fragment class its mode expects, so a view of the wrong type fails with a
     * ClassCastException only when a response arrives.
     */
    public app.request.RequestView view5;

    /**
     * Stores the mode once; being final, it cannot change, so one instance serves one kind of
     * screen for its whole life.
     */
    public PaymentCallbacks(app.request.RequestView requestView, int i) {
        super(requestView);
        this.mode = i;
        this.view5 = requestView;
    }

    /**
     * Receives the parsed payload and the request code. Every branch except the default one hides
     * the loading indicator first. Each branch acts only on the codes it knows and returns
     * silently for any other code.
     */
    @Override
    public final void onSuccess(Object obj, int i) {
        switch (this.mode) {
            case 0:
                ((app.biller.DetailCallback) this.view5).hideLoading();
                // The cast runs before the code check; a null payload casts without error and is
                // caught below.
                TransactionList transactionList = (TransactionList) obj;
                // Codes 42, 50 and 51 all deliver the same TransactionList to onDetailLoaded. A
                // null list under any of them drops out of the if-chain to the generic error,
                // while any other code returns before reaching it.
                if (i == 42) {
                    if (transactionList != null) {
                        ((app.biller.DetailCallback) this.view5).onDetailLoaded(transactionList);
                        return;
                    }
                } else if (i == 50) {
                    if (transactionList != null) {
                        ((app.biller.DetailCallback) this.view5).onDetailLoaded(transactionList);
                        return;
                    }
                } else {
                    if (i != 51) {
                        return;
                    }
                    if (transactionList != null) {
                        ((app.biller.DetailCallback) this.view5).onDetailLoaded(transactionList);
                        return;
                    }
                }
                ((app.biller.DetailCallback) this.view5).showMessage(Messages.GENERIC_ERROR);
                return;
            case 1:
                ((CoreFragment) this.view5).hideLoading();
                // Only code 49 is handled. On a non-null MessageModel, a confirmation dialog is
                // built from remote-config strings; the payload's own content is never read.
                if (i == 49) {
                    MessageModel messageModel = (MessageModel) obj;
                    if (messageModel != null) {
                        app.billdetails.BillPaymentFragment2 billPaymentFragment = (app.billdetails.BillPaymentFragment2) this.view5;
                        AlertDialog.Builder builder = new AlertDialog.Builder(billPaymentFragment.context);
                        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                        builder.setMessage(FirebaseRemoteConfig.getInstance().getString("msg_remove_biller_success"));
                        builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new DialogClickListener(billPaymentFragment, 1));
                        Dialog create = builder.create();
                        if (!create.isShowing()) {
                            create.setCanceledOnTouchOutside(false);
                            create.show();
                            return;
                        }
                        return;
                    }
                    ((CoreFragment) this.view5).showMessage(Messages.GENERIC_ERROR);
                    return;
                }
                return;
            case 2:
                ((CoreFragment) ((CategoryCallback) this.view5)).hideLoading();
                // Code 67 is the code fetchFundTransferStatus sends, and its TransactionResult
                // goes to onCategorySelected.
                if (i == 67) {
                    TransactionResult transactionResult = (TransactionResult) obj;
                    if (transactionResult != null) {
                        ((CategoryCallback) this.view5).onCategorySelected(transactionResult);
                        return;
                    } else {
                        ((CoreFragment) ((CategoryCallback) this.view5)).showMessage(Messages.GENERIC_ERROR);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                ((ValidationCallback) this.view5).hideLoading();
                // Code 55 is the code fetchMerchantDetails sends, and its PaymentModel is passed
                // to onValidationFailed.
                if (i == 55) {
                    PaymentModel paymentModel = (PaymentModel) obj;
                    if (paymentModel != null) {
                        ((ValidationCallback) this.view5).onValidationFailed(paymentModel);
                        return;
                    } else {
                        ((ValidationCallback) this.view5).showMessage(Messages.GENERIC_ERROR);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ((BackCallback) this.view5).hideLoading();
                // Code 74 is the code markPushMessageRead sends. Only whether the MessageModel is
                // present matters: present calls onBack, null shows the generic error.
                if (i == 74) {
                    MessageModel messageModel2 = (MessageModel) obj;
                    if (messageModel2 != null) {
                        ((BackCallback) this.view5).onBack();
                        return;
                    } else {
                        ((BackCallback) this.view5).showMessage(Messages.GENERIC_ERROR);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                ((CoreFragment) ((ZoneListener) this.view5)).hideLoading();
                // Code 33 carries the first-step MoneyRequest. Together with the fragment's
                // paymentTransfer it becomes the argument bundle for the MPIN screen, which is
                // added in R.id.fragment_container with the final flag set to true.
                if (i == 33) {
                    MoneyRequest moneyRequest = (MoneyRequest) obj;
                    if (moneyRequest != null) {
                        RequestPayingToDetailsFragment requestPayingToDetailsFragment = (RequestPayingToDetailsFragment) this.view5;
                        Objects.requireNonNull(requestPayingToDetailsFragment);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("requestMoneyStepOneResponse", moneyRequest);
                        bundle.putParcelable("SendMoneyDetailsModel", requestPayingToDetailsFragment.paymentTransfer);
                        UiHelper uiHelper = UiHelper.getInstance();
                        Context context = requestPayingToDetailsFragment.context;
                        Fragment fragment = new RequestMoneyMpinFragment();
                        // The new fragment gets an empty argument Bundle here, and the populated
                        // bundle is passed to addFragment as a separate argument.
                        fragment.setArguments(new Bundle());
                        uiHelper.addFragment(context, fragment, "RequestMoneyMpinFragment", bundle, R.id.fragment_container, true);
                        return;
                    }
                    ((CoreFragment) ((ZoneListener) this.view5)).showMessage(Messages.GENERIC_ERROR);
                    return;
                }
                return;
            default:
                // Mode values outside 0 to 5 reach here and expect a HomeFragment, and code 72's
                // count drives the badge frame. For example, a count of 3 makes topFrame VISIBLE
                // and sets subtitleText to "3". A count of 0 or below makes it INVISIBLE, which
                // keeps its layout space, unlike GONE.
                if (i == 72) {
                    CountModel countModel = (CountModel) obj;
                    if (countModel != null) {
                        app.home.HomeFragment homeFragment = (app.home.HomeFragment) this.view5;
                        Objects.requireNonNull(homeFragment);
                        if (countModel.getCount().intValue() > 0) {
                            homeFragment.binding.topFrame.setVisibility(0);
                            homeFragment.binding.subtitleText.setText(new StringBuilder("").append(countModel.getCount()).toString());
                            return;
                        }
                        homeFragment.binding.topFrame.setVisibility(4);
                        return;
                    }
                    ((CoreFragment) ((ItemListener) this.view5)).showMessage(Messages.GENERIC_ERROR);
                    return;
                }
                return;
        }
    }

    /**
     * Only mode 3 reads status codes here; every other mode passes obj and the code to the parent
     * presenter unchanged.
     */
    @Override
    public final void onStatusError(Object obj, int i) {
        if (this.mode != 3) {
            super.onStatusError(obj, i);
            return;
        }
        ((ValidationCallback) this.view5).hideLoading();
        ResponseStatus responseStatus = (ResponseStatus) obj;
        // A null status makes this test true, so the raw message is shown whenever the status is
        // missing. Returning here also keeps the string switch below from receiving null, which
        // would throw.
        if (responseStatus.status == null && TextUtils.isEmpty(responseStatus.status)) {
            ((ValidationCallback) this.view5).showMessage(responseStatus.message);
            return;
        }
        String status = responseStatus.status;
        Objects.requireNonNull(status);
        // IVLDQR calls onValidated. Server and timeout errors offer a retry with the message, the
        // original code and this.request. Session and account errors go to handleSessionError with
        // the view's context. Any other status falls out of the switch and shows its message.
        switch (status) {
            case "IVLDQR":
                ((ValidationCallback) this.view5).onValidated();
                return;
            case "SERERR":
            case "TIMEOUTERR":
                ((ValidationCallback) this.view5).retry(responseStatus.message, i, this.request);
                return;
            case "SESEXP":
            case "ACCERR": {
                app.request.RequestView requestView = (ValidationCallback) this.view5;
                String message = responseStatus.message;
                Context context = requestView.getViewContext();
                ((ValidationCallback) this.view5).getFragment();
                requestView.handleSessionError(message, context);
                return;
            }
            default:
                break;
        }
        ((ValidationCallback) this.view5).showMessage(responseStatus.message);
    }

    /**
     * Shows loading before sending; the matching hideLoading runs in the mode 3 branches of
     * onSuccess and onStatusError, which cast to the same ValidationCallback.
     */
    public final void fetchMerchantDetails(MobileNumberRequest mobileNumberRequest) {
        ((ValidationCallback) this.view5).showLoading();
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(mobileNumberRequest), "CustomerAPI/Merchant/GetDetailsFromMobile"), 55, "CustomerAPI/Merchant/GetDetailsFromMobile", PaymentModel.class, ApiCallbacks.authToken);
    }

    /**
     * Unlike the other two senders, this one does not call showLoading, yet the mode 2 branch that
     * reads code 67 still calls hideLoading.
     */
    public final void fetchFundTransferStatus(TransactionRequest transactionRequest) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(transactionRequest), "CustomerAPI/FundTransfers/GetFTStatus"), 67, "CustomerAPI/FundTransfers/GetFTStatus", TransactionResult.class, ApiCallbacks.authToken);
    }

    /**
     * Requires a BackCallback view, the contract of mode 4, which is where code 74 is answered.
     */
    public final void markPushMessageRead(IdHolder idHolder) {
        ((BackCallback) this.view5).showLoading();
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(idHolder), "CustomerAPI/PushMessage/SetReadPushMessage"), 74, "CustomerAPI/PushMessage/SetReadPushMessage", MessageModel.class, ApiCallbacks.authToken);
    }
}
