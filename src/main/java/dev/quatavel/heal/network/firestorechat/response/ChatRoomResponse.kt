/*
 * Decodes the chat-room reply with Moshi-generated adapters. Data nests inside the reply, Agent
 * and Patient nest inside Data, and Doctor nests inside Agent. Decoding follows each @Json key,
 * not the Kotlin name, so renaming a property leaves the wire format alone, while changing a key
 * string changes what is read. The agent appears twice, once as the nested agent object and once
 * as the flat agent_id and agent_name, and nothing here checks that the two agree.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chat room the server opened or found for the patient. Every field is nullable and defaults
 * to null, so an absent key yields null.
 */
@JsonClass(generateAdapter = true)
data class ChatRoomResponse(
    @Json(name = "data") val data: Data? = null,
    @Json(name = "message") val message: String? = null
) {
    /**
     * The room itself. chatRoomId and id are separate keys. deletedAt is a plain string like the
     * other timestamps and stays null when its key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "agent") val agent: Agent? = null,
        @Json(name = "agent_id") val agentId: Long? = null,
        @Json(name = "agent_name") val agentName: String? = null,
        @Json(name = "chat_room_id") val chatRoomId: Long? = null,
        @Json(name = "client_name") val clientName: String? = null,
        @Json(name = "client_user_id") val clientUserId: Long? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "deleted_at") val deletedAt: String? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "patient") val patient: Patient? = null,
        @Json(name = "status") val status: String? = null,
        @Json(name = "updated_at") val updatedAt: String? = null
    ) {
        /**
         * The agent serving the room. userId is its own key beside the nested doctor's id, and the
         * code ties neither one to the other.
         */
        @JsonClass(generateAdapter = true)
        data class Agent(
            @Json(name = "created_at") val createdAt: String? = null,
            @Json(name = "deleted_at") val deletedAt: String? = null,
            @Json(name = "doctor") val doctor: Doctor? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "name") val name: String? = null,
            @Json(name = "status") val status: String? = null,
            @Json(name = "updated_at") val updatedAt: String? = null,
            @Json(name = "user_id") val userId: Long? = null
        ) {
            /**
             * The doctor account behind the agent, with the same keys as Patient but camelCase
             * property names.
             */
            @JsonClass(generateAdapter = true)
            data class Doctor(
                @Json(name = "avatar") val avatar: String? = null,
                @Json(name = "created_at") val createdAt: String? = null,
                @Json(name = "device_token") val deviceToken: String? = null,
                @Json(name = "email") val email: String? = null,
                @Json(name = "fullname") val fullname: String? = null,
                @Json(name = "fullnumber") val fullnumber: String? = null,
                @Json(name = "id") val id: Long? = null,
                @Json(name = "marital_status") val maritalStatus: String? = null,
                @Json(name = "mobile_country_code") val mobileCountryCode: String? = null,
                @Json(name = "mobile_number") val mobileNumber: String? = null,
                @Json(name = "name") val name: String? = null,
                @Json(name = "name_mm") val nameMm: String? = null,
                @Json(name = "role") val role: String? = null,
                @Json(name = "status") val status: String? = null,
                @Json(name = "title") val title: String? = null,
                @Json(name = "username") val username: String? = null
            )
        }

        /**
         * The patient account in the room. Its properties keep the snake_case key names, so code
         * reads created_at here but createdAt on Doctor for the same key.
         */
        @JsonClass(generateAdapter = true)
        data class Patient(
            @Json(name = "avatar") val avatar: String? = null,
            @Json(name = "created_at") val created_at: String? = null,
            @Json(name = "device_token") val device_token: String? = null,
            @Json(name = "email") val email: String? = null,
            @Json(name = "fullname") val fullname: String? = null,
            @Json(name = "fullnumber") val fullnumber: String? = null,
            @Json(name = "id") val id: Long? = null,
            @Json(name = "marital_status") val marital_status: String? = null,
            @Json(name = "mobile_country_code") val mobile_country_code: String? = null,
            @Json(name = "mobile_number") val mobile_number: String? = null,
            @Json(name = "name") val name: String? = null,
            @Json(name = "name_mm") val name_mm: String? = null,
            @Json(name = "role") val role: String? = null,
            @Json(name = "status") val status: String? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "username") val username: String? = null
        )
    }
}
