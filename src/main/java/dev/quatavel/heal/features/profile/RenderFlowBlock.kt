/*
 * Collects the flow, rendering each value through a RenderCollector bound to the callback.
 */
package dev.quatavel.heal.features.profile

import app.result2.Resource
import kotlinx.coroutines.flow.Flow

internal class RenderFlowBlock<T>(private val flow: Flow<T>, private val callback: Resource.Callback) {
    suspend fun collect() {
        flow.collect(RenderCollector(callback))
    }
}
