/*
 * Models a billing reply: an optional list of BillingDataSource entries plus an optional message
 * string.
 */
package dev.quatavel.heal.network.medicalrecord.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBillingResponse(
    @Json(name = "data") val data: List<BillingDataSource>?,
    @Json(name = "message") val message: String?,
)
