package dev.quatavel.heal.features.firestorechat.model

/**
 * Turns stored messages into list items for the signed-in user set by [setUserId].
 */
class ChatMessageMapper {
    private var userId: Long = 0L

    fun setUserId(userId: Long) {
        this.userId = userId
    }

    fun map(data: MessageData): ChatMessage = ChatMessage(data, data.senderId == userId.toString())
}
