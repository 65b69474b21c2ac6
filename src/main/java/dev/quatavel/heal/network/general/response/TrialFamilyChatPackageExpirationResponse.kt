/*
 * Reports a trial family chat package's expiry state; every field is nullable and null when its
 * key is absent.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrialFamilyChatPackageExpirationResponse(
    @Json(name = "expire_in")
    val expireIn: String? = null,
    @Json(name = "expired")
    val expired: Int? = null,
    @Json(name = "chat_package_activated")
    val chatPackageActivated: Int? = null,
)
