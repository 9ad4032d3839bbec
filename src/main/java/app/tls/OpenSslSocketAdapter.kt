/*
 * Forwards every SocketAdapter call to OkHttp's AndroidSocketAdapter built for the given class, so
 * setting up TLS extensions and reading the negotiated protocol both go through that adapter's
 * reflection.
 */
package app.tls

import okhttp3.Protocol
import javax.net.ssl.SSLSocket

/**
 * Adapter for a Conscrypt OpenSSLSocketImpl class reached only by reflection (e.g. the Play
 * Services copy): OkHttp's reflective platform adapter for that class does the work.
 */
class OpenSslSocketAdapter(sslSocketClass: Class<*>) : SocketAdapter {
  /**
   * The cast is unchecked, so a class that is not an SSLSocket type is not rejected here.
   */
  @Suppress("UNCHECKED_CAST")
  private val delegate =
      okhttp3.internal.platform.android.AndroidSocketAdapter(sslSocketClass as Class<in SSLSocket>)

  override fun matchesSocket(socket: SSLSocket): Boolean = delegate.matchesSocket(socket)

  override fun getSelectedProtocol(socket: SSLSocket): String? = delegate.getSelectedProtocol(socket)

  override fun supportsTlsExtensions(): Boolean = delegate.isSupported()

  override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
      delegate.configureTlsExtensions(socket, hostname, protocols)
}
