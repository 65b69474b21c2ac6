package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptProbe
import platform.ProtocolNameConverter

/** TLS extensions on Conscrypt sockets.  */
class ConscryptSocketAdapter : TlsPlatform {
    override fun matchesSocket(
        socket: SSLSocket
    ): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override val isSupported: Boolean
        get() = ConscryptProbe.isAvailable

    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        // Non-Conscrypt sockets yield null instead of reaching Conscrypt calls.
        return if (!matchesSocket(socket)) null else Conscrypt.getApplicationProtocol(socket)
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other socket types are ignored silently, so nothing is configured for them.
        if (!matchesSocket(socket)) return

        // enable session tickets
        Conscrypt.setUseSessionTickets(socket, true)

        // apln
        val names = ProtocolNameConverter.toProtocolNames(protocols)
        Conscrypt.setApplicationProtocols(socket, names.toTypedArray())
    }

    companion object {
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory() {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // The probe runs first, so Conscrypt is only queried when available.
                return ConscryptProbe.isAvailable && Conscrypt.isConscrypt(socket)
            }

            override fun create(socket: SSLSocket): TlsPlatform {
                // Each call builds a fresh adapter; the socket is not kept.
                return ConscryptSocketAdapter()
            }
        }
    }
}
