/*
 * Adapts two remote chat services to ChatNetworkDataSource by turning typed responses into app
 * entities and method arguments into service calls. Room, channel, subscription and notify calls
 * go through chatRequestApi, and their responses are unwrapped, then copied field by field into
 * entities, with missing numbers, flags and texts replaced by zero, false or an empty string.
 * Queue, accept, upload and end-room calls go through chatApi. Some text fields arrive as JSON
 * strings that Gson parses into LangClass, so that a TextFormatter can pick one localized text.
 * Some methods read the current user's id from userPreference on every call instead of taking it
 * from the caller.
 */
package dev.quatavel.heal.network.firestorechat.datasource_impl

import android.content.Context
import app.chat3.ChatApi
import com.google.gson.Gson
import datasource.ChatNetworkDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.firestorechat.request.CancelChatQueueRequestBody
import dev.quatavel.heal.network.firestorechat.request.UpdateChatQueueRequestBody
import dev.quatavel.heal.network.firestorechat.response.ChatFileResponse
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse
import dev.quatavel.heal.network.firestorechat.response.PrerequisiteChatResponse
import dev.quatavel.heal.network.pusher.response.ChannelDetailResponse
import dev.quatavel.heal.network.pusher.response.LangClass
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse
import dev.quatavel.heal.network.pusher.response.SubscribeResponse
import dev.quatavel.heal.network.pusher.response.SubscriptionHistoryDetailResponse
import dev.quatavel.heal.network.pusher.response.SubscriptionHistoryResponse
import app.data.entity.ChatFileEntity
import app.data.entity.ChatRoomEntity
import app.data.entity.IsValid2
import app.data.entity.MidWideChatRoomEntity
import app.data.entity.Plan2
import app.data.entity.PrerequisiteChatEntity
import app.data.entity.SubscriptionHistoryDetailEntity
import app.data.entity.SubscriptionHistoryEntity
import filter.ImageTypeFilter
import id.zelory.compressor.Compressor
import app.locale.TextFormatter
import mapper.ChatFileMapper
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import util.unwrap
import service.PusherApiService
import app.common.ChatQueueStatus2
import timber.log.Timber
import java.io.File

/**
 * ChatNetworkDataSourceImpl
 *
 * Main chat & support chat implementation of [ChatNetworkDataSource]
 */
