/*
 * Routes network results for beneficiary, fund-transfer, PIN, notification, registration and
 * transaction-limit screens through one presenter whose constructor-fixed mode chooses how the
 * shared view is cast. The four sender methods serialise a model with Gson, build a request for a
 * CustomerAPI path, and tag it with a numeric code and a response class. onSuccess matches that
 * code within the current mode, hides loading, and either passes the typed payload on or shows the
 * generic error when it is null. onStatusError maps server status strings to retries, session
 * handling, warnings or plain messages for modes 0, 2, 3 and 4, and delegates every other mode to
 * the parent presenter.
 */
package app.presenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;

import com.lorsano.onboarding.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.constants.Messages;
import app.api.ApiCallbacks;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.session.SessionManager;

import java.util.Objects;

import app.model2.IdFlagModel;
import app.model2.LongIdHolder;

import app.response.EmptyResponse;

import app.model4.RefCodeTokenResponse;
import app.model4.ValidationResult;
import app.model4.AuthToken;
import app.model4.MessageModel;
import app.model4.Beneficiary;
import app.model4.PushMessageList;
import app.model4.DataWrapper;

import app.biller.SelectionCallback;
import app.biller.GridListener;
import app.biller.ErrorCallback;
import app.biller.ReceiptListener;
import app.biller.XmlListener;

public final class ServiceCallbacks extends app.request.RequestPresenter {
    // Selects which view contract this presenter serves.
    public final int mode;
    /**
     * Same object handed to the parent constructor. Each branch casts it to the contract its mode
     * expects, so a mismatched view fails only when a response arrives.
     */
    public app.request.RequestView view4;

    /**
     * The final mode chosen here fixes which branch of both callbacks this instance takes for its
     * whole life.
     */
    public ServiceCallbacks(app.request.RequestView requestView, int i) {
        super(requestView);
        this.mode = i;
        this.view4 = requestView;
    }

