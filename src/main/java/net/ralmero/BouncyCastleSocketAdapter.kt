package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastleProbe
import platform.ProtocolNameConverter

class BouncyCastleSocketAdapter : TlsPlatform {
    override fun matchesSocket(
        socket: SSLSocket
    ): Boolean {
        return socket is BCSSLSocket
    }

    override val isSupported: Boolean
        get() = BouncyCastleProbe.isAvailable

    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        // Unchecked cast: callers must pass a socket matchesSocket accepted, or this throws
        // ClassCastException.
        val protocol = (socket as BCSSLSocket).applicationProtocol
        // An empty negotiated protocol is reported as null, the same as none.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other socket types are left unchanged instead of failing.
        if (socket !is BCSSLSocket) return

        val sslParameters = socket.parameters

        // apln
        val names = ProtocolNameConverter.toProtocolNames(protocols)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        // The ALPN list takes effect only once parameters are written back.
        socket.setParameters(sslParameters)
    }

    companion object {
        val FACTORY: SocketAdapterFactory = object : SocketAdapterFactory() {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                // The probe runs first, so the BCSSLSocket test is skipped when unavailable.
                return BouncyCastleProbe.isAvailable && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): TlsPlatform {
                // Each call builds a fresh adapter; the socket is not kept.
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
