/*
 * One settings entry with id, name, key and Boolean value, each nullable, defaulting to null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileSettingSourceData(
    val id: Long? = null,
    val name: String? = null,
    val key: String? = null,
    val value: Boolean? = null
)
