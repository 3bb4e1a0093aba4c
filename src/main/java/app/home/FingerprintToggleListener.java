/*
 * Reacts to the fingerprint switch on the profile screen. Turning it on builds a fingerprint
 * prompt whose title, subtitle, description and cancel text all come from Firebase Remote Config,
 * stores the prompt on the owning fragment and shows it with a BiometricSettingsCallback bound to
 * that fragment. Turning it off writes false to the isFingerPrintEnable preference at once.
 */
package app.home;

import android.widget.CompoundButton;

import app.biometric.FingerprintDialog;
import app.main.PrefsHelper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class FingerprintToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileFragment owner;

    public FingerprintToggleListener(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ProfileFragment fragment = this.owner;
        // The on branch writes no preference itself; only the off branch changes
        // isFingerPrintEnable directly.
        if (isChecked) {
            FingerprintDialog.FingerprintDialogBuilder builder = new FingerprintDialog.FingerprintDialogBuilder(fragment.context);
            builder.title = FirebaseRemoteConfig.getInstance().getString("app_name");
            builder.subtitle = FirebaseRemoteConfig.getInstance().getString("ttl_fingerprint");
            builder.description = FirebaseRemoteConfig.getInstance().getString("lbl_fingerprint_description");
            builder.cancelText = FirebaseRemoteConfig.getInstance().getString("btn_cancel");
            fragment.biometricPresenter = new FingerprintDialog(builder);
            fragment.biometricPresenter.show(new BiometricSettingsCallback(fragment));
        } else {
            PrefsHelper.getInstance(fragment.context).putBoolean("isFingerPrintEnable", false);
        }
    }
}
