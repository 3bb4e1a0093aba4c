/*
 * Stand-in for Firebase Performance's URL instrumentation (com.google.firebase:firebase-perf), which
 * can't be used here because it depends on firebase-config, which no registry here serves. There is
 * no performance service to report to, so instrument hands back the connection it is given.
 */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
