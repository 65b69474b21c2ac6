/*
 * Holds the gift receiver's avatar, optional corporate name, two ids and the nested User object
 * read from JSON.
 */
package dev.quatavel.heal.network.belmedex.response.nested_response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Receiver(
    val avatar: String,
    @Json(name = "corporate_name") val corporateName: String?,
    val id: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "user") val user: User
)
