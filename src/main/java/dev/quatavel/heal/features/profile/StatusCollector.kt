/*
 * Shows each non-empty string value as a fragment message, then logs the collection.
 */
package dev.quatavel.heal.features.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope
import timber.log.Timber

internal class StatusCollector<T>(private val fragment: ProfileFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        withContext(Dispatchers.Main) {
            // Non-String values throw ClassCastException.
            val message = value as String
            if (message.isNotEmpty()) {
                // Launched in the fragment's lifecycleScope, so emit returns without waiting for
                // showMessage.
                fragment.lifecycleScope.launch { fragment.showMessage(message) }
            }
        }; Timber.d("Collected")
    }

}
