package app.fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.an.biometric.R;
import com.an.biometric.b_2;

/**
 * Adapts framework fingerprint events to the target. Every handler casts target to b_2.a, so any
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
        b_2.a callback = (b_2.a) target;
        b_2.a(callback.this$0, String.valueOf(errString));
        callback.val$a.d(errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        b_2.a callback = (b_2.a) target;
        b_2 manager = callback.this$0;
        b_2.a(manager, manager.a.getString(R.string.biometric_failed));
        callback.val$a.f();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        b_2.a callback = (b_2.a) target;
        b_2.a(callback.this$0, String.valueOf(helpString));
        callback.val$a.j();
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintManager.CryptoObject cryptoObject = FingerprintHelper.getCryptoObject(result);
        // The unwrapped crypto object is not passed on.
        FingerprintHelper.toResultWrapper(cryptoObject);
        b_2.a callback = (b_2.a) target;
        AppCompatDialog dialog = callback.this$0.i;
        // The dialog field may be null. It is dismissed only when present, but c() is called
        // either way.
        if (dialog != null) {
            dialog.dismiss();
        }
        callback.val$a.c();
    }
}
