/*
 * Holds one state and its view, and renders them through renderState; ChatRoomCollector builds one
 * instance per emission.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import extensions.renderState
import app.result2.Resource

class ChatRoomRenderer(
    private val state: Resource<MutableList<ChatRoomItemVO>>,
    private val view: Resource.ChatRoomView
) {
    suspend fun render() {
        renderState(state, view)
    }
}
