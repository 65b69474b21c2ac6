/*
 * Lists the suspend calls behind the chat features, grouped around chat rooms, queue handling,
 * file uploads and subscriptions. IDs mostly travel as Long, but channel IDs here are Strings, and
 * the end-chat request takes Int IDs.
 */
package datasource

import app.common.ChatQueueStatus2
import app.data.entity.ChatFileEntity
import app.data.entity.ChatRoomEntity
import app.data.entity.MidWideChatRoomEntity
import app.data.entity.PrerequisiteChatEntity
import app.data.entity.SubscriptionHistoryDetailEntity
import app.data.entity.SubscriptionHistoryEntity

/**
 * The backend's chat calls: doctor and specialist chat rooms, the on-duty queue, chat files,
 * notifications of sent messages and the chat channel subscriptions.
 */
interface ChatNetworkDataSource {
    /**
     * A null result is a valid outcome that callers must handle, and userId may be left out.
     */
    suspend fun getAvailableChatRoom(clientUserId: Long, userId: Long?): ChatRoomEntity?

    suspend fun getChatChannelDetail(chatChannelId: Long): MidWideChatRoomEntity

    suspend fun getMidWideChatRoom(clientUserId: Long): List<MidWideChatRoomEntity>

    suspend fun notifyVelnoRex(message: String, channel: String)

    suspend fun notifySupportChat(message: String, channel: String)

    suspend fun getPrerequisiteChat(channelId: String): PrerequisiteChatEntity

    /**
     * invokeAccept works from a numeric chat room ID, while invokeAutoAccept below takes a String
     * channel ID; both return a ChatQueueStatus2.
     */
    suspend fun invokeAccept(chatRoomId: Long, agentId: Long): ChatQueueStatus2

    suspend fun invokeAutoAccept(channelId: String, agentId: Long): ChatQueueStatus2

    suspend fun cancelChatQueue(chatRoomId: Long)

    suspend fun updateChatQueue(chatRoomId: Long)

    suspend fun subscribeMidWifeChat(
        planId: Long,
        couponId: Int,
        couponCode: String,
        price: Int,
        medicalRequirementDetail: String,
        newOrderId: Long,
        clientname: String
    ): Long

    suspend fun uploadChattingFile(files: List<String>, clientUserId: String): List<ChatFileEntity>

    suspend fun uploadSupportChatFile(files: List<String>, clientUserId: String): List<ChatFileEntity>

    /**
     * All three IDs are Int here, so a Long room or user ID from elsewhere must fit in the Int
     * range before it is passed.
     */
    suspend fun sendEndChatRoomRequest(chatRoomId: Int, fromClientId: Int, fromAgentId: Int, reason: String)

    suspend fun getSubscriptionHistory(status: String, channel: String): List<SubscriptionHistoryEntity>

    suspend fun getSubscriptionHistoryDetail(id: Long): SubscriptionHistoryDetailEntity
}
