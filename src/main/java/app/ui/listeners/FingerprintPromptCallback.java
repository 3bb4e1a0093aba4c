/*
 * Records whether fingerprint login is enabled, based on the prompt result on
 * SetBiometricsFragment. Success stores isFingerPrintEnable as true, shows a message and lets the
 * fragment continue. An error or a cancel stores false, while a plain failed attempt leaves the
 * flag unchanged. Missing enrolment or permission sends the user to system settings.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.lorsano.onboarding.SetBiometricsFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.main.PrefsHelper;
import app.main.UiHelper;
import app.biometric.BottomSheetListener;

public final class FingerprintPromptCallback implements BottomSheetListener {
    public AlertDialog dialog;
    public final SetBiometricsFragment fragment;

    public FingerprintPromptCallback(SetBiometricsFragment setBiometricsFragment) {
        this.fragment = setBiometricsFragment;
    }

    @Override
    public void onBiometricNotSupported() {
    }

    @Override
    public void onAuthenticationHelp() {
    }

    @Override
    public void onAuthenticationFailed() {
    }

    @Override
    public void onSdkNotSupported() {
    }

    @Override
    public void onAuthenticationSucceeded() {
        // The snackbar text is read from Firebase Remote Config under lbl_fingerprint_enabled.
        UiHelper.getInstance().showSnackbar(this.fragment.context, this.fragment.getView(), FirebaseRemoteConfig.getInstance().getString("lbl_fingerprint_enabled"));
        PrefsHelper.getInstance(this.fragment.context).putBoolean("isFingerPrintEnable", true);
        // The flag is written before proceedAfterBiometrics, so the next step already sees
        // fingerprint login as enabled.
        this.fragment.proceedAfterBiometrics();
    }

    @Override
    public void onNegativeButtonClicked() {
        this.fragment.fingerprintDialog.dismiss();
    }

    @Override
    public void onAuthenticationError(CharSequence charSequence) {
        PrefsHelper.getInstance(this.fragment.context).putBoolean("isFingerPrintEnable", false);
        // Shows at most one alert at a time: a new one only when there is none or the last one is
        // no longer showing.
        if (this.dialog == null || !this.dialog.isShowing()) {
            this.dialog = UiHelper.getInstance().showAlertDialog(this.fragment.context, String.valueOf(charSequence), this.fragment.isResumed());
        }
    }

    @Override
    public void onAuthenticationCancelled() {
        PrefsHelper.getInstance(this.fragment.context).putBoolean("isFingerPrintEnable", false);
    }

    @Override
    public void onBiometricNotEnrolled() {
        // API 30 and later open biometric enrolment; older versions open general settings.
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
