/*
 * Holds the fields of a sign-up request as twenty-three non-null strings, each mapped by @Json to
 * a snake_case JSON key such as mobile_country_code or hospital_registration_number.
 * RegisterRequestBodyJsonAdapter reads and writes these same keys, so renaming a key here needs
 * the same change in its options list and its toJson calls.
 */
package dev.quatavel.heal.network.signup.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi loads the class named RegisterRequestBodyJsonAdapter in this
 * package instead of reading the fields by reflection. No property has a default value, so every
 * key must be present in the JSON to build an instance.
 */
@JsonClass(generateAdapter = true)
data class RegisterRequestBody(
        @Json(name = "name")
        val name: String,
        @Json(name = "email")
        val email: String,
        @Json(name = "mobile_country_code")
        val mobileCountryCode: String,
        @Json(name = "mobile_number")
        val mobileNumber: String,
        @Json(name = "date_of_birth")
        val dateOfBirth: String,
        @Json(name = "identity_type")
        val identityType: String,
        @Json(name = "identity_number")
        val identityNumber: String,
        @Json(name = "title")
        val title: String,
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
        @Json(name = "address")
        val address: String,
        @Json(name = "contact_person")
        val contactPerson: String,
        @Json(name = "contact_number")
        val contactNumber: String,
        @Json(name = "hospital_registration_number")
        val hrnNo: String,
        @Json(name = "hospital_registration_id")
        val hrnId: String,
        @Json(name = "marital_status")
        val maritalStatus: String,
        @Json(name = "register_code")
        val registerCode: String,
        @Json(name = "referral_code")
        val referralCode: String,
        @Json(name = "father_name")
        val fatherName: String,
)
