/*
 * Carries a message string and a data string, both nullable and without defaults.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatImageResponse(
    @Json(name ="message")
    val message:String?,
    @Json(name ="data")
    val data:String?
)
