/*
 * Static wrappers around FingerprintManager that take Object arguments and cast them, so callers
 * need not name framework types. The converters map between CryptoObject and AuthenticationCrypto,
 * trying cipher, then signature, then mac. getFingerprintManager returns null when no manager
 * applies. The other wrappers call methods on their argument after the cast, so they need a
 * non-null manager. FingerprintAuthCallback calls getCryptoObject and then toResultWrapper on
 * success.
 */
package app.fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FingerprintHelper {
    /**
     * The callback must be a FingerprintManager.AuthenticationCallback, such as
     * FingerprintAuthCallback, and crypto may be null.
     */
    public static void authenticate(@NonNull Object fingerprintManager, @Nullable Object crypto,
                                    CancellationSignal cancel, int flags, @NonNull Object callback, Handler handler) {
        ((FingerprintManager) fingerprintManager).authenticate((FingerprintManager.CryptoObject) crypto, cancel, flags,
                (FingerprintManager.AuthenticationCallback) callback, handler);
    }

    public static FingerprintManager.CryptoObject getCryptoObject(Object result) {
        return ((FingerprintManager.AuthenticationResult) result).getCryptoObject();
    }

    public static AuthenticationCrypto toResultWrapper(@Nullable Object crypto) {
        FingerprintManager.CryptoObject cryptoObject = (FingerprintManager.CryptoObject) crypto;
        // The first non-null of cipher, signature and mac is wrapped; a crypto object with all
        // three null gives null.
        return ((cryptoObject == null) ? null :
                cryptoObject.getCipher() != null ? new AuthenticationCrypto(cryptoObject.getCipher()) :
                        cryptoObject.getSignature() != null ? new AuthenticationCrypto(cryptoObject.getSignature()) :
                                cryptoObject.getMac() != null ? new AuthenticationCrypto(cryptoObject.getMac()) :
                                        null);
    }

    public static FingerprintManager.CryptoObject toCryptoObject(@Nullable AuthenticationCrypto resultWrapper) {
        // The inverse of toResultWrapper, with the same cipher, signature, mac order.
        return ((resultWrapper == null) ? null :
                resultWrapper.cipher != null ? new FingerprintManager.CryptoObject(resultWrapper.cipher) :
                        resultWrapper.signature != null ? new FingerprintManager.CryptoObject(resultWrapper.signature) :
                                resultWrapper.mac != null ? new FingerprintManager.CryptoObject(resultWrapper.mac) :
                                        null);
    }

    @Nullable
    public static FingerprintManager getFingerprintManager(@NonNull Context context) {
        // On API 23 the manager is fetched without a feature check; above 23 the device must
        // report FEATURE_FINGERPRINT. API 28 without the feature returns null, and below 23 always
        // returns null.
        if (Build.VERSION.SDK_INT == 23 || (Build.VERSION.SDK_INT > 23 && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT))) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    public static boolean hasEnrolledFingerprints(Object fingerprintManager) {
        // True when at least one fingerprint is enrolled on the device.
        return ((FingerprintManager) fingerprintManager).hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected(Object fingerprintManager) {
        // True when fingerprint hardware is present.
        return ((FingerprintManager) fingerprintManager).isHardwareDetected();
    }
}
