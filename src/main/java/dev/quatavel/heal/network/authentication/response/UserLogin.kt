/*
 * Describes the user returned with a login response, with a JSON name given for each field. id,
 * name, username and patient are non-null, so they must hold values, while the nullable fields
 * accept JSON null.
 */
package dev.quatavel.heal.network.authentication.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.quatavel.heal.network.user.Patient

/**
 * avatar is the only property with a default, an empty string used when the constructor call
 * leaves it out.
 */
@JsonClass(generateAdapter = true)
data class UserLogin(
    @Json(name = "id")
    val id: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "title")
    val title: String?,

    @Json(name = "marital_status")
    val maritalStatus: String?,

    @Json(name = "avatar")
    val avatar: String? = "",

    @Json(name = "username")
    val username: String,

    @Json(name = "email")
    val email: String?,

    @Json(name = "mobile_country_code")
    val mobileCountryCode: String?,

    @Json(name = "mobile_number")
    val mobileNumber: String?,

    @Json(name = "status")
    val status: String?,

    @Json(name = "patient")
    val patient: Patient
)
