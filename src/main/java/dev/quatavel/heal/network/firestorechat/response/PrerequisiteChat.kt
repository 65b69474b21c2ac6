/*
 * Nine nullable values mapped by @Json to snake_case keys: an id and an activate flag, the doctor
 * and patient ids, names and avatars, and a last-message time kept as a string.
 */
package dev.quatavel.heal.network.firestorechat.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrerequisiteChat(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "activate")
    val activate: Boolean?,
    @Json(name = "doctor_avatar")
    val doctorAvatar: String?,
    @Json(name = "doctor_id")
    val doctorId: Long?,
    @Json(name = "doctor_name")
    val doctorName: String?,
    @Json(name = "last_message_at")
    val lastMessageAt: String?,
    @Json(name = "patient_avatar")
    val patientAvatar: String?,
    @Json(name = "patient_id")
    val patientId: Long?,
    @Json(name = "patient_name")
    val patientName: String?
)
