/*
 * Checks a user by TorlaVanModel, returning a possible UserModel and text.
 */
package app.signup

interface SignUpRepository {
    suspend fun checkUser(model: TorlaVanModel): Pair<UserModel?, String>
}
