/*
 * Routes network replies for several screens back into their fragments. The kind fixed at
 * construction picks which branch of onSuccess and onStatusError runs, and each branch casts the
 * stored view to that screen's interface or fragment class before calling it. The request methods
 * serialize a model with Gson, wrap it through RequestBuilder and hand it to the inherited
 * sendRequest with a numeric service code and a reply class; the same code comes back with the
 * reply and selects the inner case. Every success and status branch defined here hides loading
 * first. Other status kinds, and all failures, go to the base class.
 */
package app.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsano.payment.R;
import com.lorsano.sendandrequestmoney.RequestMoneyMpinFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.api.ApiCallbacks;
import app.bank.CheckBalanceMpinFragment;
import app.base2.CoreFragment;
import app.base2.SplashClickListener;
import app.biller.AmountListener;
import app.biller.DetailCallback;
import app.biller.JoinListener;
import app.biller.LabelListener;
import app.biller.LinkCallback;
import app.biller.ReloadCallback;
import app.biller.ResultCallback2;
import app.constants.Messages;
import app.home.EditProfileFragment;
import app.home.MerchantsFragment;
import app.home.ProfileFragment;
import app.main.UiHelper;
import app.model2.DeviceInfo;
import app.model2.ExposedIdModel;
import app.model2.MoneyRequest;
import app.model2.PreValidatedAccount;
import app.model4.AmountModel;
import app.model4.MessageModel;
import app.model4.StartupData;
import app.model4.StoreListResponse;
import app.model4.TransactionDetails;
import app.model4.TransactionList;
import app.network.JsonRequest;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.session.SessionManager;

/**
 * The view passed in must implement the interface its kind casts to, and for some codes it must be
 * a specific fragment class; otherwise the cast throws ClassCastException when the reply arrives,
 * not at construction.
 */
public final class ApiResponseHandler extends RequestPresenter {
    // Selects which screen's responses this handler processes.
    public final int kind;
    /**
     * This is the same object given to the base constructor; it is kept as a RequestView and
     * narrowed to a screen type at each call site.
     */
    public RequestView view;

