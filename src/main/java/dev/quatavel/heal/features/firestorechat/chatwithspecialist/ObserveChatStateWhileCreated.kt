/*
 * Runs observeChatState only while the owner is at least CREATED.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.chat.model.ChatRoom
import app.result2.Resource
import kotlinx.coroutines.flow.SharedFlow

suspend fun observeChatStateWhileCreated(
    owner: LifecycleOwner,
    flow: SharedFlow<Resource<ChatRoom?>>,
    activity: ChatWithSpecialistActivity
) {
    // repeatOnLifecycle cancels the collection when the owner drops below CREATED, restarts it if
    // the owner returns, and returns only once the owner is destroyed.
    owner.repeatOnLifecycle(
        Lifecycle.State.CREATED
    ) {
        observeChatState(flow, activity)
    }
}
