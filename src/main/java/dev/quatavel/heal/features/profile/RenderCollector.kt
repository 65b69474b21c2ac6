/*
 * Casts each emitted value to Resource and passes it with the callback to render on the main
 * dispatcher.
 */
package dev.quatavel.heal.features.profile

import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import dev.quatavel.heal.helper.render

internal class RenderCollector<T>(private val callback: Resource.Callback<*>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Resource values throw ClassCastException here.
        val result = value as Resource<*>
        withContext(Dispatchers.Main) {
            render(result, callback)
        }
    }

}
