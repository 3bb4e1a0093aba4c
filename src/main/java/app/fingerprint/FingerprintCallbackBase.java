package app.fingerprint;

/**
 * Base of the fingerprint scan callbacks. FingerprintAuthCallback receives the framework's
 * events for the one it wraps.
 */
public abstract class FingerprintCallbackBase {
}
