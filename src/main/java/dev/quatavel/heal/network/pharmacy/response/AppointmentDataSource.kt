/*
 * Holds one appointment record read from JSON, with each property bound to its snake_case key.
 * Every property is nullable, so a key that is absent or null leaves that property null instead of
 * failing.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentDataSource(
    @Json(name = "appointment_date") val appointmentDate: String?,
    @Json(name = "appointment_id") val appointmentId: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "doctor_name") val doctorName: String?,
    @Json(name = "hrn") val hrn: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "medicine_list") val medicineList: List<MedicineDataSource>?,
    @Json(name = "patient_name") val patientName: String?,
    @Json(name = "patient_ph") val patientPh: String?,
    @Json(name = "status") val status: String?
)
