/*
 * Configures TLS on sockets that Android's SSLSockets supports. configureTls turns on session
 * tickets and sets the ALPN protocol list, and getSelectedProtocol reads back the protocol that
 * was negotiated. NewApi lint is suppressed, so the Android Q or later check exists only in
 * supportsTlsExtensions.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

@SuppressLint("NewApi")
public class AndroidSocketAdapter : SocketAdapter {

    public override fun matchesSocket(socket: SSLSocket): Boolean =
        SSLSockets.isSupportedSocket(socket)

    @SuppressLint("NewApi")
    public override fun configureTls(
        socket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {

        try {
            SSLSockets.setUseSessionTickets(socket, true)
            // The SSLParameters object is a copy, so it has to be assigned back for the new
            // protocol list to take effect.
            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
            socket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // An IllegalArgumentException from the platform becomes an IOException.
            throw IOException("Android internal error", iae)
        }
    }

    @SuppressLint("NewApi")
    public override fun getSelectedProtocol(socket: SSLSocket): String? {
        val protocol = socket.applicationProtocol
        return when {
            // A missing or empty protocol both mean none was negotiated, and both give null.
            protocol == null || protocol == "" -> null
            else -> protocol
        }
    }

    public override fun supportsTlsExtensions(): Boolean =
        Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
