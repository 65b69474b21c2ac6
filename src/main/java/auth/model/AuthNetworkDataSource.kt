/*
 * Suspending network calls for signing in, requesting codes and checking codes, each by e-mail or
 * by phone.
 */
package auth.model

interface AuthNetworkDataSource {
    suspend fun loginWithEmail(email: String): Boolean

    suspend fun loginWithPhoneNumber(phoneNumber: String): Boolean

    suspend fun requestOtpWithEmail(email: String): Boolean

    suspend fun requestOtpWithPhoneNumber(phoneNumber: String): Boolean

    suspend fun verifyOtpLogin(phoneOrEmail: String, code: String): Boolean

    /**
     * Sign-up verification returns an entity, not a yes-or-no flag like the other calls.
     */
    suspend fun verifyOtpRegister(phoneOrEmail: String, code: String): RegisterOtpEntity
}
