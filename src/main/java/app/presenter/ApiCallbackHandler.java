/*
 * Routes server responses to one screen, picked by `kind`, by casting the stored view to that
 * screen's fragment or activity and updating its UI. onSuccess switches on kind and then on the
 * call id that was passed when the request was sent. onStatusError switches on kind and then on
 * the server's status code string. onFailure and onSecurityError handle a few kinds and pass the
 * rest to the superclass. The two request methods turn a model into JSON with Gson, wrap it with
 * RequestBuilder and send it with call ids 76 and 2, which only the kind 3 and kind 1 success
 * branches match. The target passed in must be the concrete class its kind casts to, or the cast
 * throws ClassCastException.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import analytics.AnalyticsKey;
import app.base2.CoreFragment;
import app.base2.OnBoardingActivity;
import app.billdetails.BillPaymentFragment2;
import app.biller.DetailListener;
import app.biller.GroupListener;
import app.biller.KindListener;
import app.biller.MenuListener;
import app.biller.OutstandingBillCallback;
import app.biller.StatusCallback;
import app.biller.UpdateListener;
import app.api.ApiCallbacks;
import app.home.ChangeMpinFragment;
import app.main.UiHelper;
import app.constants.Messages;
import app.model2.BillPayment;
import app.model2.IdFlagRecord;
import app.response.EmptyResponse;
import app.model4.BillerResponse2;
import app.model4.BillerTransactionId;
import app.model4.CustomerProfile;
import app.network.RequestBuilder;
import app.network.ResponseStatus;
import app.sendmoney.otp.DialogActionListener;
import app.request.RequestPresenter;
import app.request.RequestView;
import app.session.SessionManager;
import com.lorsano.onboarding.LoginFragment;
import com.lorsano.onboarding.MpinResetSuccessFragment;
import com.lorsano.onboarding.OtpFragment;
import com.lorsano.onboarding.SetBiometricsFragment;
import com.lorsano.onboarding.SetMpinFragment;

import java.util.Objects;

/**
 * A presenter class responsible for mediating between the way to handle server response
 */

public final class ApiCallbackHandler extends RequestPresenter {

    /**
     * The same view is also passed to the superclass. Every callback casts this field to the
     * listener interface and concrete class of the current kind, so its runtime class decides
     * whether a branch can run.
     */
    public RequestView target;
    // Selects the screen: 0 change MPIN, 1 FCM token, 2 login, 3 outstanding bill,
    // 4 set MPIN, 5 bill payment, anything else OTP
    public final int kind;

    /**
     * kind is final, so one handler serves one screen for its whole life; each screen needs its
     * own instance built with the matching kind.
     */
    public ApiCallbackHandler(RequestView view, int kind) {
        super(view);
        this.kind = kind;
        target = view;
    }

    /**
     * Transport-level failure with a plain error text. Kind 0 only clears the spinner and shows
     * nothing, kind 1 ignores it entirely, kind 6 shows the text on the OTP screen, and every
     * other kind uses the superclass handling.
     */
    @Override
    public final void onFailure(String err, int callId) {
        switch (kind){
            case 0:
                KindListener listener = (KindListener) target;
                ((CoreFragment) listener).hideLoading();
                break;
            // Kind 1 does nothing here, so a failed token upload leaves the screen as it is.
            case 1:
                break;
            case 6:
                MenuListener view = (MenuListener) target;
                ((CoreFragment) view).hideLoading();
                String message = err;
                // For kind 6 the target must be an OtpFragment, since its binding and
                // clearOtpInput are used directly.
                OtpFragment otpFragment = (OtpFragment) view;
                otpFragment.binding.subtitleText.setVisibility(View.VISIBLE);
                otpFragment.binding.subtitleText.setText(message);
                // The typed code is wiped so the user has to enter a fresh OTP under the shown
                // error.
                otpFragment.clearOtpInput();
                break;
            default:
                super.onFailure(err, callId);
        }
    }

