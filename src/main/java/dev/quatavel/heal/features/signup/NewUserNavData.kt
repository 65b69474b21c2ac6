/*
 * Serializable holder for the sign-up fields passed between screens. checkUser builds it either
 * from a looked-up record or from the user's own entries.
 */
package dev.quatavel.heal.features.signup

import java.io.Serializable

data class NewUserNavData(
    val hrnNo: String,
    val hrnId: String,
    var title: String,
    val name: String,
    var countryCode: String,
    var mobileNo: String,
    var dob: String,
    var identityNumber: String,
    val gender: String,
    var identityType: String,
    val referralCode: String,
    var fatherTitle: String?,
    var fatherName: String,
    var nationality: String,
    var emergencyNumber: String

) : Serializable
