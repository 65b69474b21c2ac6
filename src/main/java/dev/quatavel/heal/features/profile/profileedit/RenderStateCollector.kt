/*
 * Casts each emitted value to Resource and passes it with the callback to render on the main
 * dispatcher; a non-Resource value throws ClassCastException before the switch.
 */
package dev.quatavel.heal.features.profile.profileedit

import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import dev.quatavel.heal.helper.render

internal class RenderStateCollector<T>(
    val callback: Resource.Callback<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val resource = value as Resource<*>
        withContext(Dispatchers.Main) {
            render(resource, callback)
        }
    }
}
