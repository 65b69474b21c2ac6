/*
 * Wraps the symptom page under "data" together with a "message" string. Either one may be absent
 * or null.
 */
package dev.quatavel.heal.network.appointment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SymptomResponse(
    @Json(name = "data") val data: SymptomData?,
    @Json(name = "message") val message: String?
)
