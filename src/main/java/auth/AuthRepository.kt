/*
 * Declares the contract for checking whether a user is signed in and for confirming a sign-up
 * code.
 */
package auth

import register.RegisterOtp

interface AuthRepository {
    suspend fun authenticatedUser(): Boolean

    suspend fun verifyOtpRegister(phoneNumber: String, otp: String): RegisterOtp
}
