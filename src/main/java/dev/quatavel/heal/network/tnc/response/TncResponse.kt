/*
 * Top-level TncResponse body: an optional title and an optional list of Paragraph entries.
 */
package dev.quatavel.heal.network.tnc.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TncResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "paragraphs")
    val paragraphs: List<Paragraph>?
)
