/*
 * Drives ALPN and session tickets on Conscrypt sockets through Conscrypt's static helpers. Each
 * method that takes a socket first checks Conscrypt.isConscrypt. A foreign socket therefore gets
 * null from getSelectedProtocol and no changes from configureTls. FACTORY creates the adapter only
 * when the Conscrypt platform is also supported.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import javax.net.ssl.SSLSocket

public class ConscryptSocketAdapter : SocketAdapter {

    public override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    public override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Unlike the other adapters, this passes an empty protocol string through unchanged
        // instead of turning it into null.
        return if (matchesSocket(socket)) Conscrypt.getApplicationProtocol(socket) else null
    }

    public override fun supportsTlsExtensions(): Boolean = ConscryptPlatform.isSupported

    public override fun configureTls(
        socket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {

        if (matchesSocket(socket)) {
            Conscrypt.setUseSessionTickets(socket, true)
            Conscrypt.setApplicationProtocols(
                socket, Platform.alpnProtocolNames(protocols).toTypedArray()
            )
        }
    }

    public companion object {

        @JvmField
        public val FACTORY: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {
                public override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                    return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)
                }

                public override fun create(sslSocket: SSLSocket): SocketAdapter {
                    return ConscryptSocketAdapter()
                }
            }
    }
}
