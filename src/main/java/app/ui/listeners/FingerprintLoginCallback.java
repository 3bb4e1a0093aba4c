/*
 * Handles the outcome of the fingerprint prompt on LoginFragment. A successful scan builds a
 * DeviceRegistration from the device id and three values stored in PrefsHelper, then sends it
 * through the fragment's deepLinkPresenter to the fingerprint login endpoint. An error raises at
 * most one alert dialog at a time. Missing enrolment or permission opens system settings, and the
 * remaining callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lorsano.onboarding.LoginFragment;
import com.google.gson.Gson;

import e4.DeviceUtils;
import app.network.RequestBuilder;
import app.main.AppUtils;
import app.main.PrefsHelper;
import app.main.UiHelper;
import app.biometric.BottomSheetListener;
import app.request.RequestPresenter;
import app.model2.DeviceRegistration;
import app.model4.CustomerProfile;

import java.util.Objects;

public final class FingerprintLoginCallback implements BottomSheetListener {
    /**
     * Holds the last alert shown by onAuthenticationError, so a second dialog is not stacked over
     * one still on screen.
     */
    public AlertDialog dialog;
    public final LoginFragment fragment;

    public FingerprintLoginCallback(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onBiometricNotSupported() {
    }

    @Override
    public void onAuthenticationHelp() {
    }

    @Override
    public void onAuthenticationCancelled() {
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onSdkNotSupported() {
    }

    @Override
    public void onAuthenticationSucceeded() {
        LoginFragment loginFragment = this.fragment;
        RequestPresenter presenter = loginFragment.deepLinkPresenter;
        DeviceRegistration deviceRegistration = new DeviceRegistration();
        // The device id is set only when it is non-null; otherwise the field keeps
        // DeviceRegistration's default.
        if (DeviceUtils.getInstance().getDeviceId() != null) {
            deviceRegistration.setDeviceId(DeviceUtils.getInstance().getDeviceId());
        }
        // Each stored value is decrypted with AppUtils only when it is non-empty. An empty or null
        // value goes into the request unchanged.
        String mobileNo = PrefsHelper.getInstance(loginFragment.context).getString("KeyMobileNo");
        deviceRegistration.setMobileNo(!TextUtils.isEmpty(mobileNo) ? AppUtils.getInstance().decrypt(mobileNo, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER") : mobileNo);
        String deviceToken = PrefsHelper.getInstance(loginFragment.context).getString("deviceToken");
        if (!TextUtils.isEmpty(deviceToken)) {
            deviceRegistration.setDeviceToken(AppUtils.getInstance().decrypt(deviceToken, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER"));
        } else {
            deviceRegistration.setDeviceToken(deviceToken);
        }
        String fpDeviceToken = PrefsHelper.getInstance(loginFragment.context).getString("fpDeviceToken");
        deviceRegistration.setFpDeviceToken(!TextUtils.isEmpty(fpDeviceToken) ? AppUtils.getInstance().decrypt(fpDeviceToken, "ENCRYPTION_KEY_PLACEHOLDER", "ENCRYPTION_SALT_PLACEHOLDER") : fpDeviceToken);
        // Throws NullPointerException before the request is built if the fragment has no
        // presenter.
        Objects.requireNonNull(presenter);
        // The endpoint path is passed to both buildRequest and sendRequest, and the reply is
        // expected as a CustomerProfile.
        presenter.sendRequest(RequestBuilder.getInstance().buildRequest(new Gson().toJson(deviceRegistration), "CustomerAPI/Login/LoginByFP"), 11, "CustomerAPI/Login/LoginByFP",
                CustomerProfile.class, null);
    }

    @Override
    public void onNegativeButtonClicked() {
        this.fragment.fingerprintDialog.dismiss();
    }

    @Override
    public void onAuthenticationError(CharSequence charSequence) {
        // A new dialog appears only when there is none yet or the previous one is no longer
        // showing. isResumed is passed on to the helper.
        if (this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = UiHelper.getInstance().showAlertDialog(this.fragment.context, String.valueOf(charSequence), this.fragment.isResumed());
        }
    }

    @Override
    public void onBiometricNotEnrolled() {
        // API 30 and later open biometric enrolment directly; older versions fall back to the
        // general settings screen. The intent is stored on the fragment before it is started.
        if (Build.VERSION.SDK_INT >= 30) {
            this.fragment.intent = new Intent("android.settings.BIOMETRIC_ENROLL");
        } else {
            this.fragment.intent = new Intent("android.settings.SETTINGS");
        }
        this.fragment.startActivity(this.fragment.intent);
    }

    @Override
    public void onPermissionNotGranted() {
        this.fragment.intent = new Intent("android.settings.SETTINGS");
        this.fragment.startActivity(this.fragment.intent);
    }
}
