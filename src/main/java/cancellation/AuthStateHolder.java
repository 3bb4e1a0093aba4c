package cancellation;

import android.os.CancellationSignal;

/**
 * Cancellation state of a fingerprint scan: the platform signal, created on first use, and
 * whether a cancel was requested before it existed. Callers lock on the holder.
 */
public final class AuthStateHolder {
    public boolean canceled;
    public CancellationSignal cancellationSignal;

    /**
     * Creates and cancels the platform signals.
     */
    public static final class SignalOps {
        public static CancellationSignal createSignal() {
            return new CancellationSignal();
        }

        public static void cancelSignal(CancellationSignal signal) {
            signal.cancel();
        }
    }
}
