/*
 * Passes the Resource and callback to render on Dispatchers.Main, so callback code that updates
 * views runs on the main thread while the caller suspends.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.chat.model.ChatRoom
import dev.quatavel.heal.helper.render
import app.result2.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun renderChatRoomState(
    state: Resource<ChatRoom?>,
    callback: Resource.Callback<ChatRoom?>
) {
    withContext(Dispatchers.Main) {
        render(state, callback)
    }
}
