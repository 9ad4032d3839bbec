package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Each implementation handles only sockets for which matchesSocket returns true; the other calls
 * assume such a socket.
 */
interface SocketAdapter {
  /**
   * Returns whether this adapter supports the given [SSLSocket].
   */
  fun matchesSocket(socket: SSLSocket): Boolean

  /**
   * Returns the negotiated protocol of the SSL connection, or null if none is known.
   */
  fun getSelectedProtocol(socket: SSLSocket): String?

  /**
   * Returns true when this socket can support TLS extensions.
   */
  fun supportsTlsExtensions(): Boolean

  /**
   * Configures the socket to connect to the given hostname.
   */
  fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  )
}
