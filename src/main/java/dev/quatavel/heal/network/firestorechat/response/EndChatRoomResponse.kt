/*
 * Seven nullable values, each bound to a snake_case JSON key by @Json; because none of them has a
 * default, every property must be passed to the constructor.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndChatRoomResponse(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "chat_room_id")
    val chatRoomId: String?,
    @Json(name = "agent_id")
    val agentId: String?,
    @Json(name = "agent_name")
    val agentName: String?,
    @Json(name = "client_user_id")
    val clientUserId: String?,
    @Json(name = "client_name")
    val clientName: String?,
    @Json(name = "status")
    val status: String?
)
