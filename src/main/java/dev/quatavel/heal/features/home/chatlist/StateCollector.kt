/*
 * Passes every resource emission to render along with the callback. It switches to the main
 * dispatcher first, so rendering runs there whatever context the flow emits on.
 */
package dev.quatavel.heal.features.home.chatlist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render
import app.result2.Resource

class StateCollector<T : Any>(private val callback: Resource.Callback<T>) :
    FlowCollector<Resource<T>> {
    override suspend fun emit(value: Resource<T>) {
        val dispatcher = Dispatchers.Main
        withContext(dispatcher) {
            render(value, callback)
        }
    }
}
