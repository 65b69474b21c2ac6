/*
 * Wraps a list of HistoryData with a message. Both default to null when their keys are absent.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionHistoryResponse(
    @Json(name = "data")
    val `data`: List<HistoryData>? = null,

    @Json(name = "message")
    val message: String? = null,
    )
