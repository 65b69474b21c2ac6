/*
 * For each emission, moves to the main dispatcher and builds a one-shot
 * CollectFlowsRenderWith2Render that draws it.
 */
package dev.quatavel.heal.features.home.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

class CollectFlowsRenderWith2Collector<T>(
    private val renderer: Resource.Callback<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        withContext(Dispatchers.Main) {
            // Any value that is not a Resource throws ClassCastException.
            CollectFlowsRenderWith2Render(
                uiState = value as Resource<*>,
                renderer = renderer
            ).invoke()
        }
    }
}
