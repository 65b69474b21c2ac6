/*
 * Declares the suspend calls the chat features need. They upload files to a chat or support room,
 * load the chat prerequisite, rooms and channel detail, read subscription history, and subscribe
 * to the mid-wife chat.
 */
package repository

import app.chat.model.ChatFile
import app.chat.model.ChatRoom
import app.chat.model.PrerequisiteChat2
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistoryDetail

/**
 * The chats with doctors and specialists: rooms, channels and their subscriptions, and chat files.
 */
interface ChatRepository {
    suspend fun uploadChattingFile(filePaths: List<String>, roomId: String): List<ChatFile>

    suspend fun uploadSupportChatFile(filePaths: List<String>, roomId: String): List<ChatFile>

    suspend fun getPrerequisiteChat(userId: String): PrerequisiteChat2

    /**
     * The result is nullable, so callers must handle getting no room back; specialityId may also
     * be null.
     */
    suspend fun getAvailableChatRoom(chatChannelId: Long, specialityId: Long?): ChatRoom?

    suspend fun getMidWideChatRoom(limit: Long): List<MidWideChatRoom>

    suspend fun getChatChannelDetail(chatChannelId: Long): MidWideChatRoom

    /**
     * chatChannelId is a String here, while getAvailableChatRoom and getChatChannelDetail take it
     * as a Long.
     */
    suspend fun getSubscriptionHistory(chatChannelId: String, userId: String): List<SubscriptionHistory>

    suspend fun getSubscriptionHistoryDetail(id: Long): SubscriptionHistoryDetail

    /**
     * Every plan, price and payment input is a plain value, and the Long result is nullable, so
     * callers must handle a null.
     */
    suspend fun subscribeMidWifeChat(
        chatChannelId: Long,
        period: Int,
        periodUnit: String,
        price: Int,
        currency: String,
        userId: Long,
        paymentMethod: String
    ): Long?
}
