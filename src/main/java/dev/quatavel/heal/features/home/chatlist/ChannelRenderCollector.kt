/*
 * Flow collector that renders each emitted Resource with the stored callback on the main thread;
 * emit suspends until render returns.
 */
package dev.quatavel.heal.features.home.chatlist

import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render

class ChannelRenderCollector(private val callback: Resource.Callback<*>) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main){
            render(value, callback)
        }
    }
}
