package provider

import app.db.user.UserDataEntity
import data.entity.ChatQueueEntity
import kotlinx.coroutines.flow.Flow
import session.UserSession

/**
 * The signed-in user's token and profile, kept in DataStore.
 */
interface UserDataStoreProvider {
    suspend fun clearToken()

    suspend fun clearUserData()

    /** Blocks until the stored token is read; empty when there is none. */
    fun getAuthToken(): String

    suspend fun getAuthTokenSuspended(): UserSession

    fun getToken(): Flow<UserSession>

    fun getUserData(): Flow<UserDataEntity>

    fun getUserDataWithoutFlow(): UserDataEntity

    /** The selected family member's patient id, or the account's own. */
    suspend fun getPatientId(): Long

    suspend fun isFamilyMember(): Boolean

    suspend fun saveToken(token: String)

    suspend fun setActive(active: Boolean)

    suspend fun updateCurrentPatientId(patientId: Long)

    suspend fun updateUserData(userData: UserDataEntity)

    /** The stored app pin; 0 until one is set. */
    fun getPin(): Flow<Int?>

    /** The queued chat's id; empty until one is set. */
    fun getChatQueue(): Flow<ChatQueueEntity?>

    /** The signed-in account's user id. */
    suspend fun getUserId(): Long
}
