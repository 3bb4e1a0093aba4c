package app.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Reports to Firebase Crashlytics: log messages go into the next crash report, caught exceptions
 * are recorded as non-fatal. Both are written to logcat too.
 */
public final class CrashReporter {

    private static final String TAG = "CrashReporter";

    // The lowest android.util.Log priority that is written to logcat
    public static int level = Log.DEBUG;

    public static CrashReporter instance;

    public static CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * Logs the calling method, class and name, e.g. "app.network.RequestBuilder.buildRequest".
     */
    public void log() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        log(caller.getClassName() + "." + caller.getMethodName());
    }

    public void log(String message) {
        String text = String.valueOf(message);
        if (Log.DEBUG >= level) {
            Log.d(TAG, text);
        }
        FirebaseCrashlytics.getInstance().log(text);
    }

    public static void logException(Exception e) {
        if (Log.ERROR >= level) {
            Log.e(TAG, String.valueOf(e.getMessage()), e);
        }
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
