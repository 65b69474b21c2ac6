/*
 * Holds a message and a data string from a credential response; both may be null.
 */
package dev.quatavel.heal.network.general.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseCredentialResponse(
    @Json(name = "message") val message: String?,
    @Json(name = "data") val data: String?
)
