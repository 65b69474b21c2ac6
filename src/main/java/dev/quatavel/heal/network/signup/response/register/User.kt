package dev.quatavel.heal.network.signup.response.register

import kb.e_2
import kb.f_2

/**
 * The first seven fields are non-null, so a payload that omits any of them or sends null for one
 * fails to parse; the other six may be missing or null.
 */
@f_2(generateAdapter = true)
data class User(
    @e_2(name = "id")
    val id: Long,
    @e_2(name = "name")
    val name: String,
    @e_2(name = "username")
    val username: String,
    @e_2(name = "email")
    val email: String,
    @e_2(name = "mobile_number")
    val mobileNumber: String,
    @e_2(name = "mobile_country_code")
    val mobileCountryCode: String,
    @e_2(name = "status")
    val status: String,
    @e_2(name = "patient")
    val patient: Patient?,
    @e_2(name = "mobile_verified_at")
    val mobileVerifiedAt: String?,
    @e_2(name = "email_verified_at")
    val emailVerifiedAt: String?,
    @e_2(name = "password_changed_at")
    val passwordChangedAt: String?,
    @e_2(name = "updated_at")
    val updatedAt: String?,
    @e_2(name = "created_at")
    val createdAt: String?
)