class ChatNetworkDataSourceImpl (

    private val chatApi : ChatApi,
    private val chatRequestApi : PusherApiService,
    private val chatFileMapper : ChatFileMapper,
    private val imgTypeFilter: ImageTypeFilter,
    private val context: Context,
    private val userPreference : UserDataStoreProvider,
    private val langTranslator: TextFormatter,
    private val dataMapper: Any,
    private val channelTranslator: TextFormatter

) : ChatNetworkDataSource {

    /** Retrieve the available main chat room */
    override suspend fun getAvailableChatRoom(
        clientUserId: Long,
        userId: Long?
    ): ChatRoomEntity ? {

        // Returns null when the unwrapped response has no data. Otherwise the return inside let
        // leaves the whole function with the built entity.
        return chatRequestApi
            .getAvailableChatRoom(clientUserId, userId)
            .let { r -> r.unwrap() }
            .data
            ?.let { data ->
                Timber.d("patient_data : %s", data.patient?.name)
                Timber.d("data %s", data.status)

                // The boolean is true only for the exact status text "in-progress", so a status of
                // "closed" or a null status gives false. The display name joins the agent doctor's
                // title and the agent name with one space.
                return ChatRoomEntity(
                    data.id ?: 0L,
                    data.clientUserId ?: 0L,
                    data.agentId ?: 0L,
                    data.status == "in-progress",
                    data.status.orEmpty(),
                    data.agent?.status.orEmpty(),
                    "${data.agent?.doctor?.title} ${data.agentName}"
                )
            }
    }

    /**
     * Retrieve matching mid-wide chat detail response by channel id
     */
    override suspend fun getChatChannelDetail(channelId: Long): MidWideChatRoomEntity {

        // The user id is read again on every call and is sent with the channel id, so the detail
        // is fetched for whoever is signed in at that moment.
        val userId = userPreference.getUserId()
        // data may be null and the code uses let rather than ?.let, so a response with no data
        // still produces an entity made of defaults instead of returning null or throwing.
        return chatRequestApi
            .getChatChannelDetail(userId, channelId)
            .let { r -> r.unwrap() }
            .data
            .let { data ->

                val title = Gson().fromJson(data?.title, LangClass::class.java)
                // Gson returns null for a null JSON string, so a missing subtitle leads to an
                // empty string below instead of an exception.
                val detailTitle = Gson().fromJson(data?.subtitle, LangClass::class.java)
                val description = Gson().fromJson(data?.description, LangClass::class.java)
                // Stays null when the channel has no validity record. When a record exists,
                // missing fields become 0, an empty date and not expired.
                val subscriptionInfo = data?.isValid?.let { sub ->
                    IsValid2(
                        sub.id ?: 0L,
                        sub.chatChannelId ?: 0L,
                        sub.validUntil.orEmpty(),
                        sub.isExpired ?: false)
                }
                // Plans keep the server's order. A missing plan list gives an empty list, never
                // null.
                val plansData = mutableListOf<Plan2>()
                data?.plans?.forEach {
                    plansData.add(Plan2(
                        it.id ?: 0L,
                        it.chatChannelId ?: 0L,
                        it.periodAmount ?: 0, it.unit.orEmpty(), it.priceAmount ?: 0.0, it.currency.orEmpty()
                    ))
                }
                // Copies the current plan field by field and is null when the channel has no
                // current plan.
                val subscription : SubscriptionHistoryDetailEntity? = data?.currentPlan?.let {
                    SubscriptionHistoryDetailEntity(
                        it.amount,
                        it.chatChannelName,
                        it.couponCode,
                        it.couponDiscount,
                        it.couponName,
                        it.endDate,
                        it.expiredDate,
                        it.hrn,
                        it.invoiceNumber,
                        it.originalAmount,
                        it.patientName,
                        it.paymentMethod,
                        it.paymentTerms,
                        it.startDate,
                        it.subscribedAmount,
                        it.subscribedUnit,
                        it.subscriptionPeriod,
                        it.transactionDate,
                        it.transactionId,
                        it.transactionTime
                    )
                }

                // Texts here are localized through channelTranslator. The list in
                // getMidWideChatRoom uses langTranslator directly.
                return MidWideChatRoomEntity(
                    data?.id ?: 0L,
                    title?.let { channelTranslator.localize(it.en, it.mm) }.orEmpty(),
                    detailTitle?.let { channelTranslator.localize(it.en, it.mm) }.orEmpty(),
                    data?.photo.orEmpty(),
                    description?.let { channelTranslator.localize(it.en, it.mm) }.orEmpty(),
                    data?.specialityId ?: 0,
                    data?.status.orEmpty(),
                    subscriptionInfo,
                    plansData,
                    subscription?.chatChannelName,
                    subscription?.startDate,
                    subscription?.endDate,
                    subscription?.amount?.toString(),
                    subscription
                )
            }
    }

    /**
     * Retrieve matching mid-wide chat response by client userId
     */
    override suspend fun getMidWideChatRoom(clientUserId: Long): List<MidWideChatRoomEntity> {

        // Rooms are collected here in response order. A response without data returns this list
        // empty.
        val response = mutableListOf<MidWideChatRoomEntity>()
        chatRequestApi
            .getMidWideChatRoom(clientUserId)
            .let { r -> r.unwrap() }
            .data?.forEach { data ->

                val subscriptionInfo = data.isValid?.let { sub ->
                    IsValid2(
                        sub.id ?: 0L,
                        sub.chatChannelId ?: 0L,
                        sub.validUntil.orEmpty(),
                        sub.isExpired ?: false)
                }
                val plansData = mutableListOf<Plan2>()
                data.plans?.forEach {
                    plansData.add(Plan2(
                        it.id ?: 0L,
                        it.chatChannelId ?: 0L,
                        it.periodAmount ?: 0, it.unit.orEmpty(), it.priceAmount ?: 0.0, it.currency.orEmpty()
                    ))
                }

                // The title, detail title and description arrive as JSON strings holding en and mm
                // texts. Each one is parsed on its own, so one missing field doesn't blank the
                // others.
                val title = Gson().fromJson(data.title, LangClass::class.java)
                val detailTitle = Gson().fromJson(data.detailTitle, LangClass::class.java)
                val description = Gson().fromJson(data.description, LangClass::class.java)

                // Unlike getChatChannelDetail, the last argument is null, so list entries carry
                // only the current plan's name, dates and amount text, not its full detail.
                response.add(
                    MidWideChatRoomEntity(
                        data.id ?: 0L,
                        title?.let { langTranslator.localize(it.en, it.mm) }.orEmpty(),
                        detailTitle?.let { langTranslator.localize(it.en, it.mm) }.orEmpty(),
                        data.photo.orEmpty(),
                        description?.let { langTranslator.localize(it.en, it.mm) }.orEmpty(),
                        data.specialityId ?: 0,
                        data.status.orEmpty(),
                        subscriptionInfo,
                        plansData,
                        data.currentPlan?.chatChannelName,
                        data.currentPlan?.startDate,
                        data.currentPlan?.endDate,
                        data.currentPlan?.amount?.toString(),
                        null
                    )
                )
            }
        // The tag applies only to the next log call, the count of rooms built.
        Timber.tag("mid-wide")
        Timber.d("mid %s", response.size)
        return response
    }

    /**
     * Notify appointment chat
     */
    override suspend fun notifyVelnoRex(message: String,channel: String) {

        // Nothing is returned: the call only forwards the message to the given channel, and the
        // response is unwrapped.
        chatRequestApi
            .notifyVelnoRex(message,channel)
            .let { r -> r.unwrap() }
    }

    /**
     * Notify support chat
     */
    override suspend fun notifySupportChat(message: String,channel: String) {

        // Same flow as notifyVelnoRex, but it goes to the support chat endpoint.
        chatRequestApi
            .notifySupportChat(message,channel)
            .let { r -> r.unwrap() }
    }

    /**
     * Fetch prerequisite chat
     */
    override suspend fun getPrerequisiteChat(channelId: String): PrerequisiteChatEntity {

        // A response without data makes this method throw with a fixed message, so callers never
        // get a partial entity from it.
        return chatRequestApi
            .getPrerequisiteChat(channelId)
            .let { r -> r.unwrap() }
            .data?.let {
                PrerequisiteChatEntity(
                    it.id ?: 0L,
                    it.activate ?: false,
                    it.doctorAvatar.orEmpty(),
                    it.doctorId ?: 0L,
                    it.doctorName.orEmpty(),
                    it.lastMessageAt.orEmpty(),
                    it.patientAvatar.orEmpty(),
                    it.patientId ?: 0L,
                    it.patientName.orEmpty()
                )
            } ?: throw Exception("getPrerequisiteChatData is null")
    }

    /** Accept main chat  */
    override suspend fun invokeAccept(
        chatRoomId: Long,
        agentId: Long
    ): ChatQueueStatus2 {

        // The room id is sent as text. The result is built from the raw HTTP response and not
        // unwrapped, so failures come back as a value instead of being raised.
        return chatApi.acceptChatChannel(chatRoomId.toString(), agentId)
            .let { response ->
                if (!response.isSuccessful) {

                    // Any 5xx status is reported with the HTTP status message.
                    if (response.code() in 500..599) {
                        ChatQueueStatus2(true, response.message())
                    }
                    else if (response.code() in 400..499) {
                        // For a 404 the caller gets a fixed user-facing text. Other 4xx codes use
                        // the body's errorMessage, or the HTTP message when the body or that field
                        // is null. Codes outside 4xx and 5xx that still count as failures also use
                        // the HTTP message.
                        when (response.code()) {
                            404 -> ChatQueueStatus2(true, "No medical staffs for today duty. Please try again. Thanks.")
                            else -> ChatQueueStatus2(true, response.body()?.errorMessage ?: response.message())
                        }
                    }
                    else ChatQueueStatus2(true, response.message())
                } else ChatQueueStatus2(false, null)
            }
    }

    /** Auto accept support chat  */
    override suspend fun invokeAutoAccept(
        channelId: String,
        agentId: Long
    ): ChatQueueStatus2 {

        // Same mapping as invokeAccept, except that the channel id is passed as given and the 404
        // text is different. On success the result is always false with a null message.
        return chatApi.autoAcceptChatQueue(channelId, agentId)
            .let { response ->
                if (!response.isSuccessful) {

                    if (response.code() in 500..599) {
                        ChatQueueStatus2(true, response.message())
                    }
                    else if (response.code() in 400..499) {
                        when (response.code()) {
                            404 -> ChatQueueStatus2(true, "No available doctors for today duty. Please try again. Thanks.")
                            else -> ChatQueueStatus2(true, response.body()?.errorMessage ?: response.message())
                        }
                    }
                    else ChatQueueStatus2(true, response.message())
                } else ChatQueueStatus2(false, null)
            }
    }

    /**
     * Cancel main chat queue
     */
    override suspend fun cancelChatQueue(chatRoomId: Long) {
        // The signed-in user's id goes into the request as the agent id, with the fixed status
        // text "canceled".
        var agentId = userPreference.getUserId()
        chatApi.cancelChatQueue(CancelChatQueueRequestBody(chatRoomId, "canceled",agentId))
            .let { r -> r.unwrap() }
    }

    /**
     * Update main chat queue
     */
    override suspend fun updateChatQueue(chatRoomId : Long) {
        // As in cancelChatQueue, the agent id is the current user's id, not a caller argument.
        var agentId = userPreference.getUserId()
        chatApi.updateChatQueue(UpdateChatQueueRequestBody(chatRoomId, agentId))
            .let { r -> r.unwrap() }
    }

    /**
     * Subscribe mid-wide chat
     */
    public override suspend fun subscribeMidWifeChat(
        planId: Long,
        couponId: Int,
        couponCode: String,
        price: Int,
        medicalRequirementDetail: String,
        newOrderId: Long,
        clientname : String
    ): Long {

        // The current user id is added to the caller's plan, coupon, price and order data before
        // the subscribe call.
        var userId = userPreference.getUserId()
        val response = chatRequestApi
            .subscribeMidWifeChat(planId, couponId, couponCode, price, medicalRequirementDetail, userId, newOrderId, clientname)
            .let { r -> r.unwrap() }

        // A response without data is treated as a coupon failure and raised as an exception. So
        // the 0L fallback below is used only when data exists but has no id.
        if (response.data == null) {
            throw Exception("Coupon Error!")
        }

        Timber.tag("Coupon Error")
        Timber.e(response.data?.id.toString())

        return response.data?.id ?: 0L
    }

    /**
     * Upload chat files for main chat
     */
    override suspend fun uploadChattingFile(files: List<String>,clientUserId: String): List<ChatFileEntity> {

        // Each path becomes one multipart part, in the same order as files. An empty list still
        // makes the upload call, with no parts.
        val parts = files.map {
            val file = File(it)
            // compress image file
            val sendFile = if (imgTypeFilter.isImage(file)) {
                Timber.d("This is image file.")
                // Files that imgTypeFilter accepts as images are swapped for the file Compressor
                // returns, so that file's name and bytes are what gets uploaded. Other files are
                // sent unchanged.
                Compressor.compress(context, file)
            } else file

            Timber.w(sendFile.path)
            // Every part uses the field name "attachments[]", so the files reach the server as one
            // array field. Passing null to asRequestBody sends each part without a media type.
            MultipartBody.Part.createFormData("attachments[]", sendFile.name, sendFile.asRequestBody(null))
        }.toList()

        // Missing data in the unwrapped response gives an empty list. Each returned file item goes
        // through chatFileMapper.
        return (chatApi.uploadVelnoRexFile(parts,clientUserId)
            .let { response -> response.let { r -> r.unwrap() }.data ?: emptyList() })
            .map { chatFileMapper.map(it) }
    }

    /**
     * Upload chat files for support chat
     */
    override suspend fun uploadSupportChatFile(files: List<String>,clientUserId: String): List<ChatFileEntity> {
        // Builds the parts the same way as uploadChattingFile, including compression for images,
        // but sends them to the support chat upload endpoint.
        val parts = files.map {
            val file = File(it)
            // compress image file
            val sendFile = if (imgTypeFilter.isImage(file)) {
                Compressor.compress(context, file)
            } else file

            Timber.w(sendFile.path)
            MultipartBody.Part.createFormData("attachments[]", sendFile.name, sendFile.asRequestBody(null))
        }.toList()

        return (chatApi.uploadSupportChatFile(parts,clientUserId).let { response ->
            response.let { r -> r.unwrap() }.data ?: emptyList()
        }).map { chatFileMapper.map(it) }
    }

    /**
     * Send end chat room request
     */
    override suspend fun sendEndChatRoomRequest(
        chatRoomId: Int,
        fromClientId: Int,
        fromAgentId: Int,
        reason: String
    ) {
        // The argument order here differs from this method's own parameters: client id, agent id,
        // room id, then reason.
        chatApi.changeDoctorChatRoomStatus(fromClientId, fromAgentId, chatRoomId, reason).let { r -> r.unwrap() }
    }

    /**
     * Get subscribed mid-wide chat list by specific status
     */
    override suspend fun getSubscriptionHistory(status: String,channel: String): List<SubscriptionHistoryEntity> {

        // The current user id is sent with the fixed value 100, the status filter and the channel.
        var userId = userPreference.getUserId()
        val response = mutableListOf<SubscriptionHistoryEntity>()

        chatRequestApi
            .getSubscriptionHistory(100, status,channel,userId)
            .let { r -> r.unwrap() }
            .data?.forEach {pusher->

                val data = pusher.chatChannel

                // A missing currency becomes an empty string. A missing price becomes 0 before it
                // is turned into a Double, so a price of 250 becomes 250.0.
                val currency = pusher.currency.orEmpty()


                // The title comes from the nested chat channel's JSON title, localized with
                // langTranslator. When that channel is missing, the title and photo are empty
                // strings.
                response.add(SubscriptionHistoryEntity(
                    pusher.id ?: 0L,
                    pusher.chatChannelId ?: 0L,
                    (pusher.price ?: 0).toDouble(),
                    currency,
                    Gson().fromJson(data?.title, LangClass::class.java)?.let { langTranslator.localize(it.en, it.mm) }.orEmpty(),
                    data?.photo.orEmpty(),
                    pusher.startDate.orEmpty(),
                    pusher.endDate.orEmpty()
                ))
            }
        return response
    }

    /**
     * Get mid-wide chat subscription history detail by mid-wide chat id
     */
    override suspend fun getSubscriptionHistoryDetail(chatChannelId: Long): SubscriptionHistoryDetailEntity {

        // Because data is handled with let rather than ?.let, a response without data gives an
        // entity whose fields are all null.
        return chatRequestApi
            .getSubscriptionHistoryDetail(chatChannelId)
            .let { response -> response.unwrap() }
            .data.let {

                // Here the channel name is parsed as LangClass JSON and localized, while
                // getChatChannelDetail copies the current plan's channel name as it is.
                SubscriptionHistoryDetailEntity(
                    it?.amount,
                    Gson().fromJson(it?.chatChannelName, LangClass::class.java)?.let { t -> langTranslator.localize(t.en, t.mm) },
                    it?.couponCode,
                    it?.couponDiscount,
                    it?.couponName,
                    it?.endDate,
                    it?.expiredDate,
                    it?.hrn,
                    it?.invoiceNumber,
                    it?.originalAmount,
                    it?.patientName,
                    it?.paymentMethod,
                    it?.paymentTerms,
                    it?.startDate,
                    it?.subscribedAmount,
                    it?.subscribedUnit,
                    it?.subscriptionPeriod,
                    it?.transactionDate,
                    it?.transactionId,
                    it?.transactionTime
                )
            }
    }

}
