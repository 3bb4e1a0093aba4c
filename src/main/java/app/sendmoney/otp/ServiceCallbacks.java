package app.sendmoney.otp;

import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * No fields besides this one, so the instance keeps no state.
 */
public final class ServiceCallbacks implements OnSuccessListener {
    public static final ServiceCallbacks successListener = new ServiceCallbacks();

    public static void setRemoteText(String str, TextView textView) {
        // The text comes from the remote config key str at call time.
        textView.setText(FirebaseRemoteConfig.getInstance().getString(str));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success result is ignored; reading DEFAULT_MODE has no effect.
        int i = SendMoneyOtpFragment.DEFAULT_MODE;
    }
}
