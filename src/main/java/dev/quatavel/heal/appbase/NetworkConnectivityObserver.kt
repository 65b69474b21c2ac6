/*
 * Turns ConnectivityManager's default-network callbacks into a Flow of ConnectivityObserver.Status
 * values. Each collector registers its own callback and unregisters it when collection ends.
 * Repeated equal statuses are dropped.
 */
package dev.quatavel.heal.appbase

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * ConnectivityObserver over the system ConnectivityManager: observe() first reports whether a
 * network is active now, then each change of the default network, until the collector stops.
 */
class NetworkConnectivityObserver(context: Context) : ConnectivityObserver {

    /**
     * Looked up once per observer from the given context and shared by every flow collected from
     * it.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<ConnectivityObserver.Status> = callbackFlow {
        // trySend does not suspend, so the system's callback thread is never blocked. A value
        // offered when the buffer is full is dropped.
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(ConnectivityObserver.Status.Available)
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                trySend(ConnectivityObserver.Status.Losing)
            }

            override fun onLost(network: Network) {
                trySend(ConnectivityObserver.Status.Lost)
            }

            override fun onUnavailable() {
                trySend(ConnectivityObserver.Status.Unavailable)
            }
        }
        // The initial status is read from activeNetwork before registration, so a collector gets a
        // value even if no callback fires. When a network is already up, the first onAvailable
        // repeats it and distinctUntilChanged drops it.
        trySend(
            if (connectivityManager.activeNetwork != null) ConnectivityObserver.Status.Available
            else ConnectivityObserver.Status.Unavailable
        )
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitClose keeps the producer open until the collector cancels. Without it, callbackFlow
        // fails when the block returns.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
