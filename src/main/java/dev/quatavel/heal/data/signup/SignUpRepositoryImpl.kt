package dev.quatavel.heal.data.signup

import config.ApiConfig
import app.user.TorlaVanEntity
import app.user.SignUpNetworkDataSource
import app.signup.TorlaVanModel
import app.signup.SignUpRepository
import app.signup.UserModel

class SignUpRepositoryImpl(
    @JvmField val networkDataSource: SignUpNetworkDataSource,
    @JvmField val mapper: ApiConfig,
    private val entityMapper: ApiConfig,
) : SignUpRepository {
    /**
     * Sends the check to the network source. The String from the source is returned unchanged next
     * to the mapped user.
     */
    override suspend fun checkUser(model: TorlaVanModel): Pair<UserModel?, String> {
        // Only mobile number, date of birth and identity number are sent, by position, so their
        // order must match TorlaVanEntity's constructor.
        val torlaVanEntity = TorlaVanEntity(model.mobileNumber, model.dateOfBirth, model.identityNumber)
        return networkDataSource.checkUser(torlaVanEntity).let { pair ->
            // Map the network user entity to the domain model; a missing user stays null
            val user = pair.first
            val userModel = if (user == null) {
                null
            } else {
                // Arguments are positional, so this order must match UserModel's constructor.
                UserModel(
                    user.address,
                    user.hrnNo,
                    user.hrnId,
                    user.dob,
                    user.email,
                    user.firstName,
                    user.middleName,
                    user.lastName,
                    user.identityNumber,
                    user.genderName,
                    user.mobileNo,
                    user.title,
                    user.registered,
                )
            }
            Pair(userModel, pair.second)
        }
    }
}
