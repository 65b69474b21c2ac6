/*
 * Pairs a nullable Long id with a nullable avatar string, bound by JSON name.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseData(
  @Json(name = "id") val id: Long?,
  @Json(name = "avatar") val avatar: String?
)
