package app.sendmoney.otp;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * No fields besides this one, so the instance keeps no state.
 */
public final class ServiceCallbacks implements OnSuccessListener {
    public static final ServiceCallbacks successListener = new ServiceCallbacks();

    public static void setRemoteText(String str, AppCompatTextView appCompatTextView) {
        // The text comes from the remote config key str at call time.
        appCompatTextView.setText(FirebaseRemoteConfig.getInstance().getString(str));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success result is ignored.
    }
}
