/*
 * Applies ALPN to Bouncy Castle JSSE sockets. matchesSocket accepts only BCSSLSocket instances,
 * and configureTlsExtensions writes the protocol names into that socket's parameters.
 * getSelectedProtocol reads the negotiated protocol back, returning null when it is absent or
 * empty. Session tickets are not touched here. FACTORY lets a deferred adapter build an instance
 * once a socket qualifies, and only while the Bouncy Castle platform is supported.
 */
package net.ralmero

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun matchesSocket(
        socket: SSLSocket
    ): Boolean {
        return socket is BCSSLSocket
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        // The cast relies on matchesSocket having accepted the socket; any other socket type
        // throws ClassCastException.
        val protocol = (socket as BCSSLSocket).applicationProtocol
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Silently skips sockets of other types instead of failing.
        if (socket !is BCSSLSocket) return

        val sslParameters = socket.parameters

        // apln
        val names = Platform.alpnProtocolNames(protocols)
        sslParameters.setApplicationProtocols(names.toTypedArray())
        socket.setParameters(sslParameters)
    }

    companion object {
        val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return BouncyCastleSocketAdapter()
            }
        }
    }
}
