package app.messaging;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.model.InAppMessage;

/**
 * Holds three arguments for a deferred call. Whichever interface method runs decides how they are
 * cast, so construct it with the types that method expects.
 */
public final class DeferredCallback implements SynchronizationGuard.CriticalSection, OnSuccessListener {

    public final Object first, second, third;

    public DeferredCallback(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object execute() {
        // Requires first, second and third to be a DefaultScheduler, a TransportContext and an
        // EventInternal.
        return DefaultScheduler.b((DefaultScheduler) first, (TransportContext) second, (EventInternal) third);
    }

    @Override
    public void onSuccess(Object id) {
        // The id passed in must be a String.
        MetricsLoggerClient.b((MetricsLoggerClient) first, (InAppMessage) second, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) third, (String) id);
    }
}
