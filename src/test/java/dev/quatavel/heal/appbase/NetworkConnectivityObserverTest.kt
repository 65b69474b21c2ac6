/*
 * Checks, under Robolectric, what the connectivity observer's flow emits as it is driven through
 * the shadow ConnectivityManager. The default network starts inactive. The test then invokes every
 * registered callback with available, available again and lost, and cancels the collector. It
 * expects one Unavailable, Available and Lost, in that order, and no registered callbacks
 * afterwards.
 */
package dev.quatavel.heal.appbase

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import dev.quatavel.heal.appbase.ConnectivityObserver.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkConnectivityObserverTest {

    @Test
    fun reportsOfflineStartThenEachChangeAndUnregistersWhenCollectionStops() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        manager.setDefaultNetworkActive(false)
        val statuses = mutableListOf<Status>()

        // The Unconfined dispatcher starts the collection before launch returns, so the observer's
        // callback is already registered when the lines below iterate networkCallbacks.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            NetworkConnectivityObserver(context).observe().toList(statuses)
        }
        val network = ShadowNetwork.newInstance(7)
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        // The repeated onAvailable for the same network must add nothing, since the expected list
        // holds Available only once.
        manager.networkCallbacks.forEach { it.onAvailable(network) }
        manager.networkCallbacks.forEach { it.onLost(network) }
        // Cancelling the job ends toList; the final assertion expects the observer to have removed
        // its callback at that point.
        job.cancel()

        assertEquals(listOf(Status.Unavailable, Status.Available, Status.Lost), statuses)
        assertTrue(manager.networkCallbacks.isEmpty())
    }
}
