package app.ui.listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

/**
 * Neither instance keeps state, so the two behave the same and differ only in identity.
 */
public final class VersionListener implements OnSuccessListener, LibraryVersionComponent.VersionExtractor {
    public static final VersionListener ALTERNATE_INSTANCE = new VersionListener();
    public static final VersionListener INSTANCE = new VersionListener();

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Nothing to do on success
    }
}
