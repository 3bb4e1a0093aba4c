package app.sendmoney.otp;

import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Puts the Remote Config text of a key into a view: the labels, buttons and messages of every
 * screen and binding.
 */
public final class RemoteTextHelper {

    private RemoteTextHelper() {
    }

    public static void setRemoteText(String key, TextView view) {
        view.setText(FirebaseRemoteConfig.getInstance().getString(key));
    }
}
