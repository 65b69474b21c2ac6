/*
 * Moves to the main dispatcher for each emission and renders it with the shared render helper.
 */
package dev.quatavel.heal.features.home.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import dev.quatavel.heal.helper.render
import app.result2.Resource

class CollectFlowsRenderWith1Collector<T>(
    private val renderer: Resource.Callback<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        withContext(Dispatchers.Main) {
            // Any value that is not a Resource throws ClassCastException.
            render(value as Resource<*>, renderer)
        }
    }
}
