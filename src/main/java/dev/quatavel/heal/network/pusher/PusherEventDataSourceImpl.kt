/*
 * Wraps the Pusher client and the room API for the call flow. `callToRoom` and `connectToRoom`
 * fetch tokens over HTTP. Pusher use runs in order: `createClient` builds an unconnected client,
 * `connectToPusher` connects it and streams connection states, `subscribeToChannel` joins a
 * private channel and streams its events, and `bindEventToChannel` attaches a further event
 * listener to the channel it returned. Each stream is a `callbackFlow`, so Pusher callbacks become
 * emissions, and cancelling the collector undoes the matching connect, subscribe or bind.
 */
package dev.quatavel.heal.network.pusher

import service.PusherApiService
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannel
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpChannelAuthorizer
import datasource.PusherEventDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.pusher.state.PusherConnectionState
import timber.log.Timber
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.pusher3.BindEvent
import app.pusher3.ChannelEvent
import app.pusher3.ConnectRoom2
import app.pusher3.PusherChannelParams
import app.pusher3.PusherParams
import util.unwrap
import org.json.JSONObject
import app.socket.SocketEvent
import app.socket.SocketState

class PusherEventDataSourceImpl(
    private val userDataStoreProvider: UserDataStoreProvider,
    private val apiService: PusherApiService
) : PusherEventDataSource {
    private val authEndpoint = System.getProperty("heal.baseUrl", "https://api.clinic.example/") + "broadcasting/auth"
    /**
     * One map is kept for the whole instance; each `createClient` call overwrites its two keys
     * before handing it to the new authorizer.
     */
    private val headers = HashMap<String, String>()

    override suspend fun callToRoom(roomId: String): String {
        // `unwrap` runs first, so a failed API result surfaces from there before the message is
        // read.
        val response = apiService.callToRoom(roomId = roomId).unwrap()
        // A null message means no token was issued, so the call fails with `NetworkException`
        // instead of returning a blank string.
        return response.message ?: throw (NetworkException("No Generated token"))
    }

    override suspend fun connectToRoom(roomId: String): ConnectRoom2 {
        val response = apiService.connectToRoom(roomId = roomId).unwrap()
        // Both null checks must stay before the constructor call, because the non-null `token`
        // argument depends on them.
        response.data ?: run {
            Timber.d("Res fail")
            throw NetworkException("Response is null")
        }
        response.data.token ?: run {
            Timber.d("Calling fail")
            throw NetworkException("No Generated token")
        }
        Timber.d("Calling")

        // Only `token` is required; a missing chat id or identity becomes "" and a missing
        // `chatActivate` becomes false.
        return ConnectRoom2(
            response.data.chatId ?: "",
            response.data.identity ?: "",
            response.data.token,
            response.data.chatActivate ?: false
        )
    }

    /**
     * Emits each connection state of the given client, with repeats collapsed by
     * `distinctUntilChanged`, so CONNECTING, CONNECTING, CONNECTED reaches collectors as
     * CONNECTING, CONNECTED. Errors are only logged and do not end the flow.
     */
    override fun connectToPusher(pusher: Pusher): Flow<PusherConnectionState> {
        return callbackFlow {

            val connectionListener = object : ConnectionEventListener {
                override fun onConnectionStateChange(change: ConnectionStateChange) {
                    Timber.d(
                        "Connection state changed from [%s] to [%s]%n",
                        change.previousState,
                        change.currentState
                    )

                    // `send` suspends, so each callback starts a coroutine in the flow's scope.
                    // Two quick state changes are therefore sent from separate coroutines.
                    launch {
                        when (change.currentState) {
                            ConnectionState.CONNECTING -> send(PusherConnectionState.CONNECTING)
                            ConnectionState.CONNECTED -> send(PusherConnectionState.CONNECTED)
                            ConnectionState.DISCONNECTING -> send(PusherConnectionState.DISCONNECTING)
                            ConnectionState.DISCONNECTED -> send(PusherConnectionState.DISCONNECTED)
                            ConnectionState.RECONNECTING -> send(PusherConnectionState.RECONNECTING)
                            else -> send(PusherConnectionState.ALL)
                        }

                    }
                }

                override fun onError(message: String?, code: String?, e: Exception?) {
                    Timber.d(
                        "An error was received with message [%s], code [%s], exception [%s]%n",
                        message,
                        code,
                        e
                    )
                }

            }

            // Binding with `ConnectionState.ALL` makes the listener hear every transition, not
            // just one target state.
            pusher.connect(connectionListener, ConnectionState.ALL)

            // Runs when the collector cancels or the channel closes: the listener is removed
            // before the disconnect, so the disconnect's own state changes are not sent into a
            // closed flow.
            awaitClose {
                pusher.connection.unbind(ConnectionState.ALL, connectionListener)
                pusher.disconnect()
                close()
            }
        }.distinctUntilChanged()
    }

    /**
     * The auth token is read once, here, and goes into the Authorization header used for every
     * private-channel authorization by this client.
     */
    override fun createClient(params: PusherParams): Pusher {
        val authorizer = HttpChannelAuthorizer(authEndpoint)

        headers["Authorization"] =
            "Bearer ${userDataStoreProvider.getAuthToken()}"
        headers["X-RESPONSE-ENCRYPTED"] = "0"

        authorizer.setHeaders(headers)

        val options = PusherOptions()
        // TLS is on only when no custom host is set, so a `heal.pusherHost` override connects over
        // plain WebSocket.
        options.setUseTLS(System.getProperty("heal.pusherHost") == null)
        // The host comes from the cluster name. For example, cluster "mt1" gives
        // "ws-mt1.pusher.com"; the settings heal.pusherHost/heal.pusherPort point it at another server (stubs/localbackend).
        options.setHost(System.getProperty("heal.pusherHost", "ws-${params.clusterName}.pusher.com"))
        // The plain WebSocket port defaults to 80 unless `heal.pusherPort` holds an integer. The
        // TLS port is fixed at 443.
        options.setWsPort(Integer.getInteger("heal.pusherPort", 80))
        options.setWssPort(443)
        options.setChannelAuthorizer(authorizer)

        // The client is returned unconnected; `connectToPusher` starts the connection.
        return Pusher(params.apiKey, options)
    }

    /**
     * Subscribes to one private channel and emits its state: first `Subscribed` with the channel,
     * then a state on subscription success, then a `ReceivingMessage` per bound event, or
     * `Failure` on authorization failure. Cancelling the collector unsubscribes by channel name.
     */
    override fun subscribeToChannel(
        pusher: Pusher,
        params: PusherChannelParams
    ): Flow<SocketState> {

        return callbackFlow {
            val listener = object : PrivateChannelEventListener {
                override fun onSubscriptionSucceeded(channelName: String) {
                    Timber.d(
                        "Subscription to channel [%s] succeeded",
                        channelName,
                    )

                    launch {
                        send(SocketState.Disconnected.instance)
                    }
                }

                override fun onEvent(event: PusherEvent) {
                    // `JSONObject` and the `getString`/`getLong` calls throw `JSONException` on
                    // bad JSON or a missing key. That happens inside the Pusher callback, before
                    // anything is sent.
                    val dataJson = JSONObject(event.data)
                    val userId: String = dataJson.getString("userId")
                    val name: String = dataJson.getString("name")
                    val avatar: String = dataJson.getString("avatar")
                    // The payload key is "roomName", stored as `roomId`.
                    val roomId: String = dataJson.getString("roomName")
                    val doctorId: String = dataJson.getString("doctorId")
                    val appointmentId: Long = dataJson.getLong("appointmentId")

                    Timber.d(
                        "data %s",
                        event.data
                    )

                    Timber.d(
                        "userId %s",
                        userId
                    )

                    // The arguments are positional: user id, appointment id, name, avatar, doctor
                    // id, room id. Reordering them would silently swap the string fields.
                    val channelEventDto = ChannelEvent(
                        userId,
                        appointmentId,
                        name,
                        avatar,
                        doctorId,
                        roomId,
                    )

                    launch {
                        Timber.d(channelEventDto.twilioRoomName)
                        send(
                            SocketState.ReceivingMessage(
                                channelEventDto
                            )
                        )
                    }
                }

                override fun onAuthenticationFailure(
                    message: String,
                    e: Exception?,
                ) {
                    Timber.d(
                        "Authorization failure due to [%s], exception was [%s]%n",
                        message,
                        e,
                    )

                    launch {
                        send(
                            SocketState.Failure(
                                message,
                                e
                            )
                        )
                    }
                }
            }

            // Subscribing to a private channel needs a channel authorizer: without one Pusher throws
            // IllegalStateException before anything is subscribed. Only params.eventName is bound,
            // so other events on this channel never reach the listener.
            val internalChannel = pusher.subscribePrivate(
                params.channelName,
                listener,
                params.eventName
            )

            // Sent as soon as `subscribePrivate` returns, without waiting for the server's success
            // callback. Collectors get the channel object for `bindEventToChannel` from this
            // value.
            launch {
                send(
                    SocketState.Subscribed(
                        internalChannel
                    )
                )
            }

            awaitClose {
                // Unsubscribing uses only the channel name, so any listeners added later through
                // `bindEventToChannel` go with it.
                pusher.unsubscribe(params.channelName)
                close()
            }
        }
    }

    /**
     * Adds a listener for `eventName` to an already subscribed channel and emits `Receiving` for
     * each event, carrying the "pickup" flag and "userId".
     */
    override fun bindEventToChannel(
        eventName: String,
        privateChannel: PrivateChannel
    ): Flow<SocketEvent> {
        return callbackFlow {
            val listener = object : PrivateChannelEventListener {
                override fun onSubscriptionSucceeded(channelName: String) {
                    Timber.d(
                        "Subscription to channel [%s] succeeded",
                        channelName,
                    )

                    launch { send(SocketEvent.Idle.instance) }
                }

                override fun onEvent(event: PusherEvent) {
                    val dataJson = JSONObject(event.data)
                    Timber.d(
                        "data %s",
                        event.data
                    )
                    val userId: String = dataJson.getString("userId")
                    // `getBoolean` accepts a JSON boolean or the strings "true"/"false"; anything
                    // else, or a missing key, throws.
                    val isPickup: Boolean = dataJson.getBoolean("pickup")

                    val bindEventDto = BindEvent(isPickup, userId)

                    launch {
                        send(SocketEvent.Receiving(bindEventDto))
                        Timber.d("doctor.action pickup: %b", isPickup)
                    }
                }

                override fun onAuthenticationFailure(message: String, e: Exception?) {
                    launch {
                        Timber.d(
                            "doctor.action pickup: [%s], exception was [%s]%n",
                            message,
                            e,
                        )

                        send(SocketEvent.AuthFailure(message, e))
                    }
                }
            }

            // Binding does not subscribe; the channel must come from an active subscription.
            privateChannel.bind(eventName, listener)

            awaitClose {
                // Only this listener is removed, so other listeners on the same event and the
                // subscription itself stay in place.
                privateChannel.unbind(eventName, listener)
                close()
            }

        }
    }

}
