/*
 * Routes flows into the chat screen. UI events go to an EventCollector. A true chat-end signal
 * closes the chat-end dialog and resets both the finding-doctor state and the chat-end flag.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal suspend fun collectEvents(flow: Flow<UiEvent>, activity: ChatWithPractitionerActivity) =
    flow.collectLatest(EventCollector(activity))

internal suspend fun collectChatEnd(flow: Flow<Boolean>, activity: ChatWithPractitionerActivity) =
    flow.collectLatest { chatEnd ->
        withContext(Dispatchers.Main) {
            // A false value does nothing. The reset runs on the main thread because it touches a
            // dialog and view state.
            if (chatEnd) {
                ChatWithPractitionerActivity.getChatEndDialog(activity).dismiss()
                activity.viewModel.setFindingDoctor(false)
                activity.actionChatEnd.value.value = false
            }
        }
    }
