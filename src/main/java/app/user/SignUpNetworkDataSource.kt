/*
 * Network calls to check a user and to register one, returning text.
 */
package app.user

interface SignUpNetworkDataSource {
    suspend fun checkUser(torlaVan: TorlaVanEntity): Pair<UserEntity?, String>

    suspend fun register(registerEntity: RegisterEntity): String
}
