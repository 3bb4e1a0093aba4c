/*
 * Base activity for the onboarding flow that ties together session timeout, connectivity notices,
 * dialogs, startup configuration and navigation to login or registration. User interaction marks
 * the session pending and arms the timeout in SessionTimeoutManager; maintainSession sends a
 * silent keep-alive only after interaction, and its offline path ends in clearSession then
 * navigateToStart. handleConfig fills SessionManager and ApiCallbacks statics and passes login
 * data to handleUser, which stores tokens encrypted in preferences. Fragments cast their host to
 * this class to call navigateToStart and showDialog.
 */
package app.base2;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorsano.corelayer.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.main.AppUtils;
import app.main.DisplayLabel;
import app.main.PrefsHelper;
import app.main.UiHelper;

import app.navigation.PayeeViewActions;
import app.navigation.ProgressHandler;

import app.network.JsonRequest;
import app.network.RequestBuilder;

import app.model2.EmptyParcelModel;
import app.model4.CryptoKeys;
import app.model4.CustomerProfile;
import app.model4.PaymentRequest;
import app.model4.StartupData;

import app.biller.ConfirmCallback;
import app.biller.LinkCallback;
import app.biller.RefreshCallback;

import app.presenter.MultiStatusResponseHandler;
import app.presenter.ResponseRouter2;

import app.request.RequestPresenter;
import app.request.RequestView;

import app.main.DialogListener;

import session.SessionView;
import timeout.SessionTimeoutManager;

import app.api.ApiCallbacks;
import e4.DeviceUtils;

import app.connectivity.NetworkChecker;

import app.session.SessionManager;

import analytics.AnalyticsHelper;

import app.util.RecyclerUtils;

import app.response.EmptyResponse;

import app.analytics.Analytics;

import org.json.JSONObject;

public class OnBoardingActivity extends AppCompatActivity implements RequestView, SessionView, RefreshCallback, ConfirmCallback, DialogListener, LinkCallback {

    public static final int defaultCode = 0;
    /**
     * Starts as the manager singleton and is replaced by the timer from createTimer;
     * cancelSessionTimer cancels whichever one it holds.
     */
    public SessionTimeoutManager sessionState = SessionTimeoutManager.getInstance();
    /**
     * Replaced on every showDialog call, so it refers to the handler given for the most recent
     * dialog.
     */
    public ProgressHandler callback;
    public AlertDialog dialog = null;
    /**
     * Value written into SessionTimeoutManager.timeout on every user interaction;
     * setSessionTimeout replaces it, and the manager's timeout is zeroed when the timer starts or
     * is cancelled.
     */
    public long sessionTimeout = 30000;
    /**
     * Set on user interaction and cleared when the timer starts or maintainSession runs, so at
     * most one keep-alive is sent per stretch of interaction.
     */
    public boolean sessionPending;
    /**
     * Starts true so the first connected broadcast after launch shows no online notice; only a
     * change from offline back to online does.
     */
    public boolean wasOnline = true;

    public OnBoardingActivity() {
    }

