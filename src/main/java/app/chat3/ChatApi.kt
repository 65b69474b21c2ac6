/*
 * Declares the Retrofit endpoints for chat: paging the chat list, accepting a channel or a queued
 * chat, uploading attachments to an appointment or support chat, updating or cancelling a queue
 * entry and changing a doctor chat-room status. Each method is a suspend call returning a
 * retrofit2 Response, so a non-2xx reply reaches the caller as a status and error body rather than
 * as an exception. Paths have no leading slash, so they resolve beneath the base URL's path.
 */
package app.chat3

import app.core.UnitValue
import dev.quatavel.heal.network.DataResponse
import dev.quatavel.heal.network.MessageResponse
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.firestorechat.request.CancelChatQueueRequestBody
import dev.quatavel.heal.network.firestorechat.request.UpdateChatQueueRequestBody
import dev.quatavel.heal.network.firestorechat.response.ChatFileResponse
import dev.quatavel.heal.network.firestorechat.response.ChatInfoResponse
import dev.quatavel.heal.network.firestorechat.response.EndChatRoomResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApi {
    /**
     * page and per_page go in the URL query, and the list comes back wrapped first in DataResponse
     * and then in PageResponse.
     */
    @GET("api/communication/chat-list")
    suspend fun getChatList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("patient_id") patientId: Long
    ): Response<DataResponse<PageResponse<ChatInfoResponse>>>

    /**
     * FormUrlEncoded sends both fields as a form-encoded request body instead of in the URL.
     */
    @FormUrlEncoded
    @POST("api/chat_channel/accept")
    suspend fun acceptChatChannel(
        @Field("chat_channel_id") chatChannelId: String,
        @Field("patient_id") patientId: Long
    ): Response<MessageResponse>

    /**
     * Each attachment part goes into the multipart body as given, while the chat id travels in the
     * URL query rather than as a part.
     */
    @Multipart
    @POST("api/appointments/chat-file-upload")
    suspend fun uploadVelnoRexFile(
        @Part attachments: List<MultipartBody.Part>,
        @Query("appointment_chat_id") chatId: String
    ): Response<DataResponse<List<ChatFileResponse>>>

    @FormUrlEncoded
    @POST("api/chat_queue/auto-accept")
    suspend fun autoAcceptChatQueue(
        @Field("chat_queue_id") chatQueueId: String,
        @Field("patient_id") patientId: Long
    ): Response<MessageResponse>

    @Multipart
    @POST("api/doctor/chat-file-upload")
    suspend fun uploadSupportChatFile(
        @Part attachments: List<MultipartBody.Part>,
        @Query("support_chat_id") supportChatId: String
    ): Response<DataResponse<List<ChatFileResponse>>>

    /**
     * The request object is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("api/chat_queue")
    suspend fun updateChatQueue(
        @Body updateChatQueueRequestBody: UpdateChatQueueRequestBody
    ): Response<UnitValue>

    @POST("api/chat_queue/change/status")
    suspend fun cancelChatQueue(
        @Body cancelChatQueueRequestBody: CancelChatQueueRequestBody
    ): Response<UnitValue>

    /**
     * All four values go in the query string, so this POST sends no body.
     */
    @POST("api/doctor/chat_room/change/status")
    suspend fun changeDoctorChatRoomStatus(
        @Query("client_user_id") clientUserId: Int,
        @Query("agent_id") agentId: Int,
        @Query("chat_room_id") chatRoomId: Int,
        @Query("status") status: String
    ): Response<DataResponse<EndChatRoomResponse>>
}
