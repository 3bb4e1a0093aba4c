/*
 * Answers a WebView's geolocation prompts by granting access only when the requesting origin
 * equals the origin of the page URL given at construction, both reduced to lowercase scheme, host
 * and port. The no-argument constructor sets no origin, so it refuses every prompt, and no answer
 * is retained.
 */
package com.lorsano.onboarding;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import java.util.Locale;

public final class GeolocationChromeClient extends WebChromeClient {
    private final String allowedOrigin;

    public GeolocationChromeClient() {
        this(null);
    }

    public GeolocationChromeClient(String pageUrl) {
        this.allowedOrigin = originOf(pageUrl);
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        boolean allow = allowedOrigin != null && allowedOrigin.equals(originOf(origin));
        callback.invoke(origin, allow, false);
    }

    private static String originOf(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme().toLowerCase(Locale.ROOT) + "://" + uri.getHost().toLowerCase(Locale.ROOT) + ":" + uri.getPort();
    }
}
