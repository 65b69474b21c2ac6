/*
 * Holds the user record of a registration response, with each property tied to its snake_case JSON
 * key through @Json.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The seven non-null properties must be present and non-null in the JSON, while patient and the
 * five timestamp strings may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "username")
    val username: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "mobile_number")
    val mobileNumber: String,
    @Json(name = "mobile_country_code")
    val mobileCountryCode: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "patient")
    val patient: Patient?,
    @Json(name = "mobile_verified_at")
    val mobileVerifiedAt: String?,
    @Json(name = "email_verified_at")
    val emailVerifiedAt: String?,
    @Json(name = "password_changed_at")
    val passwordChangedAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "created_at")
    val createdAt: String?
)
