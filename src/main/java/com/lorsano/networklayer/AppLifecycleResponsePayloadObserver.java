/*
 * Singleton lifecycle observer that holds network results back while the app is paused and
 * delivers them on resume. onResume walks pendingRequests in order, posts each task's outcome to
 * its listener 10 ms later on the current thread's looper, and then empties the list. onStop,
 * despite its name, runs on ON_PAUSE and only clears resumed. Both handlers are synchronized on
 * the instance, so a resume cannot interleave with a pause.
 */
package com.lorsano.networklayer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.network.DeliveryTask;
import app.network.ResponseStatus;

import java.util.ArrayList;

public class AppLifecycleResponsePayloadObserver implements LifecycleObserver {

    public static AppLifecycleResponsePayloadObserver instance;
    public boolean resumed;
    public ArrayList<DeliveryTask> pendingRequests = new ArrayList<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public synchronized void onResume() {
        resumed = true;

        if (!pendingRequests.isEmpty()) {
            for (int i = 0; i < pendingRequests.size(); i++) {
                DeliveryTask pendingRequest = pendingRequests.get(i);
                if (!pendingRequest.success) {
                    // A failed task reports its error's message, or null when no error was stored.
                    // Successful data that is a ResponseStatus goes to onStatusError instead of
                    // onSuccess.
                    new Handler((Looper.myLooper())).postDelayed(() -> {
                        pendingRequest.listener.onFailure(pendingRequest.error == null ? null
                                : pendingRequest.error.getMessage(), pendingRequest.tag);
                    }, 10);
                } else {
                    new Handler((Looper.myLooper())).postDelayed(() -> {
                        if (pendingRequest.data instanceof ResponseStatus) {
                            pendingRequest.listener.onStatusError(pendingRequest.data, pendingRequest.tag);
                        } else {
                            pendingRequest.listener.onSuccess(pendingRequest.data, pendingRequest.tag);
                        }
                    }, 10);
                }
            }
        }

        // The list can be cleared right after posting because each posted lambda already holds its
        // own task.
        pendingRequests.clear();
    }

    private AppLifecycleResponsePayloadObserver() {
    }

    public static synchronized AppLifecycleResponsePayloadObserver getInstance() {
        if (instance == null) {
            instance = new AppLifecycleResponsePayloadObserver();
        }
        return instance;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public synchronized void onStop() {
        resumed = false;

    }
}