    /**
     * data is cast to ResponseStatus here. In each kind the inner switch runs whenever status is
     * non-null, so an empty status reaches the switch and lands in its default, while a null
     * status shows the message directly.
     */
    @Override
    public final void onStatusError(final Object data, final int serviceCode) {
        switch (kind) {
            // Status handling for kind 2: SERERR and TIMEOUTERR go to retry, SESEXP and ACCERR to
            // handleSessionError, and the five codes from INSPIN to DUPPIN to showError, which
            // keeps the user on the screen.
            case 2: {
                ((CoreFragment) ((ResultCallback2) view)).hideLoading();
                ResponseStatus response = (ResponseStatus) data;
                String status = response.status;
                if (status != null || !TextUtils.isEmpty(status)) {
                    switch (response.status) {
                        case "TIMEOUTERR":
                        case "SERERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            ((CoreFragment) view).handleSessionError(response.message, ((CoreFragment) view).getActivity());
                            break;
                        case "INSPIN":
                        case "INVPIN":
                        case "MPINLEN":
                        case "ATMPEX":
                        case "DUPPIN":
                            ((ResultCallback2) view).showError(response.message);
                            break;
                        // For these four OTP codes, onDone runs before the toast. OTPATMEX instead
                        // passes serviceCode to the two-argument showMessage, and OTPINVIPS goes
                        // to onStatusChanged.
                        case "OTPEXP":
                        case "OTPINV":
                        case "OTPFLD":
                        case "OTPATM":
                            ((ResultCallback2) view).onDone();
                            ((ResultCallback2) view).showToast(response.message);
                            break;
                        case "OTPATMEX":
                            ((ResultCallback2) view).showMessage(serviceCode, response.message);
                            break;
                        case "OTPINVIPS":
                            ((ResultCallback2) view).onStatusChanged(serviceCode, response.message);
                            break;
                        // Any other status, including an empty string, shows the server's message
                        // as it is.
                        default:
                            ((CoreFragment) view).showMessage(response.message);
                            break;
                    }
                } else {
                    ((CoreFragment) view).showMessage(response.message);
                }
                break;
            }
            // Kind 3 needs the view to be a MerchantsFragment for NOTFND. This kind has no session
            // branch, so SESEXP or ACCERR only show their message.
            case 3: {
                //error for get stores
                ((CoreFragment) ((LabelListener) view)).hideLoading();
                ResponseStatus response = (ResponseStatus) data;
                String status = response.status;
                if (status != null || !TextUtils.isEmpty(status)) {
                    switch (response.status) {
                        // For the store search an empty result is not an error: on page one the
                        // empty view replaces the list and no message is shown.
                        case "NOTFND":
                            MerchantsFragment fragment = (MerchantsFragment) ((LabelListener) view);
                            // On later pages NOTFND changes nothing and shows nothing, so the
                            // items already loaded stay visible.
                            if (fragment.page == 1) {
                                fragment.binding.title.setVisibility(View.VISIBLE);
                                fragment.binding.recycler.setVisibility(View.GONE);
                            }
                            break;
                        case "TIMEOUTERR":
                        case "SERERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        default:
                            ((CoreFragment) view).showMessage(response.message);
                            break;
                    }
                } else {
                    ((CoreFragment) view).showMessage(response.message);
                }
                break;
            }
            // Kind 5 handles the same PIN codes as kind 2, but it reaches into
            // RequestMoneyMpinFragment directly instead of calling showError.
            case 5: {
                ((CoreFragment) ((AmountListener) view)).hideLoading();
                ResponseStatus response = (ResponseStatus) data;
                String status = response.status;
                if (status != null || !TextUtils.isEmpty(status)) {
                    switch (response.status) {
                        case "SERERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            ((CoreFragment) view).handleSessionError(response.message, ((CoreFragment) view).getActivity());
                            break;
                        case "INSPIN":
                        case "INVPIN":
                        case "MPINLEN":
                        case "ATMPEX":
                        case "DUPPIN":
                            // show the error and let the user enter the PIN again
                            RequestMoneyMpinFragment fragment = (RequestMoneyMpinFragment) ((AmountListener) view);
                            UiHelper.getInstance().showAlertDialog(fragment.context, response.message, true);
                            // The field is emptied before requestFocus, so it is blank and active
                            // while the alert from UiHelper is up.
                            fragment.binding.mpinOtpView.setText("");
                            fragment.binding.mpinOtpView.requestFocus();
                            break;
                        // TIMEOUTERR takes the same retry path as SERERR above.
                        case "TIMEOUTERR":
                            ((CoreFragment) view).retry(response.message, serviceCode, request);
                            break;
                        default:
                            ((CoreFragment) view).showMessage(response.message);
                            break;
                    }
                } else {
                    ((CoreFragment) view).showMessage(response.message);
                }
                break;
            }
            // Kinds 0, 1 and 4, and any other value, use the base class's status handling.
            default:
                super.onStatusError(data, serviceCode);
                break;
        }
    }

