/*
 * Implements the chat repository mostly over the network data source, turning each response into
 * domain models; only the chat list is read from the local cache. Uploaded files go through the
 * attachment mapper and cached chat entities through the chat info mapper, while the other
 * responses are copied field by field inline. The chat list comes back as a ChatListFlow that
 * holds this instance and reads its chatInfoMapper for every page it maps. Apart from the injected
 * collaborators, no state is kept between calls.
 */
package dev.quatavel.heal.data.firestorechat.repository_impl

import datasource.ChatInfoCacheDataSource
import datasource.ChatNetworkDataSource
import dev.quatavel.heal.domain.firestorechat.model.IsValid
import dev.quatavel.heal.domain.firestorechat.model.MidWideChatRoom
import dev.quatavel.heal.domain.firestorechat.model.Plan
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistory
import dev.quatavel.heal.domain.firestorechat.model.SubscriptionHistoryDetail
import mapper.ChatInfoMapper
import app.chat.model.ChatFile
import app.chat.model.ChatRoom
import app.chat.model.PrerequisiteChat2
import repository.ChatRepository
import mapper.ChatFileMapper

/**
 * chatInfoMapper has to stay reachable from ChatListFlow, which maps every cached page with it;
 * networkDataSource is also public, while the other collaborators are private.
 */
