/*
 * Holds a category reply with non-nullable CategoryInfoData under "data" and a non-nullable
 * "message" string.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCategoryResponse (

    @Json(name = "data"    ) val data    : CategoryInfoData,
    @Json(name = "message" ) val message : String

)
