/*
 * Creates a chat queue for each combination of a filtered queue-active value and the current user.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

internal suspend fun initChatStateFlows(activity: ChatWithPractitionerActivity) {
    val chatFlow = activity.chatQueueActiveFlow().let { isChatQueueActive ->
        ChatQueueFilterFlow(isChatQueueActive, activity)
    }.combine(activity.viewModel.currentUserFlow) { currentChatQueue, currentUser ->
        onUserSelected(activity, currentChatQueue, currentUser)
    }

    // The terminal collect suspends until both flows complete, and combine emits only after each
    // of them has emitted once.
    chatFlow.collect()
}
