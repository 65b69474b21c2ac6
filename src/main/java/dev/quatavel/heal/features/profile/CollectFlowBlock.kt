/*
 * Collects the flow, sending every value through a ProfileCollector built from the given fragment
 * and binding.
 */
package dev.quatavel.heal.features.profile

import app.binding.ProfileBinding
import kotlinx.coroutines.flow.Flow

internal class CollectFlowBlock<T>(
    private val flow: Flow<T>,
    private val profile: ProfileFragment,
    private val collector: ProfileBinding
) {
    suspend fun collect() {
        flow.collect(ProfileCollector(profile, collector))
    }
}
