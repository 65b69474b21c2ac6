/*
 * Holds a detail reply: an optional PackageDetailSource under "data" and an optional "message"
 * string.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBelmeDexDetailResponse (

    @Json(name = "data"    ) val data    : PackageDetailSource?,
    @Json(name = "message" ) val message : String?

)
