/*
 * Base fragment that answers the request-view and dialog-listener callbacks by handing them to
 * UiHelper, AppUtils and its host activity, and adds helpers for cropping, session clearing, phone
 * input, amount limits and analytics. The context saved in onAttach is reused by retry, startCrop
 * and goToStart. goToStart and showDialog cast the host to OnBoardingActivity, so a subclass must
 * be hosted there. Each message, error and retry callback first closes the dialog held in the
 * dialog field, which showDialog fills from the activity's own dialog.
 */
package app.base2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorsano.corelayer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;

import app.main.DialogListener;

import app.navigation.ProgressHandler;

import app.network.JsonRequest;

import app.request.RequestView;

import app.session.SessionManager;

import analytics.AnalyticsHelper;
import analytics.AnalyticsKey;

import app.util.RecyclerUtils;

import app.api.ApiCallbacks;
import e4.DeviceUtils;

import java.io.File;

public class CoreFragment extends Fragment implements RequestView, DialogListener {


    /**
     * dialog holds the activity-built dialog from showDialog and is the one dismissDialog closes;
     * retryDialog holds the last dialog created by retry and is not touched by dismissDialog.
     */
    public AlertDialog dialog = null, retryDialog = null;
    public Context appContext;

    public CoreFragment() {
    }

    @Override
    public void onAttach(Context context) {
        // Kept for the whole attachment; retry, startCrop and goToStart use it instead of
        // getActivity().
        this.appContext = context;
        super.onAttach(context);
    }

    /*
     * Request View Callbacks
     */
    @Override
    public final Fragment getFragment() {
        return this;
    }

    @Override
    public final Context getViewContext() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public final void goToStart() {
        ((OnBoardingActivity) appContext).navigateToStart();
    }

