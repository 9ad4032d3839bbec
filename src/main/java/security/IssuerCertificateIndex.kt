package security

import okhttp3.internal.tls.TrustRootIndex
import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Allows lookup of a CA certificate by the issuer name of the certificate it signed.
 */
class IssuerCertificateIndex(vararg caCerts: X509Certificate) : TrustRootIndex {

    /**
     * Map of [X500Principal] to certificates with a matching subject.
     */
    val certificatesByIssuer: MutableMap<X500Principal, MutableSet<X509Certificate>> = mutableMapOf()

    /**
     * Certificates are grouped by subject, so several CAs sharing one name are all kept, and an
     * equal certificate passed twice is stored once.
     */
    init {
        for (certificate in caCerts) {
            val subject = certificate.subjectX500Principal
            certificatesByIssuer.getOrPut(subject) { mutableSetOf() }.add(certificate)
        }
    }

    /**
     * Returns the trusted CA certificate that issued the supplied certificate, or `null` if there is
     * no issuer in the index.
     */
    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal

        // Use subject DN as the key because this is what will be set as the cert Issuer DN
        val possibleIssuers = certificatesByIssuer[issuer] ?: return null

        // A name match alone does not prove issuance; the first candidate whose public key
        // verifies the signature wins, and any verify failure moves on.
        for (possibleIssuer in possibleIssuers) {
            try {
                cert.verify(possibleIssuer.publicKey)
                return possibleIssuer
            } catch (e: Exception) {
                // Try more options
            }
        }
        // Reached when no candidate with the issuer's name verifies the signature.
        return null
    }

    /**
     * Two indexes are equal when their lookup maps are equal.
     */
    override fun equals(other: Any?): Boolean {
        // Vararg order does not matter; only the grouped certificates are compared.
        return other === this || other is IssuerCertificateIndex && other.certificatesByIssuer == certificatesByIssuer
    }

    /**
     * Uses the hashCode of the underlying lookup [Map].
     */
    override fun hashCode(): Int {
        return certificatesByIssuer.hashCode()
    }
}
