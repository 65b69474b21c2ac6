/*
 * Serializable navigation data for a user whose name is split into parts. countryCode, mobileNo
 * and identityType default to empty strings when left out.
 */
package dev.quatavel.heal.features.signup

import java.io.Serializable

data class UserNavData(
    val hrnNo: String,
    val hrnId: String,
    var title: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val genderName: String,
    val address: String,
    var countryCode: String = "",
    var mobileNo: String = "",
    var email: String,
    var dob: String,
    var identityNumber: String,
    var identityType: String = "",
    val referralCode: String
) : Serializable