class ChatRepositoryImpl(
    val networkDataSource: ChatNetworkDataSource,
    private val localDataSource: ChatInfoCacheDataSource,
    private val attachmentMapper: ChatFileMapper,
    val chatInfoMapper: ChatInfoMapper,
    private val sessionStore: Any,
    private val subscriptionMapper: Any
) : ChatRepository {

    /** The cached chat list, page by page, as domain chat info. */
    fun getChatList(): ChatListFlow = ChatListFlow(localDataSource.getChatList(), this)

    /**
     * Sends all paths for the room in one network call and maps each returned entry to a ChatFile,
     * so the size and order of the result follow the data source's response, not filePaths.
     */
    override suspend fun uploadChattingFile(filePaths: List<String>, roomId: String): List<ChatFile> {
        val res = networkDataSource.uploadChattingFile(filePaths, roomId)
        return res.map { attachmentMapper.mapChatFile(it) }
    }

    /**
     * Same conversion as uploadChattingFile but through the support-chat upload call; both share
     * attachmentMapper, so changing how ChatFile is built affects both.
     */
    override suspend fun uploadSupportChatFile(filePaths: List<String>, roomId: String): List<ChatFile> {
        val res = networkDataSource.uploadSupportChatFile(filePaths, roomId)
        return res.map { attachmentMapper.mapChatFile(it) }
    }

    /**
     * The nine response fields are passed positionally, without names, so their order here must
     * match PrerequisiteChat2's parameter order or values land in the wrong fields.
     */
    override suspend fun getPrerequisiteChat(userId: String): PrerequisiteChat2 {
        val res = networkDataSource.getPrerequisiteChat(userId)
        return PrerequisiteChat2(
            res.id,
            res.activate,
            res.doctorAvatar,
            res.doctorId,
            res.doctorName,
            res.lastMessageAt,
            res.patientAvatar,
            res.patientId,
            res.patientName
        )
    }

    /**
     * Returns null at once when the data source finds no room; otherwise the fields are passed
     * positionally, so their order must match ChatRoom's constructor.
     */
    override suspend fun getAvailableChatRoom(chatChannelId: Long, specialityId: Long?): ChatRoom? {
        val res = networkDataSource.getAvailableChatRoom(chatChannelId, specialityId) ?: return null
        return ChatRoom(
            res.chatRoomId,
            res.clientUserId,
            res.agentId,
            res.activate,
            res.chatRoomStatus,
            res.agentStatus,
            // falls back to a generic title when none is given
            res.agentName ?: "Specialist"
        )
    }

    /**
     * Maps each returned channel to MidWideChatRoom: a missing isValid stays null, plans are
     * converted one by one, and currentPlan is always null here, unlike getChatChannelDetail,
     * which fills it. Example: an item with isValid null and two plans becomes a room with isValid
     * null, two Plan entries and currentPlan null.
     */
    override suspend fun getMidWideChatRoom(limit: Long): List<MidWideChatRoom> {
        val items = networkDataSource.getMidWideChatRoom(limit)
        return items.map {
            MidWideChatRoom(
                chatRoomId = it.chatRoomId,
                title = it.title,
                subTitle = it.subTitle,
                chatRoomImage = it.chatRoomImage,
                description = it.description,
                specialityId = it.specialityId,
                status = it.status,
                isValid = it.isValid?.let { subscription ->
                    IsValid(
                        id = subscription.id,
                        chatChannelId = subscription.chatChannelId,
                        validUntil = subscription.validUntil,
                        isExpire = subscription.isExpire
                    )
                },
                plans = it.plans.map { plan ->
                    Plan(
                        id = plan.id,
                        chatChannelId = plan.chatChannelId,
                        period = plan.period,
                        periodUnit = plan.periodUnit,
                        price = plan.price,
                        currency = plan.currency
                    )
                },
                currentPlan = null,
                channelName = it.channelName,
                price = it.price,
                startDate = it.startDate,
                endDate = it.endDate,
            )
        }
    }

    /**
     * Builds the same shape as each item of getMidWideChatRoom, plus currentPlan: when the
     * response has one, it gets the same defaults as getSubscriptionHistoryDetail (0.0 for
     * amounts, an empty string for text); when absent, currentPlan is null. The isValid and plans
     * conversions repeat those in getMidWideChatRoom, so a change to one must be made in both to
     * keep the results consistent.
     */
    override suspend fun getChatChannelDetail(
        chatChannelId: Long
    ): MidWideChatRoom {
        val it = networkDataSource.getChatChannelDetail(chatChannelId = chatChannelId)
        return MidWideChatRoom(
            chatRoomId = it.chatRoomId,
            title = it.title,
            subTitle = it.subTitle,
            chatRoomImage = it.chatRoomImage,
            description = it.description,
            specialityId = it.specialityId,
            status = it.status,
            isValid = it.isValid?.let { subscription ->
                IsValid(
                    id = subscription.id,
                    chatChannelId = subscription.chatChannelId,
                    validUntil = subscription.validUntil,
                    isExpire = subscription.isExpire
                )
            },
            plans = it.plans.map { plan ->
                Plan(
                    id = plan.id,
                    chatChannelId = plan.chatChannelId,
                    period = plan.period,
                    periodUnit = plan.periodUnit,
                    price = plan.price,
                    currency = plan.currency
                )
            },
            currentPlan = it.currentPlan?.let { currentPlan ->
                SubscriptionHistoryDetail(
                    amount = currentPlan.amount ?: 0.0,
                    chatChannelName = currentPlan.chatChannelName.orEmpty(),
                    couponCode = currentPlan.couponCode.orEmpty(),
                    couponDiscount = currentPlan.couponDiscount.orEmpty(),
                    couponName = currentPlan.couponName.orEmpty(),
                    endDate = currentPlan.endDate.orEmpty(),
                    expiredDate = currentPlan.expiredDate.orEmpty(),
                    hrn = currentPlan.hrn.orEmpty(),
                    invoiceNumber = currentPlan.invoiceNumber.orEmpty(),
                    originalAmount = currentPlan.originalAmount ?: 0.0,
                    patientName = currentPlan.patientName.orEmpty(),
                    paymentMethod = currentPlan.paymentMethod.orEmpty(),
                    paymentTerms = currentPlan.paymentTerms.orEmpty(),
                    startDate = currentPlan.startDate.orEmpty(),
                    subscribedAmount = currentPlan.subscribedAmount ?: 0.0,
                    subscribedUnit = currentPlan.subscribedUnit.orEmpty(),
                    subscriptionPeriod = currentPlan.subscriptionPeriod.orEmpty(),
                    transactionDate = currentPlan.transactionDate.orEmpty(),
                    transactionId = currentPlan.transactionId.orEmpty(),
                    transactionTime = currentPlan.transactionTime.orEmpty()
                )
            },
            channelName = it.channelName,
            price = it.price,
            startDate = it.startDate,
            endDate = it.endDate,
        )
    }

    /**
     * Each record is copied field by field into SubscriptionHistory with no fallback values,
     * unlike the detail call, which fills missing fields with defaults.
     */
    override suspend fun getSubscriptionHistory(chatChannelId: String, userId: String): List<SubscriptionHistory> {
        // The chatChannelId is passed to the data source unchanged.
        val res = networkDataSource.getSubscriptionHistory(
            chatChannelId,
            userId
        )
        return res.map {
            SubscriptionHistory(
                id = it.id,
                chatChannelId = it.chatChannelId,
                price = it.price,
                currency = it.currency,
                title = it.title,
                photo = it.photo,
                startDate = it.startDate,
                endDate = it.endDate
            )
        }
    }

    /**
     * Missing amounts become 0.0 and missing text fields become an empty string, so the result
     * holds no nulls in these fields. Example: amount null with originalAmount 150.0 gives amount
     * 0.0 and originalAmount 150.0.
     */
    override suspend fun getSubscriptionHistoryDetail(id: Long): SubscriptionHistoryDetail {
        val res = networkDataSource.getSubscriptionHistoryDetail(id = id)
        return SubscriptionHistoryDetail(
            amount = res.amount ?: 0.0,
            chatChannelName = res.chatChannelName.orEmpty(),
            couponCode = res.couponCode.orEmpty(),
            couponDiscount = res.couponDiscount.orEmpty(),
            couponName = res.couponName.orEmpty(),
            endDate = res.endDate.orEmpty(),
            expiredDate = res.expiredDate.orEmpty(),
            hrn = res.hrn.orEmpty(),
            invoiceNumber = res.invoiceNumber.orEmpty(),
            originalAmount = res.originalAmount ?: 0.0,
            patientName = res.patientName.orEmpty(),
            paymentMethod = res.paymentMethod.orEmpty(),
            paymentTerms = res.paymentTerms.orEmpty(),
            startDate = res.startDate.orEmpty(),
            subscribedAmount = res.subscribedAmount ?: 0.0,
            subscribedUnit = res.subscribedUnit.orEmpty(),
            subscriptionPeriod = res.subscriptionPeriod.orEmpty(),
            transactionDate = res.transactionDate.orEmpty(),
            transactionId = res.transactionId.orEmpty(),
            transactionTime = res.transactionTime.orEmpty()
        )
    }

    /**
     * Passes the arguments to the data source in the same order and returns its result unchanged,
     * including a null.
     */
    override suspend fun subscribeMidWifeChat(
        chatChannelId: Long,
        period: Int,
        periodUnit: String,
        price: Int,
        currency: String,
        userId: Long,
        paymentMethod: String
    ): Long? {
        return networkDataSource.subscribeMidWifeChat(
            chatChannelId,
            period,
            periodUnit,
            price,
            currency,
            userId,
            paymentMethod
        )
    }
}
