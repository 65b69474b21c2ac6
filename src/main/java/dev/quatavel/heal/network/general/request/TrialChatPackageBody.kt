/*
 * Request body that serializes a patient identifier under the snake_case key patient_id.
 */
package dev.quatavel.heal.network.general.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialChatPackageBody(
    @Json(name = "patient_id")
    val patientId: Long,
)
