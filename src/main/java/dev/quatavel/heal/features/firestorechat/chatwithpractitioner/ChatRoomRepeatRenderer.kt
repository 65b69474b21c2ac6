/*
 * Ties chat-room rendering to a lifecycle, starting a new collector chain each time the owner
 * reaches CREATED.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.result2.Resource

class ChatRoomRepeatRenderer(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<Resource<MutableList<ChatRoomItemVO>>?>,
    private val view: Resource.ChatRoomView
) {
    suspend fun start() {
        // Collection runs while the owner is at least CREATED, including while stopped, and is
        // cancelled once it is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ChatRoomFlowCollector(flow, view).collect()
        }
    }
}
