/*
 * Logs the selected user's id under a chat tag, then creates the chat queue on the main
 * dispatcher.
 */
package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend inline fun onUserSelected(activity: ChatWithPractitionerActivity, currentChatQueue: Boolean, user: User) {
    // The tag applies only to the next log call on this thread.
    Timber.tag("chat_with_practitioner")
    Timber.d(
        "user_id %d",
        user.userId,
    )

    withContext(Dispatchers.Main) {
        createChatQueue(activity, user)
    }
}
