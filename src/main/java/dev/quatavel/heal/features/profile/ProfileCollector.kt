/*
 * Receives each flow value and hands it, with the fragment and binding, to emitToUi on the main
 * thread.
 */
package dev.quatavel.heal.features.profile

import app.binding.ProfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class ProfileCollector<T>(
    private val fragment: ProfileFragment,
    private val collector: ProfileBinding
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        withContext(Dispatchers.Main) { emitToUi(value, fragment, collector) }
        // Logs only after the main-thread call returns.
        Timber.d("Collected")
    }

}
