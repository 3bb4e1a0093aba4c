/*
 * Wraps one private SharedPreferences file behind a lazily created singleton that has boolean and
 * string getters and setters. Writes use apply, so the new value is visible in memory at once and
 * reaches disk in the background.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static PrefsHelper instance;
    public SharedPreferences preferences;

    public PrefsHelper(final Context context) {
        preferences = context.getSharedPreferences("POPPreference",
                Context.MODE_PRIVATE);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static PrefsHelper getInstance(final Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
        }

        return instance;
    }

    public void putBoolean(final String key, final boolean value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(final String key) {
        // A missing key reads as false here and as "" in getString, so an absent value cannot be
        // told apart from a stored default.
        return preferences.getBoolean(key, false);
    }

    public void putString(final String key, final String value) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(final String key) {
        return preferences.getString(key, "");
    }

    public void remove(final String key) {
        final SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
