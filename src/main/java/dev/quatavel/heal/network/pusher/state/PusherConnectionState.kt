/*
 * Enumerates connection states: five lifecycle values followed by a separate ALL entry.
 */
package dev.quatavel.heal.network.pusher.state

enum class PusherConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    RECONNECTING,

    ALL
}
