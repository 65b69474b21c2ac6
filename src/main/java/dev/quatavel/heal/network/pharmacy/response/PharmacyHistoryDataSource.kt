/*
 * Holds one pharmacy history record parsed from JSON. @Json maps the snake_case keys to Kotlin
 * names, and every property is nullable, so absent keys parse as null.
 */
package dev.quatavel.heal.network.pharmacy.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * medicineList and order nest MedicineDataSource and OrderDataSource. totalAmount is a Double
 * here, while OrderDataSource keeps its own total_amount as a String.
 */
@JsonClass(generateAdapter = true)
data class PharmacyHistoryDataSource(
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
