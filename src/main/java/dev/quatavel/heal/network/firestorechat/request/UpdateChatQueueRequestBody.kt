/*
 * Pairs a client user id with a patient id, both required Long values under snake_case keys.
 */
package dev.quatavel.heal.network.firestorechat.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateChatQueueRequestBody(
    @Json(name = "client_user_id")
    val clientUserId: Long,
    @Json(name = "patient_id")
    val patientId: Long
)
