/*
 * Wraps a subscription payment reply: a nullable data object and a nullable message.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPaymentResponse(
    @Json(name = "data") val data: SubscriptionPaymentSuccessData?,
    @Json(name = "message") val message: String?
)
