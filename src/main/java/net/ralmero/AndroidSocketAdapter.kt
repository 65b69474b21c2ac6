/*
 * Applies OkHttp's TLS extensions to platform sockets through the android.net.ssl.SSLSockets API.
 * The adapter claims a socket only if SSLSockets supports it, enables session tickets, and writes
 * the ALPN protocol names into the socket's parameters. getSelectedProtocol later reads back the
 * negotiated protocol. isSupported limits its use to Android at API level 29 or above.
 */
package net.ralmero

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

/** TLS extensions through Android's SSLSockets API on Android Q+.  */
class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(
        socket: SSLSocket
    ): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    override fun getSelectedProtocol(
        socket: SSLSocket
    ): String? {
        val protocol = socket.applicationProtocol
        // An empty negotiated protocol is reported as null, the same as having no protocol.
        return if (protocol == null || protocol == "") null else protocol
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Rewrapping the IllegalArgumentException as IOException lets it reach callers through
        // their normal I/O error handling.
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val parameters = socket.sslParameters

            val names = Platform.alpnProtocolNames(protocols)
            parameters.setApplicationProtocols(names.toTypedArray())

            socket.setSSLParameters(parameters)
        } catch (iae: IllegalArgumentException) {
            // Thrown by Android internally, but it's not declared.
            throw IOException("Android internal error", iae)
        }
    }
}
