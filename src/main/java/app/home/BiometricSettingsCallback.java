/*
 * Receives biometric prompt outcomes for the profile screen and writes them straight into
 * ProfileFragment's state: its settingsIntent, its biometricSwitch binding, its biometricPresenter
 * and the isFingerPrintEnable preference. Most callbacks dereference profileFragment.binding, so
 * they must only fire while the fragment's view binding exists.
 */
package app.home;

import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.biometric.BottomSheetListener;
import app.main.PrefsHelper;
import app.main.UiHelper;

/**
 * Reacts to the biometric bottom sheet for the profile screen. Only onAuthenticationSucceeded stores the
 * preference as true. The error and failure paths store it as false, and every path that touches
 * the switch unchecks it.
 */
public final class BiometricSettingsCallback implements BottomSheetListener {
    /**
     * Last alert shown by onAuthenticationError; kept so the next error can check whether it is
     * still on screen.
     */
    public AlertDialog fingerprintDialog;
    public final ProfileFragment profileFragment;

    public BiometricSettingsCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onBiometricNotEnrolled() {
        // API level 30 added the biometric enrollment settings action; older devices open the
        // general settings screen instead.
        if (Build.VERSION.SDK_INT >= 30) {
            this.profileFragment.settingsIntent = new Intent("android.settings.BIOMETRIC_ENROLL");
        } else {
            this.profileFragment.settingsIntent = new Intent("android.settings.SETTINGS");
        }
        this.profileFragment.startActivity(this.profileFragment.settingsIntent);
        this.profileFragment.binding.biometricSwitch.setChecked(false);
    }

    @Override
    public void onPermissionNotGranted() {
        this.profileFragment.settingsIntent = new Intent("android.settings.SETTINGS");
        this.profileFragment.binding.biometricSwitch.setChecked(false);
        this.profileFragment.startActivity(this.profileFragment.settingsIntent);
    }

    @Override
    public void onAuthenticationCancelled() {
        this.profileFragment.binding.biometricSwitch.setChecked(false);
    }

    @Override
    public void onAuthenticationSucceeded() {
        // Shows the Remote Config confirmation before saving the flag, and leaves the switch as it
        // is.
        UiHelper.getInstance().showSnackbar(this.profileFragment.context, this.profileFragment.getView(), FirebaseRemoteConfig.getInstance().getString("lbl_fingerprint_enabled"));
        PrefsHelper.getInstance(this.profileFragment.context).putBoolean("isFingerPrintEnable", true);
    }

    /**
     * An unsupported SDK changes neither the switch nor the preference, and
     * onBiometricNotSupported does the same.
     */
    @Override
    public void onSdkNotSupported() {
    }

    @Override
    public void onNegativeButtonClicked() {
        this.profileFragment.binding.biometricSwitch.setChecked(false);
        // Closes the prompt held by the fragment after unchecking, since the user chose not to
        // enable it.
        this.profileFragment.biometricPresenter.dismiss();
    }

    @Override
    public void onAuthenticationError(CharSequence charSequence) {
        PrefsHelper.getInstance(this.profileFragment.context).putBoolean("isFingerPrintEnable", false);
        this.profileFragment.binding.biometricSwitch.setChecked(false);
        AlertDialog alertDialog = this.fingerprintDialog;
        // A new dialog is built only when none exists or the last one is no longer showing, so a
        // burst of errors yields one dialog; isResumed is passed through to UiHelper.
        if (alertDialog == null || !alertDialog.isShowing()) {
            this.fingerprintDialog = UiHelper.getInstance().showAlertDialog(this.profileFragment.context, String.valueOf(charSequence), this.profileFragment.isResumed());
        }
    }

    @Override
    public void onAuthenticationHelp() {
        this.profileFragment.binding.biometricSwitch.setChecked(false);
    }

    @Override
    public void onAuthenticationFailed() {
        this.profileFragment.binding.biometricSwitch.setChecked(false);
        PrefsHelper.getInstance(this.profileFragment.context).putBoolean("isFingerPrintEnable", false);
    }

    @Override
    public void onBiometricNotSupported() {
    }
}
