/*
 * Checks that the issuer index picks, among certificates with the same subject name, the one whose
 * key verifies the leaf's signature. It also checks that the index's equality ignores the order in
 * which the certificates are given.
 */
package security

import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IssuerCertificateIndexTest {
    @Test
    fun findsTheIssuerWhoseKeyVerifiesTheSignatureNotJustTheName() {
        val root = HeldCertificate.Builder().commonName("root").certificateAuthority(0).build()
        val impostor = HeldCertificate.Builder().commonName("root").certificateAuthority(0).build()
        val leaf = HeldCertificate.Builder().commonName("leaf").signedBy(root).build()

        // The impostor comes first, so a lookup by name alone would return it.
        val index = IssuerCertificateIndex(impostor.certificate, root.certificate)
        assertEquals(root.certificate, index.findByIssuerAndSignature(leaf.certificate))
        // With only the impostor, the name matches but the signature does not, so nothing is
        // found.
        assertNull(IssuerCertificateIndex(impostor.certificate).findByIssuerAndSignature(leaf.certificate))
        // a self-signed certificate names an issuer the index does not hold
        assertNull(index.findByIssuerAndSignature(HeldCertificate.Builder().commonName("other").build().certificate))
        assertEquals(index, IssuerCertificateIndex(root.certificate, impostor.certificate))
    }
}
