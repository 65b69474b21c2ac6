/*
 * Holds the single nullable value of the JSON key payment_url; Moshi generates its adapter.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseData(
    @Json(name = "payment_url")
    val url: String?,
)
