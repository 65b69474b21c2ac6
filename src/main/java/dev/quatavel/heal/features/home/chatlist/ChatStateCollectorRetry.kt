/*
 * Flow collector that passes every emitted Resource, with the stored callback, to render.
 */
package dev.quatavel.heal.features.home.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import dev.quatavel.heal.helper.render
import app.result2.Resource
import kotlinx.coroutines.withContext

class ChatStateCollectorRetry (private val renderer: Resource.Callback<*>): FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Switches to the main dispatcher so render runs on the main thread, whatever dispatcher
        // the upstream flow emits on.
        withContext(Dispatchers.Main) {
            render(
                value,
                renderer
            )
        }
    }
}
