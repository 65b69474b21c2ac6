/*
 * Holds one history entry read from snake_case JSON keys. Every property is nullable and defaults
 * to null, so any key may be missing.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses HistoryDataJsonAdapter, which relies on these defaults when
 * keys are absent.
 */
@JsonClass(generateAdapter = true)
data class HistoryData(
        @Json(name = "chat_channel") val chatChannel: ChatChannel? = null,
        @Json(name = "chat_channel_id") val chatChannelId: Long? = null,
        @Json(name = "created_at") val createdAt: String? = null,
        @Json(name = "currency") val currency: String? = null,
        @Json(name = "id") val id: Long? = null,
        @Json(name = "patient_id") val patientId: Long? = null,
        @Json(name = "price") val price: Int? = null,
        @Json(name = "start_date") val startDate: String? = null,
        @Json(name = "end_date") val endDate: String? = null,
)
