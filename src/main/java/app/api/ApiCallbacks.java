package app.api;

import android.app.Application;
import android.content.Context;

import com.lorsano.networklayer.R;

/**
 * Base of the network layer's Application (ApiApplication extends it) and holder of the network
 * layer's static settings and session values.
 */
public class ApiCallbacks extends Application {

    public static Context appContext;

    // Read from the string resource base_url at start; the system property base_url overrides it,
    // and the launch details may replace it later.
    public static String baseUrl;

    public static String environment;

    // Sent as the Authorization header of every call made after the session starts.
    public static String authToken = "";

    public static String sessionId = "";

    public static String sessionKey;

    public static boolean sslPinningEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        baseUrl = System.getProperty("base_url", getString(R.string.base_url));
    }
}
