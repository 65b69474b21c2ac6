package dev.quatavel.heal.features.firestorechat.chatwithpractitioner

import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * currentChatQueue is not read here; only the user shapes the queue entry.
 */
internal suspend inline fun onUserSelected(activity: ChatWithPractitionerActivity, currentChatQueue: Boolean, user: User) {
    AppLogger.tag("chat_with_practitioner")
    AppLogger.debug(
        "user_id %d",
        user.userId,
    )

    // createChatQueue touches views, so it runs on Main.
    withContext(Dispatchers.Main) {
        createChatQueue(activity, user)
    }
}
