/*
 * Generic wrapper for one page of a listed response. Only totalPage is non-nullable, so a response
 * without "total" cannot be read.
 */
package dev.quatavel.heal.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageResponse<T>(
  @Json(name = "data")
  val data: List<T>?,
  @Json(name = "current_page")
  val currentPage: Int?,
  @Json(name = "per_page")
  val perPage: Int?,
  @Json(name = "total")
  val totalPage: Int,
)
