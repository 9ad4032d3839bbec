/*
 * Handles ALPN on Bouncy Castle JSSE sockets. configureTls writes the protocol names into the
 * socket's parameters, and getSelectedProtocol reads the negotiated protocol back. FACTORY creates
 * an adapter only when the Bouncy Castle platform is supported and the socket is a BCSSLSocket.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

public class BouncyCastleSocketAdapter : SocketAdapter {

    public override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    public override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Precondition: matchesSocket(socket) is true. Any other socket makes this cast throw
        // ClassCastException.
        val protocol = (socket as BCSSLSocket).applicationProtocol
        return when {
            // A null or empty protocol both give null.
            protocol == null || protocol == "" -> null
            else -> protocol
        }
    }

    public override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // A socket of any other type is left unchanged, and no error is raised.
        if (matchesSocket(socket)) {
            val bcSocket = socket as BCSSLSocket
            // The parameters are read, changed and assigned back, so the new protocol list reaches
            // the socket.
            val parameters = bcSocket.parameters
            val applicationProtocols = Platform.alpnProtocolNames(protocols)
            parameters.setApplicationProtocols(applicationProtocols.toTypedArray())
            bcSocket.parameters = parameters
        }
    }

    public override fun supportsTlsExtensions(): Boolean = BouncyCastlePlatform.isSupported

    public companion object {
        @JvmField
        public val FACTORY: DeferredSocketAdapter.Factory =
            object : DeferredSocketAdapter.Factory {

                // Unlike the adapter's own matchesSocket, this also requires
                // BouncyCastlePlatform.isSupported.
                public override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                    BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

                public override fun create(sslSocket: SSLSocket): SocketAdapter {
                    // Each call returns a new adapter, and the socket is not kept.
                    return BouncyCastleSocketAdapter()
                }
            }
    }
}
