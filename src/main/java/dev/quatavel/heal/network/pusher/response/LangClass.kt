/*
 * Pairs two non-null strings read from the JSON keys en and mm.
 */
package dev.quatavel.heal.network.pusher.response

import com.squareup.moshi.Json

data class LangClass(
    @Json(name = "en") val en: String,
    @Json(name = "mm") val mm: String,
)
