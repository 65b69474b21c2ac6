/*
 * Serializable navigation payloads for sign-up verification: country code with phone number, or an
 * email.
 */
package dev.quatavel.heal.features.signup.verification

import java.io.Serializable

sealed class SignUpNavArgs: Serializable {
    data class PhoneData (@JvmField val countryCode: String, @JvmField val phoneNumber: String) : SignUpNavArgs()
    data class EmailData (@JvmField val email: String) : SignUpNavArgs()
}
