/*
 * Declares two suspending room requests and a Pusher client. The client's connection, channel
 * subscription and event binding each come back as a Flow. The parameters imply an order:
 * createClient first, then connectToPusher and subscribeToChannel on that client, then
 * bindEventToChannel on a PrivateChannel.
 */
package datasource

import app.pusher3.ConnectRoom2
import app.pusher3.PusherChannelParams
import app.pusher3.PusherParams
import app.socket.SocketEvent
import app.socket.SocketState
import com.pusher.client.Pusher
import com.pusher.client.channel.PrivateChannel
import dev.quatavel.heal.network.pusher.state.PusherConnectionState
import kotlinx.coroutines.flow.Flow

/**
 * The call room requests and the Pusher channel that announces incoming calls and doctor actions.
 */
interface PusherEventDataSource {
    suspend fun callToRoom(roomId: String): String

    suspend fun connectToRoom(roomId: String): ConnectRoom2

    fun connectToPusher(pusher: Pusher): Flow<PusherConnectionState>

    fun createClient(params: PusherParams): Pusher

    fun subscribeToChannel(pusher: Pusher, params: PusherChannelParams): Flow<SocketState>

    fun bindEventToChannel(eventName: String, privateChannel: PrivateChannel): Flow<SocketEvent>

    /** The view models' names for the same calls. */
    suspend fun validateRoom(roomId: String): String = callToRoom(roomId)

    /**
     * Each alias only forwards to its counterpart. An implementation overrides the original name,
     * and both names then behave alike.
     */
    suspend fun connectRoom(roomId: String): ConnectRoom2 = connectToRoom(roomId)

    fun observeConnectionState(pusher: Pusher): Flow<PusherConnectionState> = connectToPusher(pusher)

    fun subscribe(pusher: Pusher, params: PusherChannelParams): Flow<SocketState> = subscribeToChannel(pusher, params)

    fun bindEvent(eventName: String, privateChannel: PrivateChannel): Flow<SocketEvent> =
        bindEventToChannel(eventName, privateChannel)
}
