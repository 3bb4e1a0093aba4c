/*
 * Creates an AES key in the Android keystore that needs user authentication, initialises an
 * AES/CBC/PKCS7 cipher for encryption with it, and hands that cipher to a fingerprint scan on API
 * 23 and above while showing a ConfirmBottomSheet. The context and the four text fields are read
 * only inside authenticate(), so they must be set before it is called. Scan events go through
 * AuthenticationHandler to the sheet and the listener, and setStatus() writes into the sheet that
 * the latest call created.
 */
package com.an.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import app.fingerprint.AuthenticationCrypto;
import app.fingerprint.FingerprintAuthCallback;
import app.fingerprint.FingerprintCallbackBase;
import app.fingerprint.FingerprintHelper;

import cancellation.AuthStateHolder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import app.biometric.BottomSheetListener;

public class BiometricAuthenticator {
    public String title;
    public String subtitle;
    public String description;
    public String cancelText;

    public Context context;
    public KeyStore keyStore;
    public Cipher cipher;
    /**
     * Alias of the keystore key: a random UUID chosen once when the class loads, so every instance
     * and every call in the same process uses the same alias, and each authenticate() generates a
     * key under it again.
     */
    public static final String keyName = UUID.randomUUID().toString();
    public AuthStateHolder authState = new AuthStateHolder();
    public ConfirmBottomSheet confirmSheet;

    /**
     * Does nothing before authenticate() has shown a sheet, because confirmSheet is still null
     * then.
     */
    public static void setStatus(BiometricAuthenticator authenticator, String status) {
        ConfirmBottomSheet sheet = authenticator.confirmSheet;
        if (sheet != null) {
            sheet.statusText.setText(status);
        }
    }

    public final void authenticate(BottomSheetListener listener) {
        // Cleared only when the key was permanently invalidated; authenticate() then ends without
        // a scan, without a sheet and without calling the listener.
        boolean useFingerPrintScanner = true;

        // Failures in key generation are logged, and no prompt or sheet is shown.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore");
            // The key allows only CBC with PKCS7 padding, matching the cipher built below, and
            // because it requires user authentication the cipher can be used only after the
            // fingerprint scan that receives it succeeds.
            keyGenerator.init(new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (KeyStoreException | NoSuchAlgorithmException
                | NoSuchProviderException | InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            exc.printStackTrace();
            return;
        }

        try {
            // Builds the transformation "AES/CBC/PKCS7Padding"; a mode or padding that differs
            // from the key's spec would make cipher.init fail with InvalidKeyException.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException exc) {
            // Unlike key-generation failures, which are only printed, cipher failures leave
            // authenticate() as a RuntimeException.
            throw new RuntimeException("Failed to get Cipher", exc);
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } catch (KeyPermanentlyInvalidatedException exc) {
            // The key can no longer be used, so no fingerprint prompt is shown.
            useFingerPrintScanner = false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException exc) {
            throw new RuntimeException("Failed to init Cipher", exc);
        }

        if (useFingerPrintScanner) {
            AuthenticationCrypto cryptoObject =
                    new AuthenticationCrypto(cipher);
            AuthStateHolder state = authState;
            FingerprintCallbackBase callback = new AuthenticationHandler(this, listener);
            // Below API 23 no scan starts, but the sheet is still shown; the same holds when no
            // FingerprintManager is returned.
            if (Build.VERSION.SDK_INT >= 23) {
                FingerprintManager fingerprintManager = FingerprintHelper.getFingerprintManager(context);
                if (fingerprintManager != null) {
                    CancellationSignal signal = null;
                    // With a null holder the scan gets a null signal and cannot be cancelled
                    // through authState.
                    if (state != null) {
                        // Lazily create the platform signal, cancelling it if cancel was already requested.
                        synchronized (state) {
                            if (state.cancellationSignal == null) {
                                CancellationSignal created = AuthStateHolder.SignalOps.createSignal();
                                state.cancellationSignal = created;
                                if (state.canceled) {
                                    AuthStateHolder.SignalOps.cancelSignal(created);
                                }
                            }
                            signal = state.cancellationSignal;
                        }
                    }
                    // The crypto object carries the initialised cipher into the scan, and results
                    // come back through FingerprintAuthCallback wrapping the handler.
                    FingerprintHelper.authenticate(fingerprintManager,
                            FingerprintHelper.toCryptoObject(cryptoObject),
                            signal,
                            0,
                            new FingerprintAuthCallback(callback),
                            null);
                }
            }
            // Each call builds a new sheet and replaces confirmSheet, so setStatus() reaches only
            // the newest one.
            confirmSheet = new ConfirmBottomSheet(context, listener);
            confirmSheet.titleText.setText(title);
            confirmSheet.subtitleText.setText(subtitle);
            confirmSheet.descriptionText.setText(description);
            confirmSheet.cancelButton.setText(cancelText);
            confirmSheet.show();
        }
    }

    /**
     * The scan's callback: FingerprintAuthCallback reports each event to the authenticator's
     * sheet and to the listener of the authenticate() call.
     */
    public static final class AuthenticationHandler extends FingerprintCallbackBase {
        public final BiometricAuthenticator authenticator;
        public final BottomSheetListener listener;

        public AuthenticationHandler(BiometricAuthenticator authenticator, BottomSheetListener listener) {
            this.authenticator = authenticator;
            this.listener = listener;
        }
    }
}
