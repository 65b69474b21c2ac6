/*
 * Holds an optional MyPackageDetailSource under "data" and an optional "message" string.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetMyPackageDetailResponse (

    @Json(name = "data"    ) val data    : MyPackageDetailSource?,
    @Json(name = "message" ) val message : String?

)
