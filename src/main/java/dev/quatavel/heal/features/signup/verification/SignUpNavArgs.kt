package dev.quatavel.heal.features.signup.verification

import java.io.Serializable

/**
 * Serializable so either variant can be stored in a Bundle argument.
 */
sealed class SignUpNavArgs: Serializable {
    data class PhoneData (val countryCode: String, val phoneNumber: String) : SignUpNavArgs()
    data class EmailData (val email: String) : SignUpNavArgs()
}
