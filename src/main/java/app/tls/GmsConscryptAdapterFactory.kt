package app.tls

import javax.net.ssl.SSLSocket

// Matches sockets whose class lives in the Play Services Conscrypt package.
public class GmsConscryptAdapterFactory : DeferredSocketAdapter.Factory {

    val packageName: String = "com.google.android.gms.org.conscrypt"

    /**
     * The trailing dot stops packages that merely share this prefix from matching.
     */
    public override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        sslSocket.javaClass.name.startsWith("$packageName.")

    public override fun create(sslSocket: SSLSocket): SocketAdapter {
        // Walks up the class hierarchy until the OpenSSLSocketImpl class is found.
        var socketClass: Class<*> = sslSocket.javaClass
        // Throws AssertionError if the walk passes Object without finding that class name.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError(
                    "No OpenSSLSocketImpl superclass of socket of type ${sslSocket.javaClass}"
                )
        }

        return OpenSslSocketAdapter(socketClass)
    }
}
