/*
 * Holds one patient record as decoded from, or encoded to, a JSON object, with each property bound
 * to a snake_case key through @Json. Only id is a non-null Long; the other eighteen properties are
 * nullable strings.
 */
package dev.quatavel.heal.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter for this class. Because avatar alone has a default, a missing
 * avatar key yields an empty string, while an explicit JSON null yields null.
 */
@JsonClass(generateAdapter = true)
data class Patient(
    @Json(name = "id") val id: Long,
    @Json(name = "date_of_birth") val dateOfBirth: String?,
    @Json(name = "identity_type") val identityType: String?,
    @Json(name = "identity_number") val identityNumber: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "hospital_registration_number") val hospitalRegistrationNumber: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "nationality") val nationality: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "city") val city: String?,
    @Json(name = "township") val township: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "contact_person") val contactPerson: String?,
    @Json(name = "contact_number") val contactNumber: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "avatar") val avatar: String? = "",
    @Json(name = "corporate_name") val corporateName: String?,
    @Json(name = "father_name") val fatherName: String?
)
