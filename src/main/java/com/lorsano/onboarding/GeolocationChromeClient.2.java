/*
 * Answers each geolocation permission prompt from web content by refusing it for that origin,
 * without keeping the decision.
 */
package com.lorsano.onboarding;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public final class GeolocationChromeClient extends WebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        callback.invoke(origin, false, false);
    }
}
