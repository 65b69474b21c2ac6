/*
 * Collects the shared chat-room flow with a StateCollector for the activity and suspends for as
 * long as collection runs.
 */
package dev.quatavel.heal.features.firestorechat.chatwithspecialist

import app.chat.model.ChatRoom
import app.result2.Resource
import kotlinx.coroutines.flow.SharedFlow

suspend fun observeChatState(
    flow: SharedFlow<Resource<ChatRoom?>>,
    activity: ChatWithSpecialistActivity
) {
    flow.collect(StateCollector(activity))
}
