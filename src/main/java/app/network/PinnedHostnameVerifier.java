/*
 * Host name check that accepts a single fixed host, and only when the platform's default verifier
 * also accepts that host for the session.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {

    public static final PinnedHostnameVerifier INSTANCE = new PinnedHostnameVerifier();

    @Override
    public boolean verify(String s, SSLSession sslSession) {
        // A null host name throws NullPointerException here.
        boolean valid = s.equals("api.service.example")
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        return valid;
    }
}
