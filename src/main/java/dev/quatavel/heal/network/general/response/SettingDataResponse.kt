/*
 * Wraps the required list of mobile setting entries.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingDataResponse(
    val data: List<MobileSettingSourceData>
)
