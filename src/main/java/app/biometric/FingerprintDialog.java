package app.biometric;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

import com.an.biometric.BiometricAuthenticator;

import app.fingerprint.FingerprintHelper;

/**
 * The fingerprint prompt of the login, setup and profile screens. show() tells the listener why
 * the device cannot scan an enrolled fingerprint, or else starts the scan with the
 * authenticator's bottom sheet, which reports the result to the listener.
 */
public class FingerprintDialog extends BiometricAuthenticator {

    public FingerprintDialog(FingerprintDialogBuilder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.description = builder.description;
        this.cancelText = builder.cancelText;
    }

    public void show(final BottomSheetListener listener) {
        // The fingerprint API exists from API 23.
        if (Build.VERSION.SDK_INT < 23) {
            listener.onSdkNotSupported();
            return;
        }
        if (context.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            listener.onPermissionNotGranted();
            return;
        }
        FingerprintManager fingerprintManager = FingerprintHelper.getFingerprintManager(context);
        if (fingerprintManager == null || !FingerprintHelper.isHardwareDetected(fingerprintManager)) {
            listener.onBiometricNotSupported();
            return;
        }
        if (!FingerprintHelper.hasEnrolledFingerprints(fingerprintManager)) {
            listener.onBiometricNotEnrolled();
            return;
        }
        authenticate(listener);
        // Backing out of the sheet (back key, touch outside, swipe down) cancels the prompt; its
        // cancel button reports onNegativeButtonClicked instead.
        if (confirmSheet != null) {
            confirmSheet.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onAuthenticationCancelled();
                }
            });
        }
    }

    public void dismiss() {
        if (confirmSheet != null) {
            confirmSheet.dismiss();
        }
    }

    /**
     * The prompt's texts; the dialog copies them when it is built.
     */
    public static final class FingerprintDialogBuilder {
        public final Context context;
        public String title;
        public String subtitle;
        public String description;
        public String cancelText;

        public FingerprintDialogBuilder(Context context) {
            this.context = context;
        }

        public FingerprintDialog build() {
            return new FingerprintDialog(this);
        }
    }
}