    /**
     * Every branch hides loading first and then handles only its own codes. An unknown code leaves
     * the view with loading hidden and nothing else shown.
     */
    @Override
    public final void onSuccess(Object obj, int i) {
        int i2 = this.mode;
        if (i2 == 0) {
            ((CoreFragment) ((app.biller.ViewCallback) this.view4)).hideLoading();
            // Code 26 hands an AuthToken to onSubmitted and code 27 hands a Beneficiary to
            // onBillerLoaded. A null payload for either falls through to the shared generic error
            // below.
            if (i == 26) {
                AuthToken authToken = (AuthToken) obj;
                if (authToken != null) {
                    ((app.biller.ViewCallback) this.view4).onSubmitted(authToken);
                    return;
                }
            } else {
                // Any code other than 26 and 27 returns here, so the shared error call is reached
                // only for a null payload.
                if (i != 27) {
                    return;
                }
                Beneficiary beneficiary = (Beneficiary) obj;
                if (beneficiary != null) {
                    ((app.biller.ViewCallback) this.view4).onBillerLoaded(beneficiary);
                    return;
                }
            }
            Object obj2 = this.view4;
            ((CoreFragment) obj2).showMessage(Messages.GENERIC_ERROR);
        } else if (i2 == 1) {
            ((CoreFragment) ((app.biller.SubmitCallback) this.view4)).hideLoading();
            // Codes 35 and 36 are tested with separate ifs rather than else, but one code cannot
            // match both, so at most one reaction runs. Code 35 is the value declineMoneyRequest
            // sends.
            if (i == 35) {
                DataWrapper dataWrapper = (DataWrapper) obj;
                if (dataWrapper != null) {
                    ((app.biller.SubmitCallback) this.view4).onReset();
                } else {
                    ((CoreFragment) ((app.biller.SubmitCallback) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
            if (i == 36) {
                DataWrapper dataWrapper2 = (DataWrapper) obj;
                if (dataWrapper2 != null) {
                    ((app.biller.SubmitCallback) this.view4).onSubmit();
                } else {
                    ((CoreFragment) ((app.biller.SubmitCallback) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
        } else if (i2 == 2) {
            ((CoreFragment) ((SelectionCallback) this.view4)).hideLoading();
            // Code 29 is sent by requestFundTransfer, and its ValidationResult is handed to
            // onOptionsLoaded.
            if (i == 29) {
                ValidationResult validationResult = (ValidationResult) obj;
                if (validationResult != null) {
                    ((SelectionCallback) this.view4).onOptionsLoaded(validationResult);
                } else {
                    ((CoreFragment) ((SelectionCallback) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
        } else if (i2 == 3) {
            ((CoreFragment) ((ErrorCallback) this.view4)).hideLoading();
            // The cast runs before the code check, so any payload reaching mode 3 must be an
            // EmptyResponse or null. The payload is never read: code 24 calls onFinish, code 25
            // calls onPayeeDeleted, and any other code does nothing.
            EmptyResponse emptyResponse = (EmptyResponse) obj;
            if (i == 24) {
                ((ErrorCallback) this.view4).onFinish();
            } else if (i == 25) {
                ((ErrorCallback) this.view4).onPayeeDeleted();
            }
        } else if (i2 == 4) {
            ((CoreFragment) ((ReceiptListener) this.view4)).hideLoading();
            // For code 73, a list with at least one item replaces the adapter's items and
            // refreshes it. A null or empty list shows tvEmpty and hides rvList (0 is VISIBLE, 8
            // is GONE).
            if (i == 73) {
                PushMessageList pushMessageList = (PushMessageList) obj;
                if (pushMessageList != null) {
                    app.home.NotificationsFragment notificationsFragment = (app.home.NotificationsFragment) this.view4;
                    Objects.requireNonNull(notificationsFragment);
                    if (pushMessageList.getPushMessageList() != null && !pushMessageList.getPushMessageList().isEmpty()) {
                        notificationsFragment.binding.tvEmpty.setVisibility(8);
                        notificationsFragment.binding.rvList.setVisibility(0);
                        app.adapter.NotificationAdapter notificationAdapter = notificationsFragment.adapter;
                        notificationAdapter.items = pushMessageList.getPushMessageList();
                        notificationAdapter.notifyDataSetChanged();
                    } else {
                        notificationsFragment.binding.tvEmpty.setVisibility(0);
                        notificationsFragment.binding.rvList.setVisibility(8);
                    }
                } else {
                    ((CoreFragment) ((ReceiptListener) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
        } else if (i2 == 5) {
            ((CoreFragment) ((XmlListener) this.view4)).hideLoading();
            // Code 4 carries a reference code and token data. The analytics event is logged first,
            // then both values are stored in SessionManager before the OTP screen opens.
            if (i == 4) {
                RefCodeTokenResponse refCodeTokenResponse = (RefCodeTokenResponse) obj;
                if (refCodeTokenResponse != null) {
                    com.lorsano.onboarding.RegistrationFragment registrationFragment = (com.lorsano.onboarding.RegistrationFragment) this.view4;
                    Objects.requireNonNull(registrationFragment);
                    registrationFragment.logAnalyticsEvent(AnalyticsKey.REGISTRATION_START.value(), null, null);
                    SessionManager.getInstance().refCode = refCodeTokenResponse.getRefCode();
                    SessionManager.getInstance().setTokenData(refCodeTokenResponse.getTokenData());
                    // The radio button decides which field receives the trimmed ID text. Checked
                    // sets enabled and lastInput; unchecked clears enabled and sets pendingValue.
                    // The other field keeps whatever value it already held, and both are still
                    // written into the bundle below.
                    if (registrationFragment.binding.femaleRadioButton.isChecked()) {
                        registrationFragment.enabled = true;
                        registrationFragment.lastInput = registrationFragment.binding.idEditText.getText().toString().trim();
                    } else {
                        registrationFragment.enabled = false;
                        registrationFragment.pendingValue = registrationFragment.binding.idEditText.getText().toString().trim();
                    }
                    registrationFragment.mobileNumber = registrationFragment.binding.pasteEditText.getText().toString().trim();
                    // The selected country's code is saved under KEY_COUNTRY_CODE in preferences
                    // opened with the application context, so it outlives this fragment.
                    PrefsHelper.getInstance(ApiCallbacks.appContext).putString("KEY_COUNTRY_CODE", registrationFragment.selectedCountry.getCountryCode());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isCitizen", registrationFragment.enabled);
                    bundle.putString("nicNumber", registrationFragment.lastInput);
                    bundle.putString("passportNumber", registrationFragment.pendingValue);
                    bundle.putString("mobileNumber", registrationFragment.mobileNumber);
                    // isDocUploaded takes the fragment's existing flag, which this method does not
                    // change.
                    bundle.putBoolean("isDocUploaded", registrationFragment.flag);
                    bundle.putString("cameFrom", "RegistrationFragment");
                    // The bundle's cameFrom value names this registration screen as the origin of
                    // the OTP step.
                    UiHelper.getInstance().addFragment(registrationFragment.context, com.lorsano.onboarding.OtpFragment.newInstance(), "OtpFragment", bundle, R.id.fragment_container, true);
                } else {
                    ((CoreFragment) ((XmlListener) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
        } else {
            ((CoreFragment) ((GridListener) this.view4)).hideLoading();
            // Mode values outside 0 to 5 land here and expect a SetTransactionLimitFragment that
            // answers code 40.
            if (i == 40) {
                MessageModel messageModel = (MessageModel) obj;
                if (messageModel != null) {
                    app.transaction.SetTransactionLimitFragment setTransactionLimitFragment = (app.transaction.SetTransactionLimitFragment) this.view4;
                    Objects.requireNonNull(setTransactionLimitFragment);
                    // The session profile is updated only when one exists, while the server's
                    // message is shown either way. requireNonNull makes a null Editable throw
                    // rather than store a missing limit.
                    if (SessionManager.getInstance().customerProfile != null) {
                        Editable minLimit = setTransactionLimitFragment.binding.etMinimumLimit.getText();
                        Objects.requireNonNull(minLimit);
                        SessionManager.getInstance().customerProfile.setPerTransactionMinLimit(minLimit.toString());
                        Editable maxLimit = setTransactionLimitFragment.binding.etMaximumLimit.getText();
                        Objects.requireNonNull(maxLimit);
                        SessionManager.getInstance().customerProfile.setPerTransactionMaxLimit(maxLimit.toString());
                    }
                    setTransactionLimitFragment.showDialog(setTransactionLimitFragment.context, messageModel.getMessage(), false, FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", setTransactionLimitFragment);
                } else {
                    ((CoreFragment) ((GridListener) this.view4)).showMessage(Messages.GENERIC_ERROR);
                }
            }
        }
    }

    /**
     * Modes 0, 2, 3 and 4 translate the status string into a local index i3 and react per index;
     * all other modes fall to the parent presenter. i3 starts at -1, which no case assigns, so an
     * unrecognised status ends in showing the server message.
     */
    @Override
    public final void onStatusError(Object obj, int i) {
        int i2 = this.mode;
        int i3 = -1;
        if (i2 == 0) {
            ((CoreFragment) ((app.biller.ViewCallback) this.view4)).hideLoading();
            ResponseStatus responseStatus = (ResponseStatus) obj;
            // A null status shows the raw message and returns, which also keeps the string switch
            // from being given null.
            if (responseStatus.status == null && TextUtils.isEmpty(responseStatus.status)) {
                ((CoreFragment) ((app.biller.ViewCallback) this.view4)).showMessage(responseStatus.message);
                return;
            }
            String status = responseStatus.status;
            Objects.requireNonNull(status);
            switch (status) {
                case "SERERR":
                    i3 = 0;
                    break;
                case "SESEXP":
                    i3 = 1;
                    break;
                case "ACCERR":
                    i3 = 2;
                    break;
                case "DUPREC":
                    i3 = 3;
                    break;
                case "TIMEOUTERR":
                    i3 = 4;
                    break;
                default:
                    break;
            }
            // SERERR (0) skips this block and TIMEOUTERR (4) passes through it, so both reach
            // retry. For example, TIMEOUTERR gives 4, fails the 1/2 and 3 tests, and skips
            // showMessage because i3 equals 4. SESEXP and ACCERR go to handleSessionError with the
            // activity, DUPREC calls onRefresh, and -1 shows the message.
            if (i3 != 0) {
                if (i3 == 1 || i3 == 2) {
                    CoreFragment coreFragment = (CoreFragment) ((app.biller.ViewCallback) this.view4);
                    String message = responseStatus.message;
                    coreFragment.handleSessionError(message, coreFragment.getActivity());
                    return;
                }
                if (i3 == 3) {
                    ((app.biller.ViewCallback) this.view4).onRefresh();
                    return;
                }
                if (i3 != 4) {
                    ((CoreFragment) ((app.biller.ViewCallback) this.view4)).showMessage(responseStatus.message);
                    return;
                }
            }
            ((CoreFragment) ((app.biller.ViewCallback) this.view4)).retry(responseStatus.message, i, this.request);
        } else if (i2 == 2) {
            ((CoreFragment) ((SelectionCallback) this.view4)).hideLoading();
            ResponseStatus responseStatus2 = (ResponseStatus) obj;
            // Same null-status guard as mode 0, so the switch below never sees null.
            if (responseStatus2.status == null && TextUtils.isEmpty(responseStatus2.status)) {
                ((CoreFragment) ((SelectionCallback) this.view4)).showMessage(responseStatus2.message);
                return;
            }
            String status2 = responseStatus2.status;
            Objects.requireNonNull(status2);
            switch (status2) {
                case "SERERR":
                    i3 = 0;
                    break;
                case "SESEXP":
                    i3 = 1;
                    break;
                case "PCHRQEXP":
                    i3 = 2;
                    break;
                case "ACCERR":
                    i3 = 3;
                    break;
                case "DUPREC":
                    i3 = 4;
                    break;
                case "TIMEOUTERR":
                    i3 = 5;
                    break;
                default:
                    break;
            }
            // Same shape as mode 0 with a longer table. SERERR (0) and TIMEOUTERR (5) retry,
            // SESEXP and ACCERR (1, 3) go to session handling, PCHRQEXP and DUPREC (2, 4) both
            // pass the message to onKeySelected, and -1 shows the message.
            if (i3 != 0) {
                if (i3 == 1 || i3 == 3) {
                    CoreFragment coreFragment = (CoreFragment) ((SelectionCallback) this.view4);
                    String message2 = responseStatus2.message;
                    coreFragment.handleSessionError(message2, coreFragment.getActivity());
                    return;
                } else if (i3 == 2) {
                    ((SelectionCallback) this.view4).onKeySelected(responseStatus2.message);
                    return;
                } else if (i3 == 4) {
                    ((SelectionCallback) this.view4).onKeySelected(responseStatus2.message);
                    return;
                } else if (i3 != 5) {
                    ((CoreFragment) ((SelectionCallback) this.view4)).showMessage(responseStatus2.message);
                    return;
                }
            }
            ((CoreFragment) ((SelectionCallback) this.view4)).retry(responseStatus2.message, i, this.request);
        } else if (i2 == 3) {
            ((CoreFragment) ((ErrorCallback) this.view4)).hideLoading();
            ResponseStatus responseStatus3 = (ResponseStatus) obj;
            if (responseStatus3.status == null && TextUtils.isEmpty(responseStatus3.status)) {
                ((CoreFragment) ((ErrorCallback) this.view4)).showMessage(responseStatus3.message);
                return;
            }
            String status3 = responseStatus3.status;
            Objects.requireNonNull(status3);
            switch (status3) {
                case "INSPIN":
                    i3 = 0;
                    break;
                case "INVPIN":
                    i3 = 1;
                    break;
                case "SERERR":
                    i3 = 2;
                    break;
                case "SESEXP":
                    i3 = 3;
                    break;
                case "ACCERR":
                    i3 = 4;
                    break;
                case "ATMPEX":
                    i3 = 5;
                    break;
                case "MPINLEN":
                    i3 = 6;
                    break;
                case "DUPPIN":
                    i3 = 7;
                    break;
                case "TIMEOUTERR":
                    i3 = 8;
                    break;
                default:
                    break;
            }
            // INSPIN, INVPIN, MPINLEN and DUPPIN are warnings shown through onWarningShown, and
            // ATMPEX goes to onTextReceived instead. Server and timeout errors retry, session and
            // account errors go to handleSessionError, and anything else shows the message.
            if (i3 == 0 || i3 == 1 || i3 == 6 || i3 == 7) {
                ((ErrorCallback) this.view4).onWarningShown(responseStatus3.message);
                return;
            } else if (i3 == 2 || i3 == 8) {
                ((CoreFragment) ((ErrorCallback) this.view4)).retry(responseStatus3.message, i, this.request);
                return;
            } else if (i3 == 3 || i3 == 4) {
                CoreFragment coreFragment = (CoreFragment) ((ErrorCallback) this.view4);
                String message3 = responseStatus3.message;
                coreFragment.handleSessionError(message3, coreFragment.getActivity());
                return;
            } else if (i3 == 5) {
                ((ErrorCallback) this.view4).onTextReceived(responseStatus3.message);
                return;
            }
            ((CoreFragment) ((ErrorCallback) this.view4)).showMessage(responseStatus3.message);
        } else if (i2 != 4) {
            // Reached for modes 1 and 5 and for any value outside 0 to 5, none of which read
            // status codes themselves.
            super.onStatusError(obj, i);
        } else {
            ((CoreFragment) ((ReceiptListener) this.view4)).hideLoading();
            ResponseStatus responseStatus4 = (ResponseStatus) obj;
            if (responseStatus4.status == null && TextUtils.isEmpty(responseStatus4.status)) {
                ((CoreFragment) ((ReceiptListener) this.view4)).showMessage(responseStatus4.message);
                return;
            }
            String status4 = responseStatus4.status;
            Objects.requireNonNull(status4);
            // The hash values only narrow the candidate; each match is confirmed with equals, so a
            // different string with the same hash still leaves i3 at -1.
            int hashCode = status4.hashCode();
            if (hashCode != -1986363159) {
                if (hashCode != -1852513019) {
                    if (hashCode == 2080972900 && status4.equals("TIMEOUTERR")) {
                        i3 = 2;
                    }
                } else if (status4.equals("SERERR")) {
                    i3 = 1;
                }
            } else if (status4.equals("NOTFND")) {
                i3 = 0;
            }
            // NOTFND is treated as an empty notification list rather than an error: the empty
            // label shows and the list hides, with no message or retry.
            if (i3 == 0) {
                app.home.NotificationsFragment notificationsFragment = (app.home.NotificationsFragment) this.view4;
                notificationsFragment.binding.tvEmpty.setVisibility(0);
                notificationsFragment.binding.rvList.setVisibility(8);
                return;
            }
            if (i3 == 1 || i3 == 2) {
                ((CoreFragment) ((ReceiptListener) this.view4)).retry(responseStatus4.message, i, this.request);
                return;
            }
            ((CoreFragment) ((ReceiptListener) this.view4)).showMessage(responseStatus4.message);
        }
    }

    /**
     * Code 26 routes the AuthToken reply to the mode 0 branch, which calls onSubmitted.
     */
    public final void confirmBeneficiary(app.model2.Beneficiary confirmBeneficiaryRequest) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(confirmBeneficiaryRequest), "CustomerAPI/Beneficiaries/ConfirmBeneficiary"), 26, "CustomerAPI/Beneficiaries/ConfirmBeneficiary", AuthToken.class, ApiCallbacks.authToken);
    }

    /**
     * Code 29 sends the first fund-transfer step. The mode 2 branch passes its ValidationResult to
     * onOptionsLoaded, and that mode's error table handles PCHRQEXP and DUPREC.
     */
    public final void requestFundTransfer(app.model2.PaymentTransaction paymentTransaction) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(paymentTransaction), "CustomerAPI/FundTransfers/FTStep1"), 29, "CustomerAPI/FundTransfers/FTStep1", ValidationResult.class, ApiCallbacks.authToken);
    }

    /**
     * Code 35 routes the DataWrapper reply to the mode 1 branch and onReset. Mode 1 has no status
     * handling of its own, so its status errors go to the parent presenter.
     */
    public final void declineMoneyRequest(IdFlagModel idFlagModel) {
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(idFlagModel), "CustomerAPI/RequestMoney/DeclineMoneyRequest"), 35, "CustomerAPI/RequestMoney/DeclineMoneyRequest", DataWrapper.class, ApiCallbacks.authToken);
    }

    public final void deletePayee(LongIdHolder beneficiaryId) {
        // Code 25 with EmptyResponse is read by the mode 3 branch, which calls onPayeeDeleted.
        sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(beneficiaryId), "CustomerAPI/Beneficiaries/DeleteBeneficiary"), 25, "CustomerAPI/Beneficiaries/DeleteBeneficiary", EmptyResponse.class, ApiCallbacks.authToken);
    }
}
