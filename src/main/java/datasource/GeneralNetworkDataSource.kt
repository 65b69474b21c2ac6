/*
 * Declares the app's miscellaneous suspend server calls, each returning parsed entities, Strings,
 * a Boolean or nothing. Most of them stand alone. Of the address calls, getCountries takes no
 * argument, while getStates, getCities and getTownships each take one String ID.
 */
package datasource

import app.medical.ReferralCode
import data.entity.AdvertisementEntity
import data.entity.AmbulanceEntity
import data.entity.AppVersionEntity
import data.entity.CheckReferralCodeEntity
import data.entity.FirebaseCredentialEntity
import data.entity.GeneralDataEntity
import data.entity.MobileSettingEntity
import data.entity.NotificationEntity
import data.entity.NrcEntity
import data.entity.TrialFamilyChatPackageEntity

/**
 * The general server calls: push token, version, address lists, NRC, referral, ads, settings and
 * notifications.
 */
interface GeneralNetworkDataSource {
    /**
     * The Boolean result reports the outcome of saving the token; deletePushyToken takes no
     * argument and returns nothing.
     */
    suspend fun savePushyToken(device: String): Boolean

    suspend fun fetchAmbulanceList(): List<AmbulanceEntity>

    suspend fun fetchMyReferralCode(): ReferralCode

    /**
     * This call and activateTrialFamilyChatPackage take the same packageId; this one returns a
     * TrialFamilyChatPackageEntity and the other a Boolean.
     */
    suspend fun fetchTrialFamilyChatExpiration(packageId: Long): TrialFamilyChatPackageEntity

    suspend fun activateTrialFamilyChatPackage(packageId: Long): Boolean

    suspend fun checkVersion(): AppVersionEntity

    suspend fun deletePushyToken()

    suspend fun getCountries(): List<GeneralDataEntity>

    suspend fun getStates(countryId: String): List<GeneralDataEntity>

    suspend fun getCities(regionId: String): List<GeneralDataEntity>

    suspend fun getTownships(cityId: String): List<GeneralDataEntity>

    suspend fun getNrcById(id: String): List<NrcEntity>

    suspend fun getNationality(): List<String>

    suspend fun getPatientTitle(): List<String>

    suspend fun getHealthNewsUrl(): String

    suspend fun getFirebaseAuthCredential(): FirebaseCredentialEntity

    suspend fun getChatImage(imageId: String): String

    /**
     * space is a plain String, so a misspelt value cannot be caught at compile time.
     */
    suspend fun getAdvertisement(space: String): List<AdvertisementEntity>

    suspend fun checkReferralCode(referralCode: String): CheckReferralCodeEntity

    suspend fun getMobileSetting(): List<MobileSettingEntity>

    suspend fun getNotification(type: String): List<NotificationEntity>
}
