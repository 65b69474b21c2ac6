/*
 * Wraps the reply that carries a payment link: nullable PaymentData and a nullable message.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrlResponse(
    @Json(name = "data") val data: PaymentData?,
    @Json(name = "message") val message: String?
)
