/*
 * Wraps a completed payment reply: the nullable details object plus a nullable message string.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentSuccessResponse(
    @Json(name = "data") val data: PaymentSuccessData?,
    @Json(name = "message") val message: String?
)
