package app.biometric;

/**
 * Result callback of a fingerprint prompt: why it could not start, then the scan's events and
 * the sheet's buttons.
 */
public interface BottomSheetListener {
    void onSdkNotSupported();

    void onBiometricNotSupported();

    void onBiometricNotEnrolled();

    void onPermissionNotGranted();

    void onAuthenticationSucceeded();

    void onAuthenticationFailed();

    void onAuthenticationHelp();

    void onAuthenticationError(CharSequence errString);

    void onAuthenticationCancelled();

    void onNegativeButtonClicked();
}
