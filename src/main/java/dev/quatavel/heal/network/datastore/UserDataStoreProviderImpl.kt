/*
 * Keeps the signed-in session in builder-based DataStores: an auth token, a user profile, a PIN
 * and a chat queue id. Reads come either as Flows that re-emit on every change or as one-shot
 * snapshots taken with first(), and the non-suspending getters wrap those snapshots in
 * runBlocking. Writes go through updateData, which copies the stored message into a builder,
 * changes some fields and stores the rebuilt message. A stored currentPatientId of zero means no
 * family member is selected; getPatientId and isFamilyMember both depend on that.
 */
package dev.quatavel.heal.network.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import app.datastore.chatQueueDataStore
import app.datastore.pinDataStore
import app.db.user.UserDataEntity
import auth.tokenDataStore
import converter.AppSettingsNavigator
import data.entity.ChatQueueEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import profile.TokenData
import provider.UserDataStoreProvider
import session.UserSession
import user.datastore.UserDataStore

class UserDataStoreProviderImpl(
    private val context: Context,
    private val userDataConverter: AppSettingsNavigator,
) :
    UserDataStoreProvider {

    /**
     * The token store is resolved on first use, and getTokenDataStore hands out that same instance
     * every time.
     */
    private val tokenStoreLazy: DataStore<TokenData> by lazy { context.tokenDataStore }
    fun getTokenDataStore(): DataStore<TokenData> {
        return tokenStoreLazy
    }

    /**
     * Unlike the token store, the profile store is resolved when the object is constructed.
     */
    private val userDataStore = context.UserDataStore


    override suspend fun clearToken() {
        // clear() resets every token field to its default, so later token reads see the default
        // rather than the old token.
        getTokenDataStore().updateData { tokenData ->
            tokenData.toBuilder().clear().build()
        }
    }

    override suspend fun clearUserData() {
        userDataStore.updateData { userProfile ->
            userProfile.toBuilder().clear().build()
        }

    }


    override fun getAuthToken(): String {
        // runBlocking holds the calling thread until the store yields its current value, and a
        // null token becomes an empty string.
        return runBlocking { getTokenDataStore().data.first().token } ?: ""
    }


    override suspend fun getAuthTokenSuspended(): UserSession {
        // Takes a single snapshot, whereas getToken keeps emitting a new session after each
        // saveToken or clearToken.
        return UserSession(getTokenDataStore().data.first().token)
    }

    override fun getToken(): Flow<UserSession> =
        getTokenDataStore().data.map { UserSession(it.token) }


    override fun getUserData(): Flow<UserDataEntity> =
        userDataStore.data.map { userDataConverter.toUserDataEntity(it) }

    override fun getUserDataWithoutFlow(): UserDataEntity {
        // Blocks the caller in the same way as getAuthToken, then converts the snapshot through
        // the converter.
        return runBlocking {
            userDataConverter.toUserDataEntity(userDataStore.data.first())
        }
    }

    /** The signed-in user's mobile number as stored at login; blocks like getUserDataWithoutFlow. */
    fun getMobileNo(): String = getUserDataWithoutFlow().mobileNumber.orEmpty()

    override suspend fun getPatientId(): Long {
        val user = userDataStore.data.first()
        // A selected family member's id takes precedence over the account's own patient id.
        if (user.currentPatientId != 0L) {
            return user.currentPatientId
        }
        return user.patientId
    }

    /**
     * With currentPatientId 42 and patientId 7, getPatientId returns 42 and this returns true;
     * after updateCurrentPatientId(0) they give 7 and false.
     */
    override suspend fun isFamilyMember(): Boolean {
        val user = userDataStore.data.first()
        if (user.currentPatientId != 0L) {
            return true
        }
        return false
    }

    override suspend fun saveToken(token: String) {
        getTokenDataStore().updateData { tokenData ->
            tokenData.toBuilder().setToken(token).build()
        }
    }

    override suspend fun setActive(active: Boolean) {
        userDataStore.updateData { userData ->
            userData.toBuilder().setActive(active).build()
        }
    }

    override suspend fun updateCurrentPatientId(patientId: Long) {
        // Passing 0 here switches both getPatientId and isFamilyMember back to the account holder.
        userDataStore.updateData { userData ->
            userData.toBuilder().setCurrentPatientId(patientId).build()
        }
    }

    override suspend fun updateUserData(userData: UserDataEntity) {
        // The builder starts from the stored content, so fields not set below, such as
        // currentPatientId, keep their stored values.
        userDataStore.updateData { content ->
            with(content.toBuilder()) {
                setUserId(userData.userId); setUserTitle(userData.userTitle); setName(userData.name); setUsername(userData.username)
                setEmail(userData.email); setMobileNumber(userData.mobileNumber); setMobileCountryCode(userData.mobileCountryCode); setStatus(userData.status)
                setMaritalStatus(userData.maritalStatus); setUserAvatar(userData.userAvatar); setPatientId(userData.patientId)
                setDateOfBirth(userData.dateOfBirth); setIdentityType(userData.identityType); setIdentityNumber(userData.identityNumber)
                setPatientAvatar(userData.patientAvatar); setPatientTitle(userData.patientTitle); setHospitalRegistrationNumber(userData.hospitalRegistrationNumber)
                setGender(userData.gender); setCountry(userData.country); setNationality(userData.nationality); setState(userData.state)
                setCity(userData.city); setTownship(userData.township); setAddress(userData.address); setContactPerson(userData.contactPerson)
                // Deletable is cleared and active is forced on instead of being
                // copied from the entity, so saving a user always leaves them in that state.
                setContactNumber(userData.contactNumber); setType(userData.type); setCorporateName(userData.corporateName); clearDeletable()
                setRelationship(userData.relationship); setActive(true); setFatherName(userData.fatherName)
                build()
            }
        }
    }

    /**
     * Emits the stored pinNumber again each time the PIN store changes.
     */
    override fun getPin(): Flow<Int?> = context.pinDataStore.data.map { it.pinNumber }

    override fun getChatQueue(): Flow<ChatQueueEntity?> =
        context.chatQueueDataStore.data.map { ChatQueueEntity(it.id) }

    override suspend fun getUserId(): Long = userDataStore.data.first().userId
}
