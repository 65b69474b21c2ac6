/*
 * Turns each emitted Resource state into a render call with the stored callback, run on the main
 * thread.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render

class RenderWithCollector<T>(val callback: Resource.Callback<T>) : FlowCollector<Resource<T>> {

    override suspend fun emit(state: Resource<T>) {
        // Emit suspends until rendering finishes, so the upstream waits for each state.
        withContext(Dispatchers.Main) {
            render(state, callback)
        }
    }
}
