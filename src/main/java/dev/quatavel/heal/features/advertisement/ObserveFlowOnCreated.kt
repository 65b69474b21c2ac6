/*
 * Collects a flow only while the fragment is at least CREATED and hands each value to
 * handleCollected on the main dispatcher. repeatOnLifecycle cancels collection below CREATED and
 * restarts it when that state returns.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Observe a generic flow only while lifecycle is at least CREATED. */
internal suspend fun CoroutineScope.observeFlowOnCreated(
    f: AdsSplashScreenFragment,
    flow: Flow<Any?>,
) {
    f.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect { v ->
            withContext(Dispatchers.Main) {
                f.handleCollected(v)
            }
            // Runs after handleCollected returns, back on the caller's dispatcher.
            Timber.d("Collected")
        }
    }
}
