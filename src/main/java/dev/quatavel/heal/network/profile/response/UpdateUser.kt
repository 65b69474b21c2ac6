/*
 * Holds the user record returned after a profile update: a required numeric id plus optional
 * contact, status, patient and avatar fields, each read from the snake_case JSON key named in its
 * annotation.
 */
package dev.quatavel.heal.network.profile.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.user.Patient

@JsonClass(generateAdapter = true)
data class UpdateUser(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "mobile_country_code") val mobileCountryCode: String?,
    @Json(name = "mobile_number") val mobileNumber: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "patient") val patient: Patient?,
    @Json(name = "title") val title: String?,
    @Json(name = "marital_status") val maritalStatus: String?,
    @Json(name = "avatar") val avatar: String?,
)
