package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import qn.renderResource

internal class ChatRoomStateCollector(private val callback: Resource.Callback<Any?>) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value other than a Resource throws ClassCastException here, before anything is
        // rendered.
        val result = value as Resource<*>

        // Rendering touches views, so it runs on the main thread
        withContext(Dispatchers.Main) {
            renderResource(result, callback)
        }
    }
}
