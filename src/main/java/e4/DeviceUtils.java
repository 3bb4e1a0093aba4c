package e4;

import android.content.Context;
import android.provider.Settings;

import app.api.ApiCallbacks;
import h3.CryptoHelper;

/**
 * Device identity: the Android ID that the request envelope carries and that its payload key is
 * built from, and the key that opens the gateway keys of the launch details.
 */
public final class DeviceUtils {

    public static DeviceUtils instance;

    public final Context context;

    public DeviceUtils(Context context) {
        this.context = context;
    }

    public static synchronized DeviceUtils getInstance() {
        if (instance == null) {
            instance = new DeviceUtils(ApiCallbacks.appContext);
        }
        return instance;
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Lower-case hex SHA-256 of the device id; AppUtils.decrypt uses its first 24 characters
    public String getDecryptionKey() {
        return CryptoHelper.getInstance().checksum(String.valueOf(getDeviceId()));
    }
}