    /**
     * Any exception from dismissing, for example when the window is already gone, is logged and
     * swallowed so the caller's next step still runs.
     */
    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.setCanceledOnTouchOutside(true);
                dialog.dismiss();
            }
        } catch (Exception e) {
            RecyclerUtils.logException(e);

        }
    }

    @Override
    public final void handleSessionError(String message, Context context) {
        dismissDialog();
        // The fragment itself is passed as the DialogListener for the confirm dialog's buttons.
        UiHelper.getInstance().showConfirmDialog(context, message, this);
    }

    @Override
    public final void showMessage(String message) {
        dismissDialog();
        // isResumed() tells UiHelper whether the fragment is in the foreground when the alert is
        // requested.
        UiHelper.getInstance().showAlertDialog(getActivity(), message, isResumed());
    }

    @Override
    public final void showError(String message, int errorCode) {
        dismissDialog();
        AppUtils.getInstance().showSslPinningError(getActivity());
    }

    @Override
    public final void retry(String reason, int command, JsonRequest request) {
        dismissDialog();
        // Building on appContext needs an attached fragment, so nothing is shown after detach.
        if (isAdded()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(appContext);
            builder.setTitle(FirebaseRemoteConfig.getInstance().getString("app_name"));
            builder.setMessage(reason);
            // Retry resends the request through RetryDialogListener; cancel goes through
            // BackPressDialogListener, which also leaves the screen when command is 30 or 67.
            builder.setPositiveButton(FirebaseRemoteConfig.getInstance().getString("btn_retry"), new RetryDialogListener(this, request, reason, command));
            builder.setNegativeButton(FirebaseRemoteConfig.getInstance().getString("btn_cancel"), new BackPressDialogListener(this, command));
            retryDialog = builder.create();
            // A dialog straight from create() is not yet showing, so it is shown and made
            // non-cancelable by an outside touch, which forces a button choice.
            if (!retryDialog.isShowing()) {
                retryDialog.setCanceledOnTouchOutside(false);
                retryDialog.show();
            } else if (retryDialog != null && retryDialog.isShowing()) {
                retryDialog.setCanceledOnTouchOutside(true);
                retryDialog.dismiss();
            }
        }
    }

    /*
     * Other reusable functions
     */
    public final void startCrop(File file, Fragment fragment) {

        // Source and destination are the same file, so the cropped image replaces the original in
        // place.
        Uri source = Uri.fromFile(file);
        Uri destination = Uri.fromFile(file);

        Bundle options = new Bundle();
        options.putInt(UCrop.Options.EXTRA_TOOL_BAR_COLOR,
                ContextCompat.getColor(appContext, R.color.colorPrimary));
        options.putInt(UCrop.Options.EXTRA_STATUS_BAR_COLOR,
                ContextCompat.getColor(appContext, R.color.colorPrimary));
        options.putInt(UCrop.Options.EXTRA_UCROP_COLOR_WIDGET_ACTIVE,
                ContextCompat.getColor(appContext, R.color.colorPrimary));

        // Lets the user resize the crop frame freely rather than keeping a fixed aspect ratio.
        options.putBoolean(UCrop.Options.EXTRA_FREE_STYLE_CROP, true);

        Intent cropIntent = new Intent();
        Bundle mCropOptionsBundle = new Bundle();
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, destination);
        // UCropActivity reads both the URIs and the styling options from the intent extras, so
        // they go into one bundle.
        mCropOptionsBundle.putAll(options);
        cropIntent.setClass(appContext, UCropActivity.class);
        cropIntent.putExtras(mCropOptionsBundle);

        // Started from the given fragment, so the result with UCrop.REQUEST_CROP arrives in that
        // fragment's onActivityResult.
        fragment.startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
    }

    public final void clearSession() {
        // Clears the same static session fields as OnBoardingActivity.clearSession; stored device
        // tokens are left to clearTokens.
        ApiCallbacks.sessionId = "";
        ApiCallbacks.authToken = "";
        SessionManager.getInstance().loggedIn = false;
    }

    public final void clearTokens(){
        PrefsHelper.getInstance(ApiCallbacks.appContext).remove("deviceToken");
        PrefsHelper.getInstance(ApiCallbacks.appContext).remove("fpDeviceToken");
    }

    public final void setupPhoneInput(AppCompatEditText inputPhone) {
        // When app settings ask for an account-number string, letters and digits are accepted;
        // otherwise, including before settings load, only numbers. Both cases cap input at 16
        // characters.
        if (SessionManager.getInstance().appSettings != null && SessionManager.getInstance().appSettings.getIsAccNoString()) {
            String value = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890";
            inputPhone.setKeyListener(DigitsKeyListener.getInstance(value));
            // setRawInputType changes only the keyboard type, so the DigitsKeyListener set just
            // before stays in force; setInputType would replace it.
            inputPhone.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        } else
            inputPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
    }

    public final void showDialog(Context context, String message, boolean hasNegativeButton, String postiveText, String negativeText, ProgressHandler callback) {
        // Requires the host to be an OnBoardingActivity; the returned dialog is kept so
        // dismissDialog can close it later.
        dialog = ((OnBoardingActivity) requireActivity()).showDialog(context, message, hasNegativeButton, postiveText, negativeText, callback);
    }


    @Override
    public void showLoading() {
        UiHelper.getInstance().restartLoader(getActivity());
    }

    @Override
    public void hideLoading() {
        UiHelper.getInstance().dismissLoader();
    }


    /**
     * Requires appSettings and customerProfile to be loaded. The profile's per-transaction minimum
     * must be at least the settings minimum and its maximum at most the settings maximum: with
     * settings 50 and 10000, profile 100 and 5000 gives true, while profile 20 and 5000 gives
     * false. If either profile value is empty the result is true, and a non-numeric limit throws
     * NumberFormatException.
     */
    public final Boolean isAmountInRange() {
        String minimum = SessionManager.getInstance().appSettings.getAmountMinLimit();
        String maximum = SessionManager.getInstance().appSettings.getAmountMaxLimit();
        String entered = SessionManager.getInstance().customerProfile.getPerTransactionMinLimit();
        String dailyLimit = SessionManager.getInstance().customerProfile.getPerTransactionMaxLimit();

        if (!TextUtils.isEmpty(entered) && entered != null && !TextUtils.isEmpty(dailyLimit) && dailyLimit != null) {
            SessionManager.getInstance();
            return Double.parseDouble(entered) >= Double.parseDouble(minimum) && Double.parseDouble(dailyLimit) <= Double.parseDouble(maximum);
        } else {
            SessionManager.getInstance();
            return true;
        }
    }

    public final void logAnalyticsEvent(String eventKey, String valueName, String value) {
        // Does nothing until AnalyticsHelper has an instance.
        if (AnalyticsHelper.instance != null) {
            Bundle params = new Bundle();
            // The custom parameter is added only when both its name and value are non-empty; the
            // app version and OS release are sent with every event.
            if (valueName != null && !TextUtils.isEmpty(valueName)) {
                if (value != null && !TextUtils.isEmpty(value)) {
                    params.putString(valueName, value);
                }
            }
            params.putString(AnalyticsKey.APP_VERSION.value(), "20.2.0");
            DeviceUtils.getInstance();
            params.putString(AnalyticsKey.DEVICE_OS.value(), Build.VERSION.RELEASE);
            AnalyticsHelper analytics = AnalyticsHelper.instance;
            if (analytics != null) {
                analytics.firebaseAnalytics.logEvent(eventKey, params);
            } else {
                throw new UnsupportedOperationException("Analytics not instantiated");
            }
        }
    }

}
