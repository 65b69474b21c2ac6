/*
 * Holds the decoded gift history reply: a required list under "data" and a message that may be
 * null or absent.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.belmedex.response.nested_response.GiftHistoryData

@JsonClass(generateAdapter = true)
data class GiftHistoryResponse(
    @Json(name = "data")
    val `data`: List<GiftHistoryData>,
    @Json(name = "message")
    val message: String?,
)
