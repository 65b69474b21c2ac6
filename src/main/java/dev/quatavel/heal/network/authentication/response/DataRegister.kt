/*
 * Response payload with a required boolean flag and a required registration code string.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataRegister(
    @Json(name = "verified")
    val verified: Boolean,
    
    @Json(name = "register_code")
    val registerCode: String,
)
