package appdata

/**
 * The account-wide data jobs: sign-out clean-up and the push token.
 */
interface DataRepository {
    suspend fun clearAppData()

    suspend fun clearAppDataFor401()

    suspend fun deletePushyToken()
}
