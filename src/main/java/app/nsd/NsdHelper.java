/*
 * Static helpers around network service discovery and a login setting. isEnabled reports whether
 * the app's fetched settings include SmartLoginOption.Enabled. unregisterService withdraws a
 * published service by key, and deviceInfoJson builds a small device description.
 * registeredListeners is shared static state keyed by caller-chosen strings, and this class only
 * removes entries from it.
 */
package app.nsd;

import android.net.nsd.NsdManager;
import android.os.Build;

import com.facebook.FacebookSdk;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.SmartLoginOption;
import com.facebook.internal.Validate;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class NsdHelper {
    /**
     * Map of keys to listeners being used for registered services.
     */
    public static HashMap<String, NsdManager.RegistrationListener> registeredListeners = new HashMap<>();

    public static boolean isEnabled() {
        // Checks that the SDK is initialized before FacebookSdk values are read.
        Validate.sdkInitialized();
        return FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookSdk.getApplicationId()).getSmartLoginOptions().contains(SmartLoginOption.Enabled);
    }

    public static void unregisterService(String key) {
        // An unknown key finds no listener, and the call then does nothing.
        NsdManager.RegistrationListener listener = registeredListeners.get(key);
        if (listener != null) {
            Validate.sdkInitialized();
            try {
                ((NsdManager) FacebookSdk.getApplicationContext().getSystemService("servicediscovery")).unregisterService(listener);
            } catch (IllegalArgumentException e) {
                // Listener is no longer registered with NsdManager
            }
            // The entry is removed even when NsdManager rejected the listener, so the same key is
            // not unregistered twice.
            registeredListeners.remove(key);
        }
    }

    public static String deviceInfoJson() {
        // Produces an object with "device" and "model". A JSONException from put is swallowed, so
        // the result may lack a field.
        JSONObject info = new JSONObject();
        try {
            info.put("device", Build.DEVICE);
            info.put("model", Build.MODEL);
        } catch (JSONException e) {
            // Ignored
        }
        return info.toString();
    }
}
