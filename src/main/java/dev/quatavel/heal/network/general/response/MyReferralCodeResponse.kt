/*
 * Referral-code response; Data holds the code and an isShowed flag, whose JSON key is its property
 * name, as it has no @Json.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyReferralCodeResponse(
    @Json(name = "data")
    val data: Data? = null,
    @Json(name = "message")
    val message: String? = null
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "code")
        val code: String? = null,
        val isShowed: Boolean? = null
    )
}
