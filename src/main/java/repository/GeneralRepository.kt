/*
 * Declares the general-data calls the screens read. Paged notification and referee lists, the PIN
 * and the chat queue come back as Flows that callers collect. Everything else is a one-shot
 * suspend call returning a list or a single model.
 */
package repository

import androidx.paging.PagingData
import dev.quatavel.heal.domain.general.model.Advertisement
import dev.quatavel.heal.domain.general.model.MobileSetting
import kotlinx.coroutines.flow.Flow
import model.AppVersion
import model.ChatQueue2
import model.CheckReferralCode
import model.FirebaseCredential
import model.NotificationModel
import model.Nrc
import model.Pin
import model.Referee2
import model.TrialFamilyChatPackage

/**
 * The general data the screens read: notifications, referees, PIN, chat queue, settings, ads,
 * version, address lists, NRC and referral checks.
 */
interface GeneralRepository {
    /**
     * Returns a Flow of PagingData, so pages load as a Paging consumer collects it.
     * getNotification below instead returns one list.
     */
    fun getNotifications(type: String): Flow<PagingData<NotificationModel>>

    fun getReferees(): Flow<PagingData<Referee2>>

    fun getPin(): Flow<Pin>

    fun getChatQueue(): Flow<ChatQueue2>

    suspend fun getMobileSetting(): List<MobileSetting>

    suspend fun getAdvertisement(type: String): List<Advertisement>

    suspend fun getNotification(type: String): List<NotificationModel>

    suspend fun checkVersion(): AppVersion

    suspend fun getFirebaseAuthCredential(): FirebaseCredential

    suspend fun getCountriesList(): List<String>

    /**
     * The address lists chain downward: states take a country code, while cities and townships
     * both take a state code.
     */
    suspend fun getStatesList(countryCode: String): List<String>

    suspend fun getCitiesList(stateCode: String): List<String>

    suspend fun getTownshipsList(stateCode: String): List<String>

    suspend fun getNrcById(id: String): List<Nrc>

    suspend fun checkReferralCode(code: String): CheckReferralCode

    suspend fun fetchTrialFamilyChatExpiration(userId: Long): TrialFamilyChatPackage
}
