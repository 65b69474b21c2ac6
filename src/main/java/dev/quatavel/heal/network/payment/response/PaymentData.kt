/*
 * Holds a payment reply's payment_url, null when absent or JSON null.
 */
package dev.quatavel.heal.network.payment.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentData(@Json(name = "payment_url") val paymentUrl: String?)
