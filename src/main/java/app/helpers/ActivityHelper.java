package app.helpers;

import android.app.Activity;
import android.view.Window;

/**
 * Window set-up that an activity makes before it sets its content.
 */
public final class ActivityHelper {

    private ActivityHelper() {
    }

    // A window feature can only be requested before the content view is set.
    public static void setup(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
