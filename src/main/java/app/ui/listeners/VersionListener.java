/*
 * Success listener for Play services tasks that ignores the result; both shared instances hold no
 * state and behave identically.
 */
package app.ui.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

public final class VersionListener implements OnSuccessListener {
    public static final VersionListener ALTERNATE_INSTANCE = new VersionListener();
    public static final VersionListener INSTANCE = new VersionListener();

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Nothing to do on success
    }
}
