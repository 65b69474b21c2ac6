/*
 * Collects the chat-room flow into a ChatRoomCollector for the view, suspending until the flow
 * completes or is cancelled.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.Flow
import app.result2.Resource

class ChatRoomFlowCollector(
    private val flow: Flow<Resource<MutableList<ChatRoomItemVO>>?>,
    private val view: Resource.ChatRoomView
) {
    suspend fun collect() {
        flow.collect(ChatRoomCollector(view))
    }
}
