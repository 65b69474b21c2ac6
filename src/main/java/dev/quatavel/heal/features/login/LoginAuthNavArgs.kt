/*
 * Records which login succeeded: phone with country code, email, or none, whose private
 * constructor allows only the shared EMPTY instance.
 */
package dev.quatavel.heal.features.login

import java.io.Serializable

sealed class LoginAuthNavArgs : Serializable {

    data class PhoneData(val countryCode: String, val phoneNumber: String) : LoginAuthNavArgs()
    data class EmailData(val email: String) : LoginAuthNavArgs()
    class EmptyData private constructor() : LoginAuthNavArgs() {
        companion object {
            val EMPTY = EmptyData()
        }
    }
}
