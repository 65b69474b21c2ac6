/*
 * Settings reply with an optional message and SettingDataResponse payload, both defaulting to
 * null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileSettingResponse(
    val message: String? = null,
    val data: SettingDataResponse? = null
)
