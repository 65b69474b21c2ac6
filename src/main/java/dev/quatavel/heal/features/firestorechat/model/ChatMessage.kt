package dev.quatavel.heal.features.firestorechat.model

/**
 * A message as the chat list shows it: on the right when the signed-in user sent it.
 */
data class ChatMessage(
    val data: MessageData,
    val isMine: Boolean
)
