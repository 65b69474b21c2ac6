/*
 * Describes one pharmacy record as received in JSON: appointment and doctor details, patient
 * details, a list of medicines, an order, a status and a total amount. Every field is nullable, so
 * any key may be absent. Ids are Long values, the amount is a Double and dates are plain strings.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacySource(
    @Json(name = "appointment_date")
    val appointmentDate: String?,
    @Json(name = "appointment_id")
    val appointmentId: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "delivery_location")
    val deliveryLocation: String?,
    @Json(name = "doctor_id")
    val doctorId: Long?,
    @Json(name = "doctor_name")
    val doctorName: String?,
    @Json(name = "hrn")
    val hrn: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "medicine_list")
    val medicineList: List<MedicineDataSource>?,
    @Json(name = "order")
    val order: OrderDataSource?,
    @Json(name = "patient_id")
    val patientId: Long?,
    @Json(name = "patient_name")
    val patientName: String?,
    @Json(name = "patient_ph")
    val patientPh: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "total_amount")
    val totalAmount: Double?
)
