/*
 * Renders each emitted Resource on the main dispatcher through renderResult2, and emit suspends
 * until rendering finishes, so upstream waits for the UI.
 */
package dev.quatavel.heal.features.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result2.Resource

internal class RenderCollector2(private val callback: Resource.Callback) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) = withContext(Dispatchers.Main) {
        renderResult2(value, callback)
    }
}
