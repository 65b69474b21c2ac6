/*
 * Holds a reply whose "data" BelmeDexInfoData and "message" string are both declared non-nullable.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBelmeDexResponse (

    @Json(name = "data"    ) val data    : BelmeDexInfoData,
    @Json(name = "message" ) val message : String

)