    /*
    BASIC ACTIVITY FUNCTIONALITIES
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.getInstance();
        // keeps the screen content out of screenshots and the recents list
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        SessionManager.getInstance();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session timer is cancelled along with the activity so it does not outlive it.
        cancelSessionTimer();
        // unregisterReceiver throws IllegalArgumentException if the receiver is not registered;
        // that is logged instead of failing onDestroy.
        try {
            unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            RecyclerUtils.logException(e);
        }
    }

    /*
    AUTO SESSION TIMEOUT FUNCTIONS
     */
    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // Android calls this for every touch, key or trackball event, so each one re-arms the
        // timeout and marks a keep-alive as due.
        sessionPending = true;
        SessionTimeoutManager.getInstance().timeout = sessionTimeout;
    }

    public final void startSessionTimer() {
        // The timeout is reset to 0 and pending cleared before the new timer is created, and the
        // view is set after creation so the timer reports to this activity.
        SessionTimeoutManager.getInstance().timeout = 0;
        sessionPending = false;
        sessionState = SessionTimeoutManager.getInstance().createTimer(this);
        sessionState.view = this;
    }

    public final void checkSession() {
        if (NetworkChecker.getInstance().isNetworkAvailable(this)) {
            // Online, the session is checked with a beneficiaries request sent through
            // ResponseRouter2 with code 2 and an empty body; offline, the session is ended locally
            // and the start screen shown.
            ResponseRouter2 presenter = new ResponseRouter2(this, 2);

            EmptyParcelModel request = new EmptyParcelModel();
            presenter.requestBeneficiaries(request);
        } else {
            clearSession();
            navigateToStart();
        }
    }

    public final void cancelSessionTimer() {
        SessionTimeoutManager.getInstance().timeout = 0;
        if (sessionState != null) {
            sessionState.cancel();
        }
    }

    @Override
    public final void setSessionTimeout(long timeout) {
        this.sessionTimeout = timeout;
    }

    @Override
    public final void goToStart() {
        navigateToStart();
    }

    /**
     * Both dialog outcomes end the session the same way: stop the timer, clear the credentials,
     * return to start.
     */
    @Override
    public void onCancel(){
        cancelSessionTimer();
        clearSession();
        navigateToStart();
    }

    @Override
    public void onRetry(){
        cancelSessionTimer();
        clearSession();
        navigateToStart();
    }

    @Override
    public void onConfirmed() {
        // A confirmed dialog checks the session against the server instead of ending it.
        checkSession();
    }

    @Override
    public final void maintainSession() {
        // Runs only when there was interaction since the last call; the flag is cleared first so
        // later ticks without interaction send nothing.
        if (sessionPending) {
            sessionPending = false;
            if (NetworkChecker.getInstance().isNetworkAvailable(this)) {
                RequestPresenter presenter = new MultiStatusResponseHandler(this, 3);

                EmptyParcelModel emptyParcelModel = new EmptyParcelModel();
                // The empty model is serialised with Gson and wrapped by RequestBuilder for the
                // MaintainSession endpoint, then sent with request code 77 and the current auth
                // token through MultiStatusResponseHandler created with code 3.
                String obj = RequestBuilder.getInstance().buildRequest(new Gson().toJson(emptyParcelModel), "CustomerAPI/Login/MaintainSession");

                presenter.sendRequestSilently(obj, 77, "CustomerAPI/Login/MaintainSession", EmptyResponse.class, ApiCallbacks.authToken);
            } else {
                clearSession();
                navigateToStart();
            }
        }
    }

    public final void clearSession() {
        // Empties the static session id and auth token shared with ApiCallbacks and marks the user
        // logged out; stored device tokens stay.
        ApiCallbacks.sessionId = "";
        ApiCallbacks.authToken = "";
        SessionManager.getInstance().loggedIn = false;
    }

    /**
     * Removes the stored device tokens, as navigateToStart does before registration.
     */
    public final void clearTokens() {
        PrefsHelper.getInstance(this).remove("deviceToken");
        PrefsHelper.getInstance(this).remove("fpDeviceToken");
    }

    /*
    NETWORK CHANGE RECEIVER
     */
    public final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                try {

                    // No active network, or one that is not both available and connected, shows
                    // the red offline snackbar on every such broadcast and sets wasOnline false; a
                    // connected network shows the green online snackbar only when wasOnline was
                    // false. For example offline, offline, online, online gives two red notices
                    // and then one green.
                    if (cm.getActiveNetworkInfo() != null) {
                        if (cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
                            if (!wasOnline) {
                                UiHelper.getInstance().showCustomSnackbar(OnBoardingActivity.this, FirebaseRemoteConfig.getInstance().getString("msg_online"), getResources().getColor(R.color.networkGreen), Snackbar.LENGTH_SHORT);
                                wasOnline = true;
                            }
                        } else {
                            wasOnline = false;
                            UiHelper.getInstance().showCustomSnackbar(OnBoardingActivity.this, FirebaseRemoteConfig.getInstance().getString("msg_offline"), getResources().getColor(R.color.red), Snackbar.LENGTH_LONG);
                        }
                    } else {
                        wasOnline = false;
                        UiHelper.getInstance().showCustomSnackbar(OnBoardingActivity.this, FirebaseRemoteConfig.getInstance().getString("msg_offline"), getResources().getColor(R.color.red), Snackbar.LENGTH_LONG);
                    }

                } catch (Exception e) {
                    // Exceptions while reading network state or showing the snackbar are printed
                    // and that broadcast is ignored.
                    e.printStackTrace();
                }
            }
        }
    };
    /*
    /APP DATA MANAGEMENT
     */

    public final void handleUser(CustomerProfile user) {
        // The profile becomes the session's customer, token data is replaced only when the profile
        // carries it, and the three values are stored encrypted; storePreference skips empty ones,
        // so an old stored value is kept.
        SessionManager.getInstance().customerProfile = user;
        user.getCustomerId();
        String previousUserId = ApiCallbacks.sessionId;

        if (user.getTokenDataModel() != null) {
            SessionManager.getInstance().setTokenData(user.getTokenDataModel());
        }

        storePreference(user.getDeviceToken(), "deviceToken");
        storePreference(user.getFpDeviceToken(), "fpDeviceToken");
        storePreference(user.getMobileNo(), "KeyMobileNo");


    }

    public final void handleConfig(StartupData data) {
        if (data != null) {

            if (data.getLanguages() != null) {
                SessionManager.getInstance().languages = data.getLanguages();
            }

            // Falls back to "1" when settings are missing or their label is empty; analytics below
            // is initialised with the raw label, which can still be empty.
            DisplayLabel.getInstance().value = (data.getAppSettingsData() != null && !TextUtils.isEmpty(data.getAppSettingsData().getDisplayLabel())) ? data.getAppSettingsData().getDisplayLabel() : "1";
            if (data.getAppSettingsData() != null) {
                AnalyticsHelper.getInstance(this).initialize(this, data.getAppSettingsData().getDisplayLabel());
            }

            if (data.getAppSettingsData() != null) {
                SessionManager.getInstance().appSettings = data.getAppSettingsData();
                // The base URL is replaced only by a non-empty value, while the environment is
                // copied every time, even when null.
                if (!TextUtils.isEmpty(data.getAppSettingsData().getBaseUrl())) {
                    ApiCallbacks.baseUrl = data.getAppSettingsData().getBaseUrl();
                }
                ApiCallbacks.environment = data.getAppSettingsData().getEnvironment();
                // Keys arrive encrypted. They are decrypted with the device key and the package
                // value, then parsed from JSON. On failure the exception is logged and encryptionKeys
                // keeps its previous value.
                if (data.getAppSettingsData().getEncryptedGatewayKeys() != null) {
                    String ecryptedGateWaykeys = data.getAppSettingsData().getEncryptedGatewayKeys();

                    try {
                        String key = DeviceUtils.getInstance().getDecryptionKey();
                        String packag = getString(R.string.package_value);
                        ecryptedGateWaykeys = AppUtils.getInstance().decrypt(ecryptedGateWaykeys, key, packag);
                        CryptoKeys keys = new Gson().fromJson(ecryptedGateWaykeys, CryptoKeys.class);
                        SessionManager.getInstance().encryptionKeys = keys;
                    } catch (Exception e) {
                        RecyclerUtils.logException(e);
                    }
                }
            }

            // Login data goes through handleUser, so a payload with login data also stores the
            // device tokens and mobile number.
            if (data.getCustData() != null) {
                if (data.getCustData().getLoginData() != null) {
                    handleUser(data.getCustData().getLoginData());
                }
            }

            if (data.getAppStart() != null) {
                SessionManager.getInstance();
            }

        }
    }

    /*
    QR CODE FUNCTIONALITIES
     */
    public final PaymentRequest parseQrPayload(String payload) {
        // Fields stay unset unless found in the payload, so the caller gets a request object and
        // never null.
        PaymentRequest request = new PaymentRequest();

        try {

            // Invalid JSON or a missing key makes getString throw; the exception is logged and the
            // request keeps only the fields set before the failure. For example a payload without
            // requestedAmount keeps the two mobile numbers and the request id but not the amount
            // or QR code.
            JSONObject object = new JSONObject(payload);

            // org.json returns the text "null" for a JSON null value, so both the empty string and
            // "null" count as absent.
            if (!TextUtils.isEmpty(object.getString("merchantMobileNumber")) && !object.getString("merchantMobileNumber").equalsIgnoreCase("null"))
                request.setMerchantMobileNumber(object.getString("merchantMobileNumber"));
            if (!TextUtils.isEmpty(object.getString("customerMobileNumber")) && !object.getString("customerMobileNumber").equalsIgnoreCase("null"))
                request.setCustomerMobileNumber(object.getString("customerMobileNumber"));
            if (!TextUtils.isEmpty(object.getString("peachRequestId")) && !object.getString("peachRequestId").equalsIgnoreCase("null"))
                request.setPeachRequestId(object.getString("peachRequestId"));
            if (!TextUtils.isEmpty(object.getString("requestedAmount")) && !object.getString("requestedAmount").equalsIgnoreCase("null"))
                request.setRequestedAmount(object.getString("requestedAmount"));
            if (!TextUtils.isEmpty(object.getString("qRCode")) && !object.getString("qRCode").equalsIgnoreCase("null"))
                request.setQRCode(object.getString("qRCode"));

        } catch (Exception e) {
            RecyclerUtils.logException(e);

        }

        return request;
    }

    public final void storePreference(String value, String key) {
        // Null or empty values are skipped, leaving any previous value under the key; others are
        // encrypted by AppUtils before being saved in the preferences of ApiCallbacks.appContext.
        if (!TextUtils.isEmpty(value)) {
            PrefsHelper.getInstance(ApiCallbacks.appContext).putString(key, AppUtils.getInstance().encrypt(value, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER"));
        }
    }

    /*
    ALERT DIALOGS MANAGEMENT
     */
    @Override
    public final void handleSessionError(String message, Context context) {
        // The activity also stops the timer and clears the session before showing the confirm
        // dialog, passing itself as the DialogListener.
        cancelSessionTimer();
        clearSession();
        UiHelper.getInstance().showConfirmDialog(context, message, this);
    }

    @Override
    public final Context getViewContext() {
        return this;
    }

    @Override
    public final Fragment getFragment() {
        // An activity has no fragment to offer, so callers of getFragment get null here.
        return null;
    }

    @Override
    public final void showError(String message, int errorCode) {
        dismissDialog();
        AppUtils.getInstance().showSslPinningError(this);
    }

    @Override
    public final void showMessage(String message) {
        dismissDialog();
        // Passes true where the fragment passes isResumed(), so the alert is requested regardless
        // of foreground state.
        UiHelper.getInstance().showAlertDialog(OnBoardingActivity.this, message, true);
    }

    @Override
    public void showSessionExpired(final Activity activity){
        dismissDialog();
        // The dialog is local and not stored in the dialog field, so a later dismissDialog does
        // not close it.
        if (!activity.isFinishing() && !this.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
            builder.setMessage(FirebaseRemoteConfig.getInstance().getString("msg_session_expired"));
            builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_ok"), new OptionClickListener(this, 0));
            Dialog dialog = builder.create();
            if (!dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    @Override
    public void onLinkOpened(StartupData data) {
        handleConfig(data);
    }

    @Override
    public final void showLoading() {
        UiHelper.getInstance().restartLoader(this);
    }

    @Override
    public final void hideLoading() {
        UiHelper.getInstance().dismissLoader();
    }


    @Override
    public final void retry(String reason, int command, JsonRequest request) {
        dismissDialog();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        builder.setMessage(reason);
        // Retry goes through NetworkRetryClickListener with the failed request; this dialog is
        // also local, so dismissDialog cannot close it.
        builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_retry"), new NetworkRetryClickListener(this, request, reason, command));
        builder.setNegativeButton(FirebaseRemoteConfig.getInstance().getString("btn_cancel"), DismissClickListener.INSTANCE);
        Dialog dialog = builder.create();
        try {
            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so that case is skipped and any exception is logged.
            if (!this.isFinishing() && !dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);

        }


    }

    /**
     * Closes only the dialog stored by showDialog.
     */
    public final void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.dismiss();
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);

        }
    }

    public final AlertDialog showDialog(Context context, String message, boolean hasNegativeButton, String postiveText, String negativeText, ProgressHandler callback) {

        // Stored before the dialog is built; the positive and negative listeners are created with
        // this activity and request code 0.
        this.callback = callback;
        // Configure the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
        builder.setMessage(message);

        builder.setPositiveButton(postiveText, new ConfirmClickListener(this, 0));
        if (hasNegativeButton) //user can decide whether to add or not negative button by passing a true or false to dialog
            builder.setNegativeButton(negativeText, new MultiActionClickListener(this, 0));

        // Create and show the dialog
        dialog = builder.create();
        try {
            if (!this.isFinishing() && !dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);

        }

        return dialog;

    }


    public final void navigateToStart() {
        PayeeViewActions analytics = Analytics.instance;
        // A loaded customer profile means a known user: log out, clear the fragment stack and show
        // login. Without one, the device tokens are removed and registration is shown.
        if (SessionManager.getInstance().customerProfile != null) {
            SessionManager.getInstance().loggedIn = false;
            try {
                UiHelper.getInstance().clearFragmentStack(this);
            } catch (IllegalStateException e) {
                AppUtils.getInstance();
                e.printStackTrace();

            }
            analytics.showFragment("CoreLayer", "OnBoarding", null, "LoginFragment");
        } else {
            PrefsHelper.getInstance(this).remove("deviceToken");
            PrefsHelper.getInstance(this).remove("fpDeviceToken");
            analytics.showFragment("CoreLayer", "OnBoarding", null, "RegistrationFragment");
        }
    }
}
