/*
 * Models a reply that wraps one PurchaseData under "data" with a "message" string, and both may be
 * null.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseResponse(
    @Json(name = "data")
    val `data`: PurchaseData?,
    @Json(name = "message")
    val message: String?
)
