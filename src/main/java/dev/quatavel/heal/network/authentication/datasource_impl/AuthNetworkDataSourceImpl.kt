/*
 * Requests and verifies one-time codes through the API service, and on login saves the returned
 * profile and token to the user data store. The four request methods differ only in the contact
 * passed and the purpose string, "login" or "register", and return true whenever unwrap returns
 * normally. Login verification writes the user and patient fields first and the access token
 * second. Registration verification only maps the response into a RegisterOtpEntity and stores
 * nothing.
 */
package dev.quatavel.heal.network.authentication.datasource_impl

import api.AuthApiService
import auth.model.AuthNetworkDataSource
import auth.model.RegisterOtpEntity
import config.ApiConfig
import app.db.user.UserDataEntity
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.authentication.request.OtpVerifyBody
import dev.quatavel.heal.network.authentication.response.VerifyOtpLoginResponse
import dev.quatavel.heal.network.authentication.response.VerifyOtpRegisterResponse
import util.unwrap
import timber.log.Timber

class AuthNetworkDataSourceImpl(
    private val apiService: AuthApiService,
    private val config: ApiConfig,
    private val userDataStore: UserDataStoreProvider,
) : AuthNetworkDataSource {

    /**
     * Email and phone login go through the same requestOtp call with purpose "login", so the
     * server must tell the two contact kinds apart from the string itself.
     */
    override suspend fun loginWithEmail(email: String): Boolean {
        apiService.requestOtp(email, "login").unwrap()
        return true
    }

    override suspend fun loginWithPhoneNumber(phoneNumber: String): Boolean {
        apiService.requestOtp(phoneNumber, "login").unwrap()
        return true
    }

    /**
     * Same call as login but with purpose "register", which must match the type later sent to
     * verifyOtpRegister.
     */
    override suspend fun requestOtpWithEmail(email: String): Boolean {
        apiService.requestOtp(email, "register").unwrap()
        return true
    }

    override suspend fun requestOtpWithPhoneNumber(phoneNumber: String): Boolean {
        apiService.requestOtp(phoneNumber, "register").unwrap()
        return true
    }

    override suspend fun verifyOtpLogin(
        phoneOrEmail: String,
        code: String,
    ): Boolean {
        // The unwrapped result is cast to VerifyOtpLoginResponse, so any other result type fails
        // here with a ClassCastException before anything is stored.
        val response = apiService.verifyOtpLogin(
            OtpVerifyBody(
                phoneOrEmail = phoneOrEmail,
                code = code,
                type = "login"
            )
        ).unwrap() as VerifyOtpLoginResponse

        // data store user data
        val user = response.dataLogin.userLogin
        val patient = user.patient
        // missing optional values are stored as empty strings
        userDataStore.updateUserData(
            UserDataEntity(
                user.id,
                user.title ?: "",
                user.name,
                user.username,
                user.email ?: "",
                user.mobileCountryCode ?: "",
                user.mobileNumber ?: "",
                user.status ?: "",
                user.maritalStatus ?: "",
                user.avatar ?: "",
                patient.id,
                patient.dateOfBirth ?: "",
                patient.identityType ?: "",
                patient.identityNumber ?: "",
                patient.title ?: "",
                patient.hospitalRegistrationNumber ?: "",
                patient.gender ?: "",
                patient.country ?: "",
                patient.nationality ?: "",
                patient.state ?: "",
                patient.city ?: "",
                patient.township ?: "",
                patient.address ?: "",
                patient.contactPerson ?: "",
                patient.contactNumber ?: "",
                patient.type ?: "",
                patient.corporateName ?: "",
                patient.avatar ?: "",
                false,
                "Me",
                true,
                "Riverside Clinic",
                0L,
                patient.fatherName ?: ""
            )
        )

        // The token is saved even when it is empty, after the profile has already been written.
        userDataStore.saveToken(response.dataLogin.accessToken)

        Timber.d(response.dataLogin.userLogin.toString())
        // Success depends only on the token: for example, a response with accessToken "" still
        // stores both profile and token but returns false.
        return response.dataLogin.accessToken.isNotEmpty()
    }

    override suspend fun verifyOtpRegister(
        phoneOrEmail: String,
        code: String,
    ): RegisterOtpEntity {
        // As in login, a result that is not a VerifyOtpRegisterResponse fails at the cast.
        val response = apiService.verifyOtpRegister(
            OtpVerifyBody(
                phoneOrEmail = phoneOrEmail,
                code = code,
                type = "register"
            )
        ).unwrap() as VerifyOtpRegisterResponse
        // The message, the verified flag and the register code are passed on unchanged, in that
        // order.
        return RegisterOtpEntity(
            response.message,
            response.data.verified,
            response.data.registerCode
        )
    }

}
