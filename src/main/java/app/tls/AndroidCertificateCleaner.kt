/*
 * Cleans a server certificate chain for OkHttp by asking Android's X509TrustManagerExtensions to
 * check it for the given hostname, and returns the chain that check gives back. A
 * CertificateException is rethrown as SSLPeerUnverifiedException with the original as its cause.
 * Two cleaners are equal only when they wrap the very same trust manager object.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

public class AndroidCertificateCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    public override fun clean(
        chain: List<Certificate>, hostname: String
    ): List<Certificate> {
        @Suppress("UNCHECKED_CAST")
        val certs = (chain as List<X509Certificate>).toTypedArray()
        try {
            return trustManagerExtensions.checkServerTrusted(certs, "RSA", hostname)
        } catch (ce: CertificateException) {
            val ssl = SSLPeerUnverifiedException(ce.message)
            ssl.initCause(ce)
            throw ssl
        }
    }

    public override fun equals(other: Any?): Boolean {
        return other is AndroidCertificateCleaner &&
                other.trustManager === trustManager
    }

    /**
     * The identity hash of the trust manager matches equals, which compares trust managers by
     * reference.
     */
    public override fun hashCode(): Int = System.identityHashCode(trustManager)
}