    /**
     * Each cast matches the reply class that the request method passed to sendRequest for the same
     * code. A code that no inner case names only hides loading.
     */
    @Override
    public final void onSuccess(final Object data, final int serviceCode) {
        switch (kind) {
            // Kind 0 handles code 1, which fetchLaunchDetails sends. hideLoading runs before the
            // inner switch and again inside it.
            case 0:
                ((LinkCallback) view).hideLoading();
                switch (serviceCode) {
                    case 1:
                        StartupData response = (StartupData) data;
                        ((LinkCallback) view).hideLoading();
                        ((LinkCallback) view).onLinkOpened(response);
                        break;
                }
                break;
            // Code 82 is the one removePushMessage sends. Any non-null MessageModel counts as
            // success and triggers onReload; its content is not read.
            case 1:
                ((CoreFragment) ((ReloadCallback) view)).hideLoading();
                switch (serviceCode) {
                    case 82:
                        MessageModel remove = (MessageModel) data;
                        if (remove != null) {
                            ((ReloadCallback) view).onReload();
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            case 2: {
                ((CoreFragment) ((ResultCallback2) this.view)).hideLoading();
                // Code 30 is the one fundTransferStep2 sends; a non-null TransactionDetails goes
                // to onResultReceived.
                if (serviceCode == 30) {
                    TransactionDetails transaction = (TransactionDetails) data;
                    if (transaction != null) {
                        ((ResultCallback2) this.view).onResultReceived(transaction);
                    } else {
                        ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                    }
                } else if (serviceCode == 28) {
                    // Code 28 is the one checkBalance sends.
                    AmountModel balance = (AmountModel) data;
                    // This branch needs the view to be a CheckBalanceMpinFragment, not just a
                    // ResultCallback2.
                    if (balance != null) {
                        ((CheckBalanceMpinFragment) this.view).onBalanceReceived(balance);
                    } else {
                        ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                    }
                }
                break;
            }
            // Store list paging: the fragment's page decides whether the list is replaced or
            // appended.
            case 3:
                ((CoreFragment) ((LabelListener) view)).hideLoading();
                switch (serviceCode) {
                    case 64:
                        StoreListResponse response = (StoreListResponse) data;
                        if (response != null) {
                            MerchantsFragment fragment = (MerchantsFragment) ((LabelListener) view);
                            // pageSize is taken from getRowCount on every non-null response, even
                            // one that has no merchants.
                            fragment.pageSize = response.getRowCount();
                            if (response.getMerchantListModels() != null && response.getMerchantListModels().size() > 0) {
                                fragment.binding.recycler.setVisibility(View.VISIBLE);
                                fragment.binding.title.setVisibility(View.GONE);
                                if (fragment.page == 1) {
                                    // first page replaces the list
                                    if (fragment.adapter.items != null) {
                                        fragment.adapter.items.clear();
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                    fragment.adapter.items = response.getMerchantListModels();
                                    fragment.adapter.notifyDataSetChanged();
                                    // The scroll to the top is posted to the main looper and runs
                                    // 100 ms later, after the notify calls above have returned.
                                    new Handler(Looper.getMainLooper()).postDelayed(() -> fragment.binding.recycler.smoothScrollToPosition(0), 100L);
                                } else {
                                    // later pages are appended
                                    if (fragment.adapter.items != null && !fragment.adapter.items.isEmpty()) {
                                        // Example: page 1 with 10 merchants gives 10 rows, and
                                        // page 2 with 10 more gives 20.
                                        fragment.adapter.items.addAll(response.getMerchantListModels());
                                        fragment.adapter.notifyDataSetChanged();
                                    }
                                }
                            } else if (fragment.page == 1) {
                                fragment.binding.title.setVisibility(View.VISIBLE);
                                fragment.binding.recycler.setVisibility(View.GONE);
                            }
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            case 4: {
                ((DetailCallback) this.view).hideLoading();
                // The cast to TransactionList runs before the code is checked, so anything that
                // arrives for kind 4 must be a TransactionList or null. Only code 56 is acted on.
                TransactionList list = (TransactionList) data;
                switch (serviceCode) {
                    case 56:
                        if (list != null) {
                            ((DetailCallback) this.view).onDetailLoaded(list);
                        } else {
                            ((DetailCallback) this.view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            }
            // Code 34 with a non-null reply shows a fixed success dialog whose title, text and
            // button label are read from Firebase Remote Config keys; the reply's fields are not
            // used.
            case 5:
                ((CoreFragment) ((AmountListener) view)).hideLoading();
                switch (serviceCode) {
                    case 34:
                        // The name is fully qualified because the simple name MoneyRequest is
                        // imported from app.model2 for fundTransferStep2.
                        app.model4.MoneyRequest response = (app.model4.MoneyRequest) data;
                        if (response != null) {
                            Fragment fragment = (RequestMoneyMpinFragment) ((AmountListener) view);
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
                            builder.setMessage(FirebaseRemoteConfig.getInstance().getString("msg_request_money_success"));
                            // The OK button's click is handled by a SplashClickListener built from
                            // the fragment and 2.
                            builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new SplashClickListener(fragment, 2));
                            final Dialog dialog = builder.create();
                            if (!dialog.isShowing()) {
                                // Touches outside the dialog do not dismiss it.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                            }
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
            // Any kind other than 0 to 5 lands here, so the view must be an EditProfileFragment
            // when code 54 arrives.
            default:
                ((CoreFragment) ((JoinListener) view)).hideLoading();
                switch (serviceCode) {
                    case 54:
                        MessageModel updateMessage = (MessageModel) data;
                        if (updateMessage != null) {
                            //success parse. save and exit
                            EditProfileFragment fragment = (EditProfileFragment) ((JoinListener) view);
                            // The saved name is read from the input field when the reply arrives,
                            // not from the reply. Edits typed while the call was in flight are
                            // therefore saved too.
                            SessionManager.getInstance().customerProfile.setName(fragment.binding.nameInput.getText().toString());
                            // The session's customerProfile already holds the new name when the
                            // stack is cleared and ProfileFragment is created.
                            UiHelper.getInstance().clearFragmentStack(fragment.context);
                            UiHelper.getInstance().addFragment(fragment.context, ProfileFragment.newInstance(), "ProfileFragment", new Bundle(), R.id.fragment_container, false);
                        } else {
                            ((CoreFragment) view).showMessage(Messages.GENERIC_ERROR);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sends the ExposedIdModel as JSON under code 82; kind 1's onSuccess answers a non-null
     * MessageModel with onReload.
     */
    public final void removePushMessage(ExposedIdModel model) {
        String serviceName = "CustomerAPI/PushMessage/RemovePushMessage";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), serviceName);
        sendRequest(request, 82, serviceName, MessageModel.class, ApiCallbacks.authToken);
    }

    /**
     * Takes the app.model2 MoneyRequest and sends it under code 30. Kind 2 passes the
     * TransactionDetails reply to onResultReceived.
     */
    public final void fundTransferStep2(MoneyRequest model) {
        String serviceName = "CustomerAPI/FundTransfers/FTStep2";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), serviceName);
        sendRequest(request, 30, serviceName, TransactionDetails.class, ApiCallbacks.authToken);
    }

    /**
     * The account and the MPIN in one request. The reply arrives with service code 28, handled by
     * kind 2.
     */
    public final void checkBalance(PreValidatedAccount model) {
        String serviceName = "CustomerAPI/CustomerAccount/CheckBalance";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(model), serviceName);
        sendRequest(request, 28, serviceName, AmountModel.class, ApiCallbacks.authToken);
    }

    /**
     * view goes both to the base constructor and to this class's field, which every cast here
     * reads. kind cannot change after construction.
     */
    public ApiResponseHandler(final RequestView view, final int kind) {
        super(view);
        this.kind = kind;
        this.view = view;
    }

    /**
     * Both branches call the base class, so failure handling is the same for every kind and no
     * view is cast here.
     */
    @Override
    public final void onFailure(final String message, final int serviceCode) {
        switch (kind) {
            case 2:
                super.onFailure(message, serviceCode);
                break;
            default:
                super.onFailure(message, serviceCode);
                break;
        }
    }

    /**
     * Shows loading before sending. It passes a null auth token where the other calls pass
     * ApiCallbacks.authToken. The reply, code 1, is handled by kind 0.
     */
    public final void fetchLaunchDetails(DeviceInfo info) {
        ((LinkCallback) view).showLoading();
        String serviceName = "CustomerAPI/AppStarts/LaunchDetails";
        String request = RequestBuilder.getInstance().buildRequest(new Gson().toJson(info), serviceName);
        // The loading shown above is hidden by kind 0's onSuccess.
        sendRequest(request, 1, serviceName, StartupData.class, null);
    }
}
