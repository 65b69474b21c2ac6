/*
 * Declares suspend Retrofit calls returning raw Responses for the live parts of the app. These
 * cover video call rooms, chat room and channel lookups keyed by the client's user id, mid-wife
 * chat subscriptions and their history, and notify posts that send a message on a named channel.
 * Posts are form-encoded, and reads use query parameters.
 */
package service

import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.MessageResponse
import dev.quatavel.heal.network.firestorechat.response.ChatRoomResponse
import dev.quatavel.heal.network.firestorechat.response.PrerequisiteChatResponse
import dev.quatavel.heal.network.pusher.response.CallRoomResponse
import dev.quatavel.heal.network.pusher.response.ChannelDetailResponse
import dev.quatavel.heal.network.pusher.response.ConnectRoomResponse
import dev.quatavel.heal.network.pusher.response.MidWideChatRoomResponse
import dev.quatavel.heal.network.pusher.response.SubscribeResponse
import dev.quatavel.heal.network.pusher.response.SubscriptionHistoryDetailResponse
import dev.quatavel.heal.network.pusher.response.SubscriptionHistoryResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints behind the Pusher events: video call rooms, chat rooms and channels,
 * mid-wife chat subscriptions and the notify calls that wake the other side.
 */
interface PusherApiService {

    /** Rings the doctor of the appointment whose room this is; the message carries the room token. */
    @FormUrlEncoded
    @POST("api/video/call-room")
    suspend fun callToRoom(@Field("room_id") roomId: String): Response<CallRoomResponse>

    /**
     * Takes the same room id as callToRoom, sent as a form field.
     */
    @FormUrlEncoded
    @POST("api/video/connect-room")
    suspend fun connectToRoom(@Field("room_id") roomId: String): Response<ConnectRoomResponse>

    /**
     * chatChannelId is nullable. Retrofit leaves a null query value out of the URL, so the lookup
     * can run without a channel.
     */
    @GET("api/chat/available-room")
    suspend fun getAvailableChatRoom(
        @Query("client_user_id") clientUserId: Long,
        @Query("chat_channel_id") chatChannelId: Long?
    ): Response<ChatRoomResponse>

    @GET("api/chat/channel-detail")
    suspend fun getChatChannelDetail(
        @Query("user_id") userId: Long,
        @Query("chat_channel_id") channelId: Long
    ): Response<ChannelDetailResponse>

    @GET("api/chat/midwife-rooms")
    suspend fun getMidWideChatRoom(@Query("client_user_id") clientUserId: Long): Response<MidWideChatRoomResponse>

    /**
     * Both notify calls take the same message and channel fields and differ only in path: this one
     * for appointment chats, notifySupportChat for support chats.
     */
    @FormUrlEncoded
    @POST("api/chat/notify/appointment")
    suspend fun notifyVelnoRex(
        @Field("message") message: String,
        @Field("channel") channel: String
    ): Response<MessageResponse>

    @FormUrlEncoded
    @POST("api/chat/notify/support")
    suspend fun notifySupportChat(
        @Field("message") message: String,
        @Field("channel") channel: String
    ): Response<MessageResponse>

    /**
     * channel_id goes out as a String, unlike the Long ids the other chat lookups take.
     */
    @GET("api/chat/prerequisite")
    suspend fun getPrerequisiteChat(@Query("channel_id") channelId: String): Response<PrerequisiteChatResponse>

    /**
     * Every field is non-null, coupon_id and coupon_code included, so callers must supply a value
     * for each one.
     */
    @FormUrlEncoded
    @POST("api/chat/subscribe")
    suspend fun subscribeMidWifeChat(
        @Field("plan_id") planId: Long,
        @Field("coupon_id") couponId: Int,
        @Field("coupon_code") couponCode: String,
        @Field("price") price: Int,
        @Field("medical_requirement_detail") medicalRequirementDetail: String,
        @Field("user_id") userId: Long,
        @Field("order_id") newOrderId: Long,
        @Field("client_name") clientname: String
    ): Response<DataResponse<SubscribeResponse>>

    /**
     * The date range is given as from and to strings, and per_page sets the page size.
     */
    @GET("api/chat/subscriptions")
    suspend fun getSubscriptionHistory(
        @Query("per_page") perPage: Int,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("user_id") userId: Long
    ): Response<SubscriptionHistoryResponse>

    @GET("api/chat/subscriptions/detail")
    suspend fun getSubscriptionHistoryDetail(
        @Query("chat_channel_id") chatChannelId: Long
    ): Response<SubscriptionHistoryDetailResponse>
}
