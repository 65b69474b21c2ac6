package dev.quatavel.heal.network.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/// Encapsulates parameters for creating a payment for an appointment
/// - Parameters:
///   - paymentMethod: The payment method identifier
///   - appointmentId: The unique identifier of the appointment
@JsonClass(generateAdapter = true)
data class RequestPaymentCreate(
    @Json(name = "payment_method")
    val paymentMethod: String,
    @Json(name = "appointment_id")
    val appointmentId: Long
)
