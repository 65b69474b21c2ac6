/*
 * One paragraph of a TncResponse; number comes from the JSON key "no." and every field may be
 * null.
 */
package dev.quatavel.heal.network.tnc.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Paragraph(
    @Json(name = "no.")
    val number: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "content")
    val content: String?
)
