package dev.quatavel.heal.data.signup

import mapper.ApiConfig
import app.user.TorlaVanEntity
import app.user.SignUpNetworkDataSource
import app.signup.TorlaVanModel
import signup.SignUpRepository
import app.signup.UserModel
import dispatch.z_2

class SignUpRepositoryImpl(
    private val networkDataSource: SignUpNetworkDataSource,
    private val mapper: z_2,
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
                    user.id,
                    user.name,
                    user.mobileNumber,
                    user.dateOfBirth,
                    user.gender,
                    user.email,
                    user.address,
                    user.identityNumber,
                    user.profileImage,
                    user.city,
                    user.region,
                    user.nationality,
                    user.isRegistered,
                )
            }
            Pair(userModel, pair.second)
        }
    }
}
