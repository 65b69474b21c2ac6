/*
 * Holds one gift-history entry read from JSON, mapping snake_case keys to properties and nesting
 * the gifted Package and its Receiver.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftHistoryData(
    val amount: Int,
    @Json(name = "created_at") val receivedDate: String,
    val id: Long,
    @Json(name = "package") val receivedPackage: Package,
    val receiver: Receiver,
    @Json(name = "receiver_id") val receiverId: Long
)
