package analytics;

import android.app.Activity;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the Firebase Analytics instance the screens log their events to. It exists once the launch
 * details have arrived: until then instance is null and CoreFragment logs nothing.
 */
public final class AnalyticsHelper {

    public static AnalyticsHelper instance;
    public FirebaseAnalytics firebaseAnalytics;

    private AnalyticsHelper(Activity activity) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity.getApplicationContext());
    }

    public static AnalyticsHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new AnalyticsHelper(activity);
        }
        return instance;
    }

    /**
     * Tags every later event with the display label of the server's app settings, the label that
     * requests carry as well.
     */
    public void initialize(Activity activity, String displayLabel) {
        firebaseAnalytics.setUserProperty("display_label", displayLabel);
    }
}
