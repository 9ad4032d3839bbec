/*
 * Wraps a SocketAdapter that a Factory builds lazily from the first socket it matches. That
 * adapter is then reused for every later call.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DeferredSocketAdapter internal constructor(
  private val factory: Factory
) : SocketAdapter {
  private var delegate: SocketAdapter? = null

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return factory.matchesSocket(socket)
  }

  override fun supportsTlsExtensions(): Boolean = true

  override fun getSelectedProtocol(socket: SSLSocket): String? =
      delegate(socket)?.getSelectedProtocol(socket)

  override fun configureTls(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    delegate(socket)?.configureTls(socket, hostname, protocols)
  }

  /**
   * Synchronized so that concurrent first calls create only one delegate. Until one exists, a
   * non-matching socket yields null, so getSelectedProtocol returns null and configureTls does
   * nothing.
   */
  @Synchronized private fun delegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && factory.matchesSocket(sslSocket)) {
      delegate = factory.create(sslSocket)
    }

    return delegate
  }

  interface Factory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun create(sslSocket: SSLSocket): SocketAdapter
  }
}
