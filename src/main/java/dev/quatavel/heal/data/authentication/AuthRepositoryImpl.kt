/*
 * Answers whether a user is signed in by reading the stored auth token, and verifies a
 * registration OTP over the network, copying the reply into a RegisterOtp. Both methods cast their
 * constructor dependencies to concrete classes, so those classes must be the ones passed in, or
 * the call throws ClassCastException.
 */
package dev.quatavel.heal.data.authentication

import auth.AuthRepository
import auth.model.AuthNetworkDataSource
import dev.quatavel.heal.network.authentication.datasource_impl.AuthNetworkDataSourceImpl
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import register.RegisterOtp
import provider.UserDataStoreProvider

class AuthRepositoryImpl(
    @JvmField val authNetworkDataSource: AuthNetworkDataSource,
    @JvmField val userDataStoreProvider: UserDataStoreProvider
) : AuthRepository {

    override suspend fun authenticatedUser(): Boolean {
        // Signed in means the stored token string is non-empty; any empty token counts as signed
        // out.
        val jwtToken = (userDataStoreProvider as UserDataStoreProviderImpl).getAuthTokenSuspended()
        return jwtToken.token.isNotEmpty()
    }

    override suspend fun verifyOtpRegister(
        phoneNumber: String,
        otp: String
    ): RegisterOtp {
        // The phone number is sent as the phoneOrEmail argument, and the reply's message, verified
        // flag and register code are copied into RegisterOtp in that order.
        val verifyOtpRegister = (authNetworkDataSource as AuthNetworkDataSourceImpl).verifyOtpRegister(
            phoneOrEmail = phoneNumber,
            code = otp
        )

        return RegisterOtp(
            verifyOtpRegister.message,
            verifyOtpRegister.verified,
            verifyOtpRegister.registerCode
        )
    }

}
