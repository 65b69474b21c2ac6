/*
 * Collects the flow, passing each value to a StatusCollector for the fragment.
 */
package dev.quatavel.heal.features.profile

import kotlinx.coroutines.flow.Flow

internal class CollectStatusBlock<T>(private val flow: Flow<T>, private val profile: ProfileFragment){
    suspend fun collect() {
        flow.collect(StatusCollector(profile))
    }
}
