package app.nsd;

import android.net.nsd.NsdManager;
import android.os.Build;

import com.facebook.f_2;

import java.util.HashMap;
import java.util.HashSet;

import m4.m_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.redirect.d0_2;
import app.redirect.z_2;

public final class NsdHelper {
    /**
     * Map of keys to listeners being used for registered services.
     */
    public static HashMap<String, NsdManager.RegistrationListener> registeredListeners = new HashMap<>();

    public static boolean isEnabled() {
        HashSet<m_2> set = f_2.a;
        d0_2.d();
        return q4.m_2.b(f_2.c_3).c.contains(z_2.Enabled);
    }

    public static void unregisterService2(String key) {
        // An unknown key does nothing, so a second call for the same key is a no-op.
        NsdManager.RegistrationListener listener = registeredListeners.get(key);
        if (listener != null) {
            HashSet<m_2> set = f_2.a;
            d0_2.d();
            ((NsdManager) f_2.j.getSystemService("servicediscovery")).unregisterService(listener);
            // Removed only after unregisterService, so the map holds just the listeners handed to
            // NsdManager.
            registeredListeners.remove(key);
        }
    }

    /**
     * Builds a JSON object with the device and model names. Keys are literals and values are
     * strings, so put is not expected to throw; if it does, whatever was already added is
     * returned.
     */
    public static String deviceInfoJson() {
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
