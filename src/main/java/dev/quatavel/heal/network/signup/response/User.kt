/*
 * Holds one user record with every property nullable; property names equal the JSON keys exactly,
 * including the lowercase registered, and UserJsonAdapter leaves any absent key null.
 */
package dev.quatavel.heal.network.signup.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val RegistrationId: String?,
    val RegistrationNo: String?,
    val HospitalLocationId: Int?,
    val FacilityId: Int?,
    val FacilityName: String?,
    val TitleId: Int?,
    val Title: String?,
    val FirstName: String?,
    val LastName: String?,
    val MiddleName: String?,
    val Gender: Int?,
    val GenderName: String?,
    val DOB: String?,
    val Email: String?,
    val MobileNo: String?,
    val Address: String?,
    val Sponsor: String?,
    val Payer: String?,
    val FatherName: String?,
    val IdentityNumber: String?,
    val Msg: String?,
    val Status: Int?,
    val registered: Boolean?
)
