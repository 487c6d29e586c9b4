/*
 * Wraps the trust manager held in a Ktor CIO engine config's HTTPS settings. Server chains are
 * checked through Android's X509TrustManagerExtensions against one fixed host name, and accepted
 * issuers come straight from the wrapped manager.
 */
package app.contacts;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import io.ktor.client.engine.cio.CIOEngineConfig;
import kotlin.jvm.internal.Intrinsics;

public final class ApiTrustManager implements X509TrustManager {
    public final X509TrustManager delegate;
    public final X509TrustManagerExtensions extensions;

    public ApiTrustManager(CIOEngineConfig tc) {
        Intrinsics.checkNotNullParameter(tc, "config");
        // The config's trust manager must already be set and must be an X509TrustManager, or this
        // cast throws; both fields then share that one instance.
        this.delegate = (X509TrustManager) tc.getHttps().getTrustManager();
        this.extensions = new X509TrustManagerExtensions(this.delegate);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Validates the chain for the API host rather than just the certificate chain
        this.extensions.checkServerTrusted(chain, authType, "api.service.example");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] acceptedIssuers = this.delegate.getAcceptedIssuers();
        // Fails at once if the delegate reports null instead of an array.
        Intrinsics.checkNotNullExpressionValue(acceptedIssuers, "getAcceptedIssuers(...)");
        return acceptedIssuers;
    }
}
