/*
 * Adapts a Resource.Callback to a FlowCollector: each emitted chat-room Resource goes through
 * renderChatRoomState, which runs it on the main dispatcher.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.chat.model.ChatRoom
import app.result2.Resource
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomStateCollector(
    private val callback: Resource.Callback<ChatRoom?>
) : FlowCollector<Resource<ChatRoom?>> {

    override suspend fun emit(value: Resource<ChatRoom?>) {
        renderChatRoomState(value, callback)
    }
}
