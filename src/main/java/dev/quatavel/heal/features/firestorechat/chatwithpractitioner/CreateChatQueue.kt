/*
 * Queues a user for a chat: it tells the view model, builds a pending ChatQueue entry and adds
 * that entry to chatQueueRef.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import app.chat.ChatActivityObserver
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueue
import dev.quatavel.heal.features.firestorechat.chatwithpractitioner.model.ChatQueueStatus

internal fun createChatQueue(activity: ChatWithPractitionerActivity, user: User) {
    with(activity) {
        viewModel.updateChatQueue(user.userId)

        // The display name joins title and name with one space, so title "Dr." and name "Lee" give
        // "Dr. Lee".
        val chatQueue = user.userTitle + " " + user.name
        // Arguments are positional: id, display name, avatar, then the PENDING status value.
        val chatUser = ChatQueue(
            user.userId,
            chatQueue,
            user.userAvatar,
            ChatQueueStatus.PENDING.value
        )

        // The same activity is wrapped as an observer for both completion and failure.
        chatQueueRef.add(chatUser)
            .addOnCompleteListener(ChatActivityObserver(activity))
            .addOnFailureListener(ChatActivityObserver(activity))
    }
}
