package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.an.biometric.R;
import com.an.biometric.BiometricAuthenticator;
import com.an.biometric.BiometricAuthenticator.AuthenticationHandler;

/**
 * Adapts framework fingerprint events to the target. Every handler casts target to the
 * authenticator's AuthenticationHandler, so any
 * other FingerprintCallbackBase fails with ClassCastException on the first event.
 */
public final class FingerprintAuthCallback extends FingerprintManager.AuthenticationCallback {
    public final FingerprintCallbackBase target;

    public FingerprintAuthCallback(@NonNull FingerprintCallbackBase target) {
        this.target = target;
    }

    @Override
    public final void onAuthenticationError(int code, CharSequence errString) {
        // The target is always the biometric manager's inner authentication handler.
        AuthenticationHandler callback = (AuthenticationHandler) target;
        BiometricAuthenticator.setStatus(callback.authenticator, String.valueOf(errString));
        callback.listener.onAuthenticationError(errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        AuthenticationHandler callback = (AuthenticationHandler) target;
        BiometricAuthenticator manager = callback.authenticator;
        BiometricAuthenticator.setStatus(manager, manager.context.getString(R.string.biometric_failed));
        callback.listener.onAuthenticationFailed();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        AuthenticationHandler callback = (AuthenticationHandler) target;
        BiometricAuthenticator.setStatus(callback.authenticator, String.valueOf(helpString));
        callback.listener.onAuthenticationHelp();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManager.CryptoObject cryptoObject = FingerprintHelper.getCryptoObject(result);
        // The unwrapped crypto object is not passed on.
        FingerprintHelper.toResultWrapper(cryptoObject);
        AuthenticationHandler callback = (AuthenticationHandler) target;
        AppCompatDialog dialog = callback.authenticator.confirmSheet;
        // The dialog field may be null. It is dismissed only when present, but the listener is told
        // either way.
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.listener.onAuthenticationSucceeded();
    }
}
