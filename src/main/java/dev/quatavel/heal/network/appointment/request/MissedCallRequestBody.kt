/*
 * Carries the ids of an appointment, doctor and patient plus a caller-type string for Moshi
 * serialization, with the patient id keyed as patient_id.
 */
package dev.quatavel.heal.network.appointment.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissedCallRequestBody(
    @Json(name = "appointmentId")
    val appointmentId: Long,
    @Json(name = "doctorId")
    val doctorId: Long,
    @Json(name = "callerType")
    val callerType: String,
    @Json(name = "patient_id")
    val patientId: Long,
)
