/*
 * Models a reply that wraps one PurchasePackageData under "data" with a "message" string, and
 * either stays null when absent.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchasePackageResponse(
    @Json(name = "data")
    val `data`: PurchasePackageData?,
    @Json(name = "message")
    val message: String?
)
