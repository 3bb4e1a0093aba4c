/*
 * Abstract base that holds the Android Context which subclasses use to reach the app's files.
 */
package app.certs;

import android.content.Context;

import app.logs.AppLogger;

import java.util.HashMap;

public abstract class CertManagerBase {
    public Context context;

    static {
        AppLogger.getLogger("wl.certManager");
    }

    public CertManagerBase () {
        new HashMap<>();
    }
}
