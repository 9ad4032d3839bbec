/*
 * Checks how socket adapters pick and set up TLS sockets. A DeferredSocketAdapter built from the
 * Bouncy Castle factory claims sockets made by a Bouncy Castle JSSE context, but not those of the
 * default JDK context, and the Conscrypt adapter does not claim the Bouncy Castle socket. Setting
 * up a claimed socket writes the ALPN names of the given protocols into its parameters.
 */
package app.tls

import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

class SocketAdaptersTest {
    /**
     * Makes a fresh, unconnected socket from a Bouncy Castle TLS context that uses the default key
     * and trust managers.
     */
    private fun bcSocket(): SSLSocket = SSLContext.getInstance("TLS", BouncyCastleJsseProvider())
        .apply { init(null, null, SecureRandom()) }.socketFactory.createSocket() as SSLSocket

    @Test
    fun deferredAdapterConfiguresOnlyTheSocketsItsFactoryMatches() {
        val adapter = DeferredSocketAdapter(BouncyCastleSocketAdapter.FACTORY)
        val jdkSocket = SSLContext.getDefault().socketFactory.createSocket() as SSLSocket
        val socket = bcSocket()

        assertFalse(adapter.matchesSocket(jdkSocket))
        assertNull(adapter.getSelectedProtocol(jdkSocket))
        assertTrue(adapter.matchesSocket(socket))
        assertFalse(ConscryptSocketAdapter().matchesSocket(socket))

        // HTTP/1.0 is passed first to show that the remaining protocols keep their given order, h2
        // then http/1.1.
        adapter.configureTls(socket, "example.com", listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1))
        // HTTP/1.0 has no ALPN name, so it is left out
        assertEquals(listOf("h2", "http/1.1"), (socket as BCSSLSocket).parameters.applicationProtocols.toList())
        // nothing negotiated on an unconnected socket
        assertNull(adapter.getSelectedProtocol(socket))
    }
}
