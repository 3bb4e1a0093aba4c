/*
 * Stand-in for the Firebase Performance trace (com.google.firebase:firebase-perf), which can't be
 * used here because it depends on firebase-config, which no registry here serves. start() and
 * stop() measure the time between them and log the trace's name and duration; nothing is uploaded.
 */
package com.google.firebase.perf.metrics;

import android.util.Log;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    /** Does nothing unless the trace is running, so a second stop logs no second duration. */
    public void stop() {
        if (startNanos < 0) {
            return;
        }
        long millis = (System.nanoTime() - startNanos) / 1_000_000;
        startNanos = -1;
        Log.d(TAG, "trace " + name + ": " + millis + " ms");
    }
}
