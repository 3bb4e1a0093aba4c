package app.deeplink;

/**
 * Settings of the referral link that ReferralFragment builds with Firebase Dynamic Links. The link
 * domain is the one of this build's own Firebase project (res/values/firebase.xml), and the iOS
 * app is taken to carry the same id as this one. No App Store listing is known, so the store id is
 * empty and the link names none.
 */
public final class AppConfig {

    public static final String DOMAIN_URI_PREFIX = "https://lorsano-payment.page.link";

    public static final String ANDROID_PACKAGE_NAME = "com.lorsano.payment";

    public static final String IOS_BUNDLE_ID = "com.lorsano.payment";

    /**
     * Any installed iOS version opens the link, as minimum version 0 does on Android.
     */
    public static final String IOS_MIN_VERSION = "0";

    public static final String APP_STORE_ID = "";

    private AppConfig() {
    }
}
