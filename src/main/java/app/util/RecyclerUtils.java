package app.util;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.CrashReporter;

/**
 * Small shared steps of the screens: the bundle that opens the next screen, the report of a
 * caught exception and the set-up of a list.
 */
public final class RecyclerUtils {

    private RecyclerUtils() {
    }

    /**
     * A bundle holding one string, mostly "cameFrom" with the name of the screen or the action.
     */
    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void logException(Exception e) {
        CrashReporter.logException(e);
    }

    /**
     * Lists mostly sit in a scrolling screen, which then scrolls them along with the rest of its
     * content rather than the list scrolling by itself.
     */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
    }
}
