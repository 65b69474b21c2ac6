/*
 * Performs the sign-up network calls through PatientApi. checkUser sends the mobile number, date
 * of birth and identity number, then maps the nullable fields of the returned user into a
 * UserEntity, using blanks or false as defaults. register copies a RegisterEntity into a request
 * body and sends it. It then saves the returned access token in the user data store and passes
 * back the server message.
 */
package dev.quatavel.heal.network.signup.datasourceimpl

import app.network.PatientApi
import config.ApiConfig
import provider.UserDataStoreProvider
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.signup.request.RegisterRequestBody
import dev.quatavel.heal.network.signup.response.CheckUserResponse
import app.user.TorlaVanEntity
import app.user.RegisterEntity
import app.user.SignUpNetworkDataSource
import app.user.UserEntity
import timber.log.Timber
import util.unwrap

class SignUpNetworkNetworkDataSourceImpl(
    private val signUpApi: PatientApi,
    private val localStore: ApiConfig,
    private val userDataStore: UserDataStoreProvider,
    private val mapper: ApiConfig,
    ) :
    SignUpNetworkDataSource {

    /**
     * The unwrapped result is cast to CheckUserResponse, and any other type throws
     * ClassCastException. The first item of the result is null when the response carries no user.
     */
    override suspend fun checkUser(torlaVan: TorlaVanEntity): Pair<UserEntity?, String> {
        val simpleResponse = signUpApi.checkUser(
            torlaVan.mobileNumber,
            torlaVan.dateOfBirth,
            torlaVan.identityNumber
        ).unwrap() as CheckUserResponse
        // Timber.tag applies only to the next log call, so it is set again before each Timber.d.
        Timber.tag("sign_up")
        Timber.d(" pre_sign_up network data %s ", "${simpleResponse.user}")
        // Every missing field becomes an empty string, and registered becomes false, so the
        // UserEntity never holds nulls.
        val user = simpleResponse.user?.let {
            UserEntity(
                it.Address ?: "",
                it.RegistrationNo ?: "",
                it.RegistrationId ?: "",
                it.DOB ?: "",
                it.Email ?: "",
                it.FirstName ?: "",
                it.MiddleName ?: "",
                it.LastName ?: "",
                it.IdentityNumber ?: "",
                it.GenderName ?: "",
                it.MobileNo ?: "",
                it.Title ?: "",
                it.registered ?: false
            )
        }
        return Pair(user, simpleResponse.message)
    }

    /**
     * Arguments are mostly positional, so their order must match the RegisterRequestBody
     * constructor. Only referralCode and fatherName are passed by name.
     */
    override suspend fun register(registerEntity: RegisterEntity): String {
        Timber.tag("sign_up")
        Timber.d(" going to upload %s ", registerEntity.toString())
        val response = signUpApi.registerPatient(
            RegisterRequestBody(
                registerEntity.name,
            registerEntity.email,
            registerEntity.mobileCountryCode,
            registerEntity.mobileNumber,
            registerEntity.dateOfBirth,
            registerEntity.identityType,
            registerEntity.identityNumber,
            registerEntity.title,
            registerEntity.gender,
            registerEntity.country,
            registerEntity.nationality,//nrc
            registerEntity.state,
            registerEntity.city,
            registerEntity.township,//serve
            registerEntity.address,
            registerEntity.contactPerson,
            registerEntity.contactNumber,
            registerEntity.hrnNo,
            registerEntity.hrnId,
            registerEntity.maritalStatus, registerEntity.registerCode, referralCode = registerEntity.referralCode,
                fatherName = registerEntity.fatherName
            )
        )
        // The token is saved before the message is returned. This requires the injected store to
        // be a UserDataStoreProviderImpl, or the cast throws.
        var registerResponse = response.unwrap()

        (userDataStore as UserDataStoreProviderImpl).saveToken(registerResponse.data.accessToken)
        Timber.tag("sign_up")
        // A fixed placeholder is logged here in place of the token value.
        Timber.d(" sign up token %s ", "[redacted]")
        return registerResponse.message
    }

    }
