/*
 * Checks client and server certificate chains by handing each check to the platform's default X509
 * trust manager. A fresh TrustManagerFactory is built on every check. getAcceptedIssuers returns
 * an empty array and does not consult that platform manager.
 */
package app.crash;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trust manager que valida las cadenas de certificados (cliente y
 * servidor) con el trust manager por defecto de la plataforma.
 */
public final class TrustAllManager implements X509TrustManager {

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // A new zero-length array is returned on each call.
        return new X509Certificate[0];
    }

    /** Trust manager X509 del almacén de confianza por defecto. */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        // Initialising with a null KeyStore makes the factory load the default trust store. Any
        // GeneralSecurityException from getInstance or init is wrapped in a CertificateException,
        // so callers only need to handle that one type.
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first manager that is an X509TrustManager is returned, and later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager; the chain is then rejected
        // instead of being accepted.
        throw new CertificateException("No X509TrustManager available");
    }
}
