/*
 * Applies TLS extensions to Conscrypt sockets through the static Conscrypt API. On a matching
 * socket it enables session tickets and sets the ALPN names. After negotiation,
 * getSelectedProtocol returns the protocol that Conscrypt reports. Non-Conscrypt sockets are
 * ignored by configuration and give null from getSelectedProtocol. FACTORY creates the adapter
 * only for Conscrypt sockets, and only while the Conscrypt platform is supported.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

/** TLS extensions on Conscrypt sockets.  */
class ConscryptSocketAdapter : SocketAdapter {
    override fun matchesSocket(
        socket: SSLSocket
    ): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        // Conscrypt's result is passed through as is, without the empty-to-null mapping the other
        // adapters apply.
        return if (!matchesSocket(socket)) null else Conscrypt.getApplicationProtocol(socket)
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        if (!matchesSocket(socket)) return

        // enable session tickets
        Conscrypt.setUseSessionTickets(socket, true)

        // apln
        val names = Platform.alpnProtocolNames(protocols)
        Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // Both conditions must hold; a Conscrypt socket on an unsupported platform is not
                // claimed.
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
