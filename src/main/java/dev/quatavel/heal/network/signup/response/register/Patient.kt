/*
 * Describes a patient record with seventeen JSON-named properties, including a nested Profile.
 * Every property is non-null, so each key must be present and non-null when read; id is a Long
 * while hospital_registration_number is an Int.
 */
package dev.quatavel.heal.network.signup.response.register

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Patient(
    @Json(name = "id")
    val id: Long,
    @Json(name = "date_of_birth")
    val dateOfBirth: String,
    @Json(name = "identity_type")
    val identityType: String,
    @Json(name = "identity_number")
    val identityNumber: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "hospital_registration_number")
    val hospitalRegistrationNumber: Int,
    @Json(name = "address")
    val address: String,
    @Json(name = "gender")
    val gender: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "nationality")
    val nationality: String,
    @Json(name = "state")
    val state: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "township")
    val township: String,
    @Json(name = "contact_person")
    val contactPerson: String,
    @Json(name = "contact_number")
    val contactNumber: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "profile")
    val profile: Profile,
)
