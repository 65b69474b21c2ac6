/*
 * Carries a client user id, a status string and a patient id under snake_case JSON keys; none of
 * the three may be null.
 */
package dev.quatavel.heal.network.firestorechat.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelChatQueueRequestBody(
    @Json(name = "client_user_id")
    val clientUserId: Long,
    @Json(name = "status")
    val status: String,
    @Json(name = "patient_id")
    val patientId: Long
)
