/*
 * Holds a gift receiver's details; every field is nullable, so a JSON object with any subset of
 * these keys, even none, decodes.
 */
package dev.quatavel.heal.network.belmedex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GiftReceiverDataSource(
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "hospital_registration_number")
    val hospitalRegistrationNumber: String?,
    @Json(name = "id")
    val id: Long?,
    @Json(name = "user")
    val user: GiftUser?,
    @Json(name = "user_id")
    val userId: Long?,
)
