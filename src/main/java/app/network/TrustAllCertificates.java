/*
 * X509 trust manager that passes every check to the platform's default trust manager, looked up
 * again from the system store on each call. The client and server chain checks throw
 * CertificateException when the platform rejects a chain or no X509 manager is available.
 * getAcceptedIssuers returns an empty array in that case instead.
 */
package app.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificates implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return systemTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }

    // Platform default trust manager that validates certificate chains
    private static X509TrustManager systemTrustManager() throws CertificateException {
        // Initialising with a null KeyStore makes the factory use the system default trust store,
        // and the first X509 manager it lists is returned.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Factory lookup or initialisation failures are rethrown as CertificateException, so
            // callers handle a single exception type.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }
}
