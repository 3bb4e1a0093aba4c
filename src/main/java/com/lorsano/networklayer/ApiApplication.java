/*
 * Holds the process-wide Volley request queue and rebuilds it whenever the trust mode it needs
 * changes. getHttpClient picks the mode. It then either passes the platform trust managers from
 * getPlatformTrustManagers to initSslContext, or builds a queue with getHttpClientCertification
 * that trusts only the bundled certificate. Both paths store their queue in the static httpClient,
 * and httpClientPinned records which mode that queue was built for. The platform-trust path also
 * replaces the default socket factory for every HttpsURLConnection in the process, so it reaches
 * connections made outside Volley as well.
 */
package com.lorsano.networklayer;

import app.api.ApiCallbacks;
import app.network.PinnedHostnameVerifier;
import app.network.SessionHolder;


import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class ApiApplication extends ApiCallbacks {

    public static ApiApplication instance;

    public static RequestQueue httpClient;

    // Whether httpClient trusts only the bundled certificate
    private static boolean httpClientPinned;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Builds a request queue on the first call and whenever the trust it needs changes, and hands
     * back the same queue otherwise. Platform trust is used when the session token equals the
     * launch-details path or pinning is off. Otherwise the queue trusts only the bundled
     * certificate.
     */
    public static RequestQueue getHttpClient() {
        // Example: with pinning on and sessionToken equal to the launch-details path, pinned is
        // false and the platform-trust queue is used. Once the token holds any other value,
        // including null, pinned becomes true and the next call builds the pinned queue.
        boolean pinned = sslPinningEnabled && !"CustomerAPI/AppStarts/LaunchDetails".equals(SessionHolder.getInstance().sessionToken);
        if (httpClient != null && pinned == httpClientPinned)
            return httpClient;
        httpClientPinned = pinned;
        if (!pinned)
            initSslContext(getPlatformTrustManagers());
        else
            httpClient = getHttpClientCertification();

        return httpClient;
    }

    /**
     * Passing a null KeyStore makes the default algorithm load the platform's own trust store. On
     * failure this returns null, and SSLContext.init then falls back to the installed providers'
     * default trust.
     */
    private static TrustManager[] getPlatformTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The TLSv1.2 context is installed twice: as the default for all HttpsURLConnections and on
     * each connection the new queue opens. Exceptions from the context are printed and swallowed,
     * which leaves httpClient as it was.
     */
    public static void initSslContext(final TrustManager[] trustAllCerts) {

        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, trustAllCerts, new SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

            httpClient = Volley.newRequestQueue(appContext,
                    new HurlStack() {
                        @Override
                        public HttpURLConnection createConnection(URL url) throws IOException {
                            // Each connection is wrapped for Firebase Performance Monitoring. The
                            // cast needs an https URL, so a plain http URL fails here with
                            // ClassCastException.
                            HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            urlConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
                            urlConnection.setSSLSocketFactory(sc.getSocketFactory());
                            urlConnection.setHostnameVerifier(PinnedHostnameVerifier.INSTANCE);
                            return urlConnection;
                        }
                    });
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    // Builds a queue that only trusts the server certificate bundled in the raw resources
    private static RequestQueue getHttpClientCertification() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            try {
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                InputStream certificateStream = new BufferedInputStream(appContext.getResources().openRawResource(R.raw.api_lorsano_com));
                Certificate certificate = certificateFactory.generateCertificate(certificateStream);
                certificateStream.close();
                // The alias "ca" is the store's only entry, so the trust managers built from it
                // accept only chains that lead to this certificate.
                keyStore.setCertificateEntry("ca", certificate);
            } catch (Exception ex) {
                // Pinning stays on when the bundled certificate can't be loaded: the key store
                // stays empty, so each request fails its handshake.
            }
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, factory.getTrustManagers(), null);
            SSLSocketFactory sslFactory = sslContext.getSocketFactory();
            return Volley.newRequestQueue(appContext, new HurlStack(null, sslFactory));
        } catch (Exception ex) {
            // A failure building the store, factory or context reaches the caller of getHttpClient
            // as an unchecked exception, before httpClient is assigned.
            throw new IllegalStateException(ex);
        }
    }
}
