/*
 * Collects chat-room states and renders each one on the main dispatcher through a new
 * ChatRoomRenderer bound to the view.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.result2.Resource

class ChatRoomCollector<T>(
    private val view: Resource.ChatRoomView
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Only the raw Resource type is checked at runtime; the list element type is not verified.
        val state = value as Resource<MutableList<ChatRoomItemVO>>
        // Each emitted state is rendered on the main thread
        withContext(Dispatchers.Main) {
            ChatRoomRenderer(state, view).render()
        }
    }
}
