/*
 * Holds one ForegroundHost given at construction and, as events arrive from whatever lifecycle it
 * is added to, writes that host's started field.
 */
package app.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver {

    public final ForegroundHost owner;

    public StartStopObserver(ForegroundHost owner) {
        this.owner = owner;
    }


    // Marks the host as started between ON_START and ON_STOP; other events are ignored.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        ForegroundHost host = owner;
        // Throws if the host passed to the constructor was null; the check runs only when an event
        // arrives.
        Intrinsics.checkNotNullParameter(host, "this$0");
        if (event == Lifecycle.Event.ON_START) {
            host.started = true;
        } else if (event != Lifecycle.Event.ON_STOP) {
            return;
        } else {
            host.started = false;
        }
    }
}
