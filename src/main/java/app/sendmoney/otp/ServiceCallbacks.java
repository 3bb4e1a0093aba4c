package app.sendmoney.otp;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

/**
 * No fields besides these three, so the instances are interchangeable; any of them serves all
 * three interfaces.
 */
public final class ServiceCallbacks implements OnSuccessListener, LibraryVersionComponent.VersionExtractor, SuccessContinuation {
    public static final ServiceCallbacks successListener = new ServiceCallbacks();
    public static final ServiceCallbacks versionExtractor = new ServiceCallbacks();
    public static final ServiceCallbacks successContinuation = new ServiceCallbacks();

    public static void setRemoteText(String str, AppCompatTextView appCompatTextView) {
        // The text comes from the remote config key str at call time.
        appCompatTextView.setText(FirebaseRemoteConfig.getInstance().getString(str));
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success result is ignored; reading DEFAULT_MODE has no effect.
        int i = SendMoneyOtpFragment.DEFAULT_MODE;
    }

    @Override
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
    }

    @Override
    public final String extract(Object obj) {
        return FirebaseCommonRegistrar.c((Context) obj);
    }
}