    @Override
    public final void onSecurityError(String message, int callId) {
        // Only kind 1 suppresses security errors; all other kinds, including 0, 2, 4 and 6, go to
        // the superclass.
        switch (kind){
            case 1:
               break;
            default:
                super.onSecurityError(message, callId);
        }
    }

    /**
     * error is cast to ResponseStatus, which carries a status code and a server message. Kinds 0,
     * 2, 4 and 6 each hide the spinner first and then branch on the code. In all four, SERERR and
     * TIMEOUTERR call retry and SESEXP and ACCERR call handleSessionError. Other kinds go to the
     * superclass.
     */
    @Override
    public final void onStatusError(Object error, int callId) {

        switch (kind){
            case 0:

                // The spinner is hidden before the code is checked, so it is cleared whatever the
                // outcome.
                KindListener listener = (KindListener) target;
                ((CoreFragment) listener).hideLoading();
                ResponseStatus status = (ResponseStatus) error;
                // With a null code the test is false, because TextUtils.isEmpty(null) is true, and
                // the else branch shows the message. An empty code "" passes the test and reaches
                // the default case, which shows the same message.
                if(status.status != null || !TextUtils.isEmpty(status.status)) {
                    switch (status.status){
                        // A rejected new PIN clears both PIN fields and puts focus and the
                        // keyboard on the confirm field, so both entries are typed again.
                        case "INCPIN":
                        case "DUPPIN":
                            String msg = status.message;
                            ChangeMpinFragment fragment = (ChangeMpinFragment) target;
                            fragment.binding.mpinErrorLabel.setVisibility(View.VISIBLE);
                            fragment.binding.mpinErrorLabel.setText(msg);
                            fragment.binding.confirmOtpView.setText("");
                            fragment.binding.mpinOtpView.setText("");
                            fragment.binding.confirmOtpView.requestFocus();
                            UiHelper.getInstance().showKeyboardDelayed(fragment.context, fragment.binding.confirmOtpView);
                            break;
                        // Unlike the case above, only mpinOtpView is cleared and the confirm field
                        // keeps its text.
                        case "INSPIN":
                            String message1 = status.message;
                            ChangeMpinFragment fragment1 = (ChangeMpinFragment) target;
                            fragment1.binding.mpinErrorLabel.setVisibility(View.VISIBLE);
                            fragment1.binding.mpinErrorLabel.setText(message1);
                            fragment1.binding.mpinOtpView.setText("");
                            break;
                        case "SERERR":
                        case "TIMEOUTERR":
                            KindListener view1 = (KindListener) target;
                            String message2 = status.message;
                            ((CoreFragment)view1).retry(message2, callId, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            KindListener view2 = (KindListener) target;
                            String message3 = status.message;
                            ((CoreFragment)view2).handleSessionError(message3, ((CoreFragment)view2).getActivity());
                            break;
                        default:
                            KindListener listener2 = (KindListener) target;
                            String message4 = status.message;
                            ((CoreFragment)listener2).showMessage(message4);
                    }
                }else{
                        KindListener listener2 = (KindListener) target;
                        String message4 = status.message;
                        ((CoreFragment)listener2).showMessage(message4);
                }

                break;
            // Login screen: the target must be a LoginFragment for the code-specific branches.
            case 2:

                GroupListener kindListener = (GroupListener) target;
                ((CoreFragment) kindListener).hideLoading();
                ResponseStatus status1 = (ResponseStatus) error;
                if(status1.status != null || !TextUtils.isEmpty(status1.status)) {
                    switch (status1.status){
                        // These two codes and the two below do the same thing: show the message
                        // and clear the PIN entry.
                        case "INVPIN":
                        case "DUPLGN":
                            String message4 = status1.message;
                            LoginFragment loginFragment = (LoginFragment) target;
                            loginFragment.showMessage(message4);
                            loginFragment.binding.otpView.setText("");
                            break;
                        case "BLKDEV":
                        case "ATMPEX":
                            String message5 = status1.message;
                            LoginFragment loginFragment1 = (LoginFragment) target;
                            loginFragment1.showMessage(message5);
                            loginFragment1.binding.otpView.setText("");
                            break;
                        // Device deregistered: shows a dialog that cannot be cancelled. Its title
                        // and button text come from the Firebase Remote Config keys "app_name" and
                        // "btn_ok", and the button is handled by a DialogActionListener built with
                        // the fragment and 1.
                        case "DEVDEREG":
                            String message6 = status1.message;
                            LoginFragment loginFragment2 = (LoginFragment) target;
                            AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment2.context);
                            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"))
                                    .setMessage(message6).setCancelable(false)
                                    .setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"),
                                            new DialogActionListener(loginFragment2, 1));
                            builder.create().show();
                            // The PIN field is cleared after the dialog is shown, so no partial
                            // PIN stays behind it.
                            loginFragment2.binding.otpView.setText("");
                            break;
                        case "SERERR":
                        case "TIMEOUTERR":
                            GroupListener kindListener4 = (GroupListener) target;
                            String message7 = status1.message;
                            ((CoreFragment)kindListener4).retry(message7, callId, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            GroupListener kindListener5 = (GroupListener) target;
                            String message8 = status1.message;
                            ((CoreFragment)kindListener5).handleSessionError(message8, ((CoreFragment)kindListener5).getActivity());
                            break;
                        // Invalid token: the fragment is flagged, and its session and tokens are
                        // cleared before anything is shown. The dialog only appears while the
                        // fragment is still added, and the fragment itself is passed as the
                        // dialog's listener.
                        case "INVTKN":
                            String message9 = status1.message;
                            LoginFragment loginFragment3 = (LoginFragment) target;
                            loginFragment3.isTokenInvalid = true;
                            loginFragment3.clearSession();
                            loginFragment3.clearTokens();
                            if (loginFragment3.isAdded()) {
                                loginFragment3.showDialog(loginFragment3.context, message9, false,
                                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", loginFragment3);
                            }
                            break;
                        default:
                            // Unlike kinds 0, 4 and 6, an unknown login code goes through the
                            // superclass failure path with the server message instead of
                            // showMessage.
                            super.onFailure(status1.message, callId);
                    }
                }else{
                        GroupListener kindListener7 = (GroupListener) target;
                        String message7 = status1.message;
                        ((CoreFragment)kindListener7).showMessage(message7);
                }

                break;
            // OTP screen: the target is cast to OtpFragment for the OTP-specific codes.
            case 6:

                MenuListener listener3 = (MenuListener) target;
                ((CoreFragment) listener3).hideLoading();
                ResponseStatus status2 = (ResponseStatus) error;

                if(status2.status != null || !TextUtils.isEmpty(status2.status)) {

                    switch (status2.status){
                        // All four OTP errors show the server message in the subtitle and end with
                        // the OTP input cleared.
                        case "OTPINV":
                        case "OTPFLD":
                        case "OTPEXP":
                        case "OTPATM":
                            if (!((OtpFragment) listener3).isAdded()) {
                                ((OtpFragment) listener3).clearOtpInput();
                            }
                            MenuListener listener4 = (MenuListener) target;
                            String message = status2.message;
                            OtpFragment otpFragment = (OtpFragment) listener4;
                            otpFragment.binding.subtitleText.setVisibility(View.VISIBLE);
                            otpFragment.binding.subtitleText.setText(message);
                            otpFragment.clearOtpInput();
                            break;
                        case "SERERR":
                        case "TIMEOUTERR":
                            MenuListener listener5 = (MenuListener) target;
                            String message10 = status2.message;
                            ((CoreFragment)listener5).retry(message10, callId, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            MenuListener listener6 = (MenuListener) target;
                            String message11 = status2.message;
                            ((CoreFragment)listener6).handleSessionError(message11, ((CoreFragment)listener6).getActivity());
                            break;
                        // Too many attempts has its own fragment handler, separate from the
                        // subtitle error used above.
                        case "OTPATMEX":
                            MenuListener listener7 = (MenuListener) target;
                            String message12 = status2.message;
                            ((OtpFragment)listener7).showOtpAttemptsExceeded(message12);
                            break;
                        default:
                            MenuListener listener8 = (MenuListener) target;
                            String message13 = status2.message;
                            ((CoreFragment)listener8).showMessage(message13);
                    }

                }else{
                        MenuListener listener8 = (MenuListener) target;
                        String message13 = status2.message;
                        ((CoreFragment)listener8).showMessage(message13);
                }

                break;
            // Set-MPIN screen: the target must be a SetMpinFragment for the validation codes.
            case 4:

                UpdateListener listener9 = (UpdateListener) target;
                ((CoreFragment) listener9).hideLoading();
                ResponseStatus status3 = (ResponseStatus) error;
                if(status3.status != null || !TextUtils.isEmpty(status3.status)) {

                    switch (status3.status){
                        // Each validation code clears both MPIN fields and puts focus back on the
                        // first field, so the user starts over.
                        case "INSPIN":
                        case "MPINLEN":
                        case "REQFLD":
                        case "DUPPIN":
                            UpdateListener listener10 = (UpdateListener) target;
                            String message = status3.message;
                            SetMpinFragment setMpinFragment = (SetMpinFragment) listener10;
                            setMpinFragment.binding.mpinErrorText.setVisibility(View.VISIBLE);
                            setMpinFragment.binding.mpinErrorText.setText(message);
                            setMpinFragment.binding.mpinInput.setText("");
                            setMpinFragment.binding.confirmMpinInput.setText("");
                            setMpinFragment.binding.mpinInput.requestFocus();
                            break;
                        case "SERERR":
                        case "TIMEOUTERR":
                            UpdateListener listener11 = (UpdateListener) target;
                            String message14 = status3.message;
                            ((CoreFragment)listener11).retry(message14, callId, request);
                            break;
                        case "SESEXP":
                        case "ACCERR":
                            UpdateListener listener12 = (UpdateListener) target;
                            String message15 = status3.message;
                            ((CoreFragment)listener12).handleSessionError(message15, ((CoreFragment)listener12).getActivity());
                            break;
                        default:
                            UpdateListener listener13 = (UpdateListener) target;
                            String message16 = status3.message;
                            ((CoreFragment)listener13).showMessage(message16);
                    }

                }else{
                        UpdateListener listener13 = (UpdateListener) target;
                        String message16 = status3.message;
                        ((CoreFragment)listener13).showMessage(message16);
                }

                break;
            // Kinds without a case here, such as 1, 3 and 5, get the superclass status handling.
            default:
                super.onStatusError(error, callId);
                break;
        }
    }

    /**
     * Each kind branch hides loading first, then matches only its expected call ids. If the body
     * is null it shows Messages.GENERIC_ERROR. For any other call id the branch stops after hiding
     * loading.
     */
    @Override
    public final void onSuccess(Object body, int callId) {

        switch (kind){
            case 0:

                KindListener listener = (KindListener) target;
                ((CoreFragment) listener).hideLoading();
                // Call ids 9 and 10 both lead to the same success screen.
                switch (callId) {
                    case 9:
                    case 10:
                        EmptyResponse response = (EmptyResponse) body;
                        if (response != null) {
                            ChangeMpinFragment view = (ChangeMpinFragment) target;
                            Objects.requireNonNull(view);
                            // The "cameFrom" bundle goes to addFragment, while the new fragment
                            // gets an empty arguments bundle first.
                            Bundle bundle = new Bundle();
                            bundle.putString("cameFrom", "ChangeMpinFragment");
                            UiHelper helper = UiHelper.getInstance();
                            Context context = view.context;
                            Fragment fragment = new MpinResetSuccessFragment();
                            fragment.setArguments(new Bundle());
                            helper.addFragment(context, fragment, "ResetMpinSuccessFragment", bundle,
                                    R.id.fragment_container, true);

                        } else {
                            KindListener listener1 = (KindListener) target;
                            String message = Messages.GENERIC_ERROR;
                            ((CoreFragment)listener1).showMessage(message);
                        }
                        break;
                }
                break;
            case 2:

                GroupListener view = (GroupListener) target;
                ((CoreFragment) view).hideLoading();
                switch (callId) {
                    // Call id 8 returns the profile. A login analytics event marked as MPIN login
                    // is logged before the fragment is given the profile.
                    case 8:
                        CustomerProfile profile = (CustomerProfile) body;
                        if (profile != null) {
                            LoginFragment fragment = (LoginFragment) target;
                            Objects.requireNonNull(fragment);
                            fragment.logAnalyticsEvent(AnalyticsKey.APP_LOGIN.value(),
                                    AnalyticsKey.APP_LOGIN_METHOD.value(), AnalyticsKey.APP_LOGIN_WITH_MPIN.value());

                            fragment.onCustomerProfileLoaded(profile);
                        } else {
                            GroupListener listener1 = (GroupListener) target;
                            String message1 = Messages.GENERIC_ERROR;
                            ((CoreFragment)listener1).showMessage(message1);
                        }
                        break;

                }

                break;
            // Kind 1 targets an activity, not a fragment: the StatusCallback must be an
            // OnBoardingActivity. Call id 2 is the one setCustomerFcmToken sends.
            case 1:

                StatusCallback callback = (StatusCallback) target;
                ((OnBoardingActivity) callback).hideLoading();
                switch (callId) {
                    case 2:
                        EmptyResponse response1 = (EmptyResponse) body;
                        StatusCallback callback1 = (StatusCallback) target;
                        ((OnBoardingActivity) callback1).hideLoading();
                        StatusCallback callback2 = (StatusCallback) target;
                        // The body is not checked here; a success for call id 2 is enough to
                        // report the update.
                        callback2.onStatusUpdated();
                        break;

                }

                break;
            // In Java, cases match by value and not by position, so kinds 3, 5 and 4 below are
            // still matched exactly. This default only catches the other kinds, such as 6.
            default:

                MenuListener listener1 = (MenuListener) target;
                ((CoreFragment) listener1).hideLoading();
                switch (callId) {
                    // Call id 18 with a non-null body moves the OTP screen on to its next step.
                    case 18:
                        EmptyResponse response2 = (EmptyResponse) body;
                        if (response2 != null) {
                            OtpFragment otpFragment2 = (OtpFragment) target;
                            otpFragment2.openNextScreen();
                        } else {
                            MenuListener otpFragment = (MenuListener) target;
                            String message2 = Messages.GENERIC_ERROR;
                            ((CoreFragment)otpFragment).showMessage(message2);
                        }
                        break;
                }
                // This break is needed because case 3 follows in the source. Without it, the
                // default branch would fall through and cast the target to
                // OutstandingBillCallback.
                break;
            case 3:

                OutstandingBillCallback billCallback = (OutstandingBillCallback) target;
                ((CoreFragment) billCallback).hideLoading();
                switch (callId){
                    // Call id 76 is the one fetchOutstandingBill sends; the fetched bill goes to
                    // the callback to be shown.
                    case 76:
                        BillerResponse2 response3 = (BillerResponse2) body;
                        if (response3 != null) {
                            ((OutstandingBillCallback) target).openOutstandingBill(response3);
                        }else {
                            OutstandingBillCallback outstandingBillCallback = (OutstandingBillCallback) target;
                            String message3 = Messages.GENERIC_ERROR;
                            ((CoreFragment)outstandingBillCallback).showMessage(message3);
                        }
                        break;
                }

                break;
            case 5:

                DetailListener detailListener = (DetailListener) target;
                ((CoreFragment) detailListener).hideLoading();
                switch (callId){
                    // Call id 52 returns the biller transaction id that the fund transfer below
                    // needs.
                    case 52:
                        BillerTransactionId transactionId = (BillerTransactionId) body;
                        if (transactionId != null) {
                            BillPaymentFragment2 fragment2 = (BillPaymentFragment2) target;
                            // The id is stored on sendMoneyDetails before buildPaymentRequest runs
                            // below.
                            fragment2.sendMoneyDetails.setBillerTransationId(transactionId.getBillerTransationId());
                            // Continue only when both the biller and the bank are selected
                            if (fragment2.billerAdapter.getSelectedItem().getBankId() > 0L
                                    && !TextUtils.isEmpty(fragment2.billerAdapter.getSelectedItem().getAccountNumber())
                                    && fragment2.sendMoneyDetails.getBankId() > 0L
                                    && !TextUtils.isEmpty(fragment2.sendMoneyDetails.getAccountNo())) {
                                // This request is what starts the payment.
                                fragment2.providerPresenter.requestFundTransfer(fragment2.buildPaymentRequest());
                            } else {
                                // A bank id of 0 or an empty account number on either side lands
                                // here. The dialog text comes from the Remote Config key
                                // "err_select_bank", and no listener is passed.
                                fragment2.showDialog(fragment2.context,
                                        FirebaseRemoteConfig.getInstance().getString("err_select_bank"), false,
                                        FirebaseRemoteConfig.getInstance().getString("btn_ok"), "", null);
                            }
                        }else {
                            DetailListener listener2 = (DetailListener) target;
                            String message4 = Messages.GENERIC_ERROR;
                            ((CoreFragment)listener2).showMessage(message4);
                        }

                        break;
                }

                break;
            case 4:

               // Set-MPIN success with call id 6 returns the customer profile.
               UpdateListener kindListener = (UpdateListener) target;
               ((CoreFragment) kindListener).hideLoading();
                switch (callId){
                    case 6:
                        CustomerProfile profile1 = (CustomerProfile) body;
                        if (profile1 != null) {
                            SetMpinFragment fragment1 = (SetMpinFragment) target;
                            ((OnBoardingActivity) fragment1.context).handleUser(profile1);
                            // The MPIN-created flag is set on the shared SessionManager instance
                            // before the next screen opens.
                            SessionManager.getInstance().isMpinCreated = Boolean.TRUE;
                            UiHelper helper1 = UiHelper.getInstance();
                            Context context1 = fragment1.context;
                            Fragment biometricsFragment = new SetBiometricsFragment();
                            biometricsFragment.setArguments(new Bundle());
                            // This adds to the onboarding module's fragment_container, a different
                            // R class from the one used for the MPIN reset success screen above.
                            helper1.addFragment(context1, biometricsFragment, "SetupBiometricsFragment", new Bundle(),
                                    com.lorsano.onboarding.R.id.fragment_container, true);
                        } else {
                            UpdateListener listener5 = (UpdateListener) target;
                            String message6 = Messages.GENERIC_ERROR;
                            ((CoreFragment)listener5).showMessage(message6);
                        }
                        break;
                }

                break;
        }
    }

    /**
     * Fetch the Outstanding Bill from the server
     * @param billPayment the {@link BillPayment} sent as the request body
     */
    public final void fetchOutstandingBill(BillPayment billPayment){

        // The BillPayment is turned into JSON and wrapped by RequestBuilder together with the
        // endpoint path.
        String req = new Gson().toJson(billPayment);
        String requestRef = RequestBuilder.getInstance().buildRequest(req, "CustomerAPI/Biller/GetOutStandingBill");
        // Call id 76 and BillerResponse2 must match the kind 3 branch of onSuccess, so this
        // handler has to be built with kind 3 for the result to reach the screen. The request
        // carries ApiCallbacks.authToken.
        sendRequest(requestRef, 76, "CustomerAPI/Biller/GetOutStandingBill", BillerResponse2.class, ApiCallbacks.authToken);

    }

    /**
     * Send the device token to the server
     * @param record: the {@link IdFlagRecord} holder for the fcm token
     */
    public final void setCustomerFcmToken(IdFlagRecord record){

        // The FCM token record is turned into JSON and wrapped for the SetCustomerFCMToken
        // endpoint.
        String req = new Gson().toJson(record);
        String requestRef = RequestBuilder.getInstance().buildRequest(req, "CustomerAPI/Login/SetCustomerFCMToken");
        // Sent through sendRequestSilently with call id 2 and a null token. The result is matched
        // only by the kind 1 branch of onSuccess.
        sendRequestSilently(requestRef, 2, "CustomerAPI/Login/SetCustomerFCMToken", EmptyResponse.class, null);

    }

}
