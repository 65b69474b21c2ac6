/*
 * Fetches general app data through NotificationService and turns each response into entities or
 * plain values for the GeneralNetworkDataSource interface. Every method follows the same path:
 * call the api, unwrap the result, then copy fields into entities, mostly replacing nulls with
 * empty strings, zero or false. Some methods first read the current user from
 * UserDataStoreProvider: the auth token for saving the push token, the user id for deleting it,
 * and the patient id for notifications. Only a few methods use the injected mappers and
 * localizers. All properties are read-only, so the methods share no mutable state and need no call
 * order.
 */
package dev.quatavel.heal.network.general.datasource_impl

import android.content.Context
import dev.quatavel.heal.network.PageResponse
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.exception.NetworkException
import dev.quatavel.heal.network.general.request.TrialChatPackageBody
import dev.quatavel.heal.network.general.response.AppVersionResponse
import dev.quatavel.heal.network.general.response.SettingDataResponse
import dev.quatavel.heal.network.general.response.TrialFamilyChatPackageExpirationResponse
import dev.quatavel.heal.network.general.response.TrialFamilyChatPackageResponse
import app.medical.ReferralCode
import app.device.security.MedicalRecordDetailMapper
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
import datasource.GeneralNetworkDataSource
import app.locale.TextFormatter
import dispatch.AdsMapper
import shape.DataMapper
import timber.log.Timber
import app.mapper2.ResponseMapper
import util.unwrap
import util.orZero
import config.ApiConfig
import provider.UserDataStoreProvider
import service.NotificationService
import org.json.JSONException
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class GeneralNetworkDataSourceImpl(
    private val api: NotificationService,
    private val nrcMapper: ResponseMapper,
    private val countryMapper: MedicalRecordDetailMapper,
    private val stateMapper: ApiConfig,
    private val cityMapper: ApiConfig,
    private val townshipMapper: MedicalRecordDetailMapper,
    private val localizer: TextFormatter,
    private val userDataStore: UserDataStoreProvider,
    private val errorLocalizer: TextFormatter,
    context: Context,
    private val advertisementMapper: AdsMapper,
    private val notificationMapper: AdsMapper,
    private val mobileSettingMapper: DataMapper
) : GeneralNetworkDataSource {
    /**
     * The stored auth token is passed in the appName slot together with the device token. The
     * result is true whenever the call chain returns, so this method never reports false.
     */
    override suspend fun savePushyToken(device: String): Boolean {
        val appName = userDataStore.getAuthToken()
        api.savePushyToken(appName, device).unwrap()
        return true
    }

    override suspend fun fetchAmbulanceList(): List<AmbulanceEntity> {
        val response = api.fetchAmbulanceList().unwrap()
        // A null data list is turned into an exception rather than an empty result, so callers can
        // tell "no data" apart from an empty list.
        val data = response.data ?: throw Exception("No Data")
        val dataList = mutableListOf<AmbulanceEntity>().apply {
            // Null entries are dropped and every null field becomes an empty string. map is used
            // only for its side effect of adding to the list being built.
            data.filterNotNull().map {
                add(
                    AmbulanceEntity(
                        it.location.orEmpty(), it.latitude.orEmpty(), it.longitude.orEmpty(),
                        it.photo.orEmpty(), it.branchName.orEmpty(), it.facilityType.orEmpty(),
                        it.ambulancePhone.orEmpty(), it.name.orEmpty(), it.address.orEmpty()
                    )
                )
            }
        }
        return dataList
    }

    override suspend fun fetchMyReferralCode(): ReferralCode {
        val response = api.fetchMyReferralCode().unwrap()
        val code = response.data?.code
        val isShowed = response.data?.isShowed
        // Both fields must be present. If either code or isShowed is null, or data itself is null,
        // the method throws instead of returning a partial ReferralCode.
        if (code == null || isShowed == null) throw Exception("Your referral code can't get right now.")
        return ReferralCode(code, isShowed)
    }


    override suspend fun fetchTrialFamilyChatExpiration(packageId: Long): TrialFamilyChatPackageEntity {
        val response = api.fetchTrialFamilyChatExpiration(packageId).unwrap()
        // Only the first item of the data list is read. A null list or null first item yields an
        // entity with an empty expiry and both flags false, because each flag is true only when
        // the server sends the integer 1.
        val item = (response.data as List<TrialFamilyChatPackageExpirationResponse?>?)?.get(0)
        return TrialFamilyChatPackageEntity(
            item?.expireIn.orEmpty(),
            item?.expired == 1,
            item?.chatPackageActivated == 1,
        )
    }

    override suspend fun activateTrialFamilyChatPackage(packageId: Long): Boolean {
        val response =
            api.activateTrialFamilyChatPackage(TrialChatPackageBody(packageId)).unwrap() as TrialFamilyChatPackageResponse
        // A null data is read as false, so only an explicit true reports activation.
        return response.data == true
    }

    override suspend fun checkVersion(): AppVersionEntity {
        // The platform is sent as the literal ANDROID. The version code falls back to 0 and the
        // name to empty, and force update is true only for 1, so a null data produces 0, empty and
        // false.
        val response = api.checkVersion("ANDROID").unwrap()
        return AppVersionEntity(
            (response.data as AppVersionResponse?)?.versionCode.orZero(),
            (response.data as AppVersionResponse?)?.versionName.orEmpty(),
            (response.data as AppVersionResponse?)?.isForceUpdate == 1,
        )
    }

    override suspend fun deletePushyToken() {
        // This requires the injected provider to be UserDataStoreProviderImpl, because the user id
        // is read through that class rather than through the interface.
        val userId = (userDataStore as UserDataStoreProviderImpl).getUserDataWithoutFlow().userId
        api.deletePushyToken(userId).unwrap()
    }

    /**
     * Countries, states, cities and townships share one shape. The api gets a level string plus,
     * below country, the parent id, and each item becomes a GeneralDataEntity of id, emrId and
     * name, kept in server order.
     */
    override suspend fun getCountries(): List<GeneralDataEntity> {
        val response = api.getCountries("country").unwrap()
        return mutableListOf<GeneralDataEntity>().apply {
            response.data.map {
                add(GeneralDataEntity(it.id, it.emrId, it.name))
            }
        }
    }

    /**
     * countryId is passed as the parent filter for the state level.
     */
    override suspend fun getStates(countryId: String): List<GeneralDataEntity> {
        val response = api.getStates("state", countryId).unwrap()
        return mutableListOf<GeneralDataEntity>().apply {
            response.data.map {
                add(GeneralDataEntity(it.id, it.emrId, it.name))
            }
        }
    }

    /**
     * regionId is the parent filter for the city level.
     */
    override suspend fun getCities(regionId: String): List<GeneralDataEntity> {
        val response = api.getCities("city", regionId).unwrap()
        return mutableListOf<GeneralDataEntity>().apply {
            response.data.map {
                add(GeneralDataEntity(it.id, it.emrId, it.name))
            }
        }
    }

    /**
     * cityId is the parent filter for the township level.
     */
    override suspend fun getTownships(cityId: String): List<GeneralDataEntity> {
        val response = api.getTownships("township", cityId).unwrap()
        return mutableListOf<GeneralDataEntity>().apply {
            response.data.map {
                add(
                    GeneralDataEntity(
                        it.id,
                        it.emrId,
                        it.name
                    )
                )
            }
        }
    }

    /**
     * A null data list gives an empty result. Each id is converted with toInt, and the name is
     * passed to the localizer as both arguments, so both language forms start from the same text.
     */
    override suspend fun getNrcById(id: String): List<NrcEntity> {
        val response = api.getNrcById(id).unwrap()
        return mutableListOf<NrcEntity>().apply {
            response.data.orEmpty().map {
                add(
                    NrcEntity(
                        it.id.toInt(),
                        localizer.localize(
                            it.name,
                            it.name
                        ),
                        it.name
                    )
                )
            }
        }
    }

    override suspend fun getNationality(): List<String> {
        val response = api.getNationality().unwrap()
        return response.data
    }

    override suspend fun getPatientTitle(): List<String> {
        val response = api.getPatientTitle().unwrap()
        return response.data
    }

    override suspend fun getHealthNewsUrl(): String {
        val response = api.getHealthNewsUrl().unwrap()
        // A missing data or url becomes an exception, unlike the credential and chat image methods
        // below, which fall back to empty strings.
        return response.data?.url ?: throw Exception("Url is empty!")
    }

    override suspend fun getFirebaseAuthCredential(): FirebaseCredentialEntity {
        val response = api.getFirebaseAuthCredential().unwrap()
        // A null credential string becomes an empty one, so the entity is always built.
        return FirebaseCredentialEntity(response.data.orEmpty())
    }

    override suspend fun getChatImage(imageId: String): String {
        val response = api.getChatImage(imageId).unwrap()
        return response.data.orEmpty()
    }

    override suspend fun getAdvertisement(space: String): List<AdvertisementEntity> {
        // The space name is forwarded unchanged along with the fixed arguments 1, 1 and ACTIVE.
        val response = api.getAdvertisement(space, 1, 1, "ACTIVE").unwrap()
        var list: List<AdvertisementEntity> = emptyList()
        (response.data as PageResponse?)?.data?.let {
            list = advertisementMapper.map(it)
        }
        return list
    }

    /**
     * Both the success path and the NetworkException path return an entity, so a rejected code
     * reaches the caller as data plus a localized message rather than as an exception.
     */
    override suspend fun checkReferralCode(referralCode: String): CheckReferralCodeEntity {
        return try {
            val response = api.checkReferralCode(referralCode).unwrap()
            // A null data becomes an empty string. The two error texts are handed to
            // errorLocalizer as they arrive, even when null.
            CheckReferralCodeEntity(
                response.data ?: "",
                errorLocalizer.localize(
                    response.errorMessage,
                    response.errorMessageMm
                )
            )
        } catch (exc: NetworkException) {
            // Timber.tag sets the tag only for the next log call on this thread, so it has to stay
            // directly before Timber.d.
            Timber.tag("RFF")
            Timber.d("exception = " + exc.errorBody)

            // the error body carries the message and the referral data
            val error =
                org.json.JSONObject(exc.errorBody.toString())
            // getString throws JSONException when message is absent, and that exception leaves
            // this method uncaught. The same holds for data below.
            val resultMessage = error.getString("message")
            // message_mm is optional and falls back to the English message, so the localizer
            // always gets two non-null texts.
            val resultMessageMm = if (error.has("message_mm")) {
                error.getString("message_mm")
            } else {
                resultMessage
            }
            val resultData = error.getString("data")
            CheckReferralCodeEntity(
                resultData,
                errorLocalizer.localize(
                    resultMessage,
                    resultMessageMm
                )
            )
        }
    }

    override suspend fun getMobileSetting(): List<MobileSettingEntity> {
        val response = api.getMobileSetting(1, 5).unwrap()
        var list: List<MobileSettingEntity> = emptyList()
        (response.data as SettingDataResponse?)?.data?.let {
            // As with advertisements, only the inner list is mapped. A null response page returns
            // an empty list.
            list = mobileSettingMapper.mapItems(it) as List<MobileSettingEntity>
        }
        return list
    }

    override suspend fun getNotification(type: String): List<NotificationEntity> {

        // This requires the provider to be UserDataStoreProviderImpl, because the patient id is
        // read through that class.
        val patientId = (userDataStore as UserDataStoreProviderImpl).getPatientId()
        val dataList = mutableListOf<NotificationEntity>()

        // Example: a type of "" sends an empty filter together with the five excluded types, while
        // "coupon" sends coupon as the filter and an empty exclude string.
        val notiTypeFilter = type

        // without a type filter, these types are excluded
        val notiTypeExcludeFilter =
            if (notiTypeFilter.isEmpty()) {
                "appointment,coupon,health-news,package,payment"
            } else {
                ""
            }

        // The request asks for limit 100 for this patient, filtered by type or by exclusion as set
        // above.
        val response = api.getNotification(
                noti = 1,
                limit = 100,
                patientId = patientId,
                notiType = notiTypeFilter,
                notiTypeExclude = notiTypeExcludeFilter,
            ).unwrap()
        val data = (response.page?.notiList)
        // A null page, a null list, or a null or empty data all skip parsing and return the empty
        // list.
        if (data != null && !data.data.isNullOrEmpty()) {
            dataList.run {
                data.data.map {
                    // Each item's data field is a JSON string holding the display fields, parsed
                    // separately from the item's own id, type and timestamps.
                    val jsonObject = JSONObject(it.data)
                    var notificationTitle = ""
                    // Every key is read in its own try, so a missing or mistyped key leaves only
                    // that field at its default. Strings default to empty, has_order to false, and
                    // the two ids to null, while the other fields still fill in.
                    try {
                        notificationTitle = jsonObject.getString("title")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationBody = ""
                    try {
                        notificationBody = jsonObject.getString("message")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationCountry = ""
                    try {
                        notificationCountry = jsonObject.getString("footer")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationImage = ""
                    try {
                        notificationImage = jsonObject.getString("image")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationPreviewImage = ""
                    try {
                        notificationPreviewImage = jsonObject.getString("preview_image")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationDeepLink = ""
                    try {
                        notificationDeepLink = jsonObject.getString("deep_link")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationHasOrder = false
                    try {
                        notificationHasOrder = jsonObject.getBoolean("has_order")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationPurchasePackageId: Long? = null
                    try {
                        notificationPurchasePackageId = jsonObject.getLong("purchase_package_id")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    var notificationChatChannelId: Long? = null
                    try {
                        notificationChatChannelId = jsonObject.getLong("chat_channel_id")
                    } catch (err: JSONException) {
                        // do nothing
                    }

                    // createdAt is parsed as an ISO-8601 instant, such as one ending in Z, and
                    // then shifted to Asia/Rangoon local time before it is stored.
                    val createdAtParseDateTime =
                        Instant.parse(it.createdAt)
                    val zonedDateTime =
                        ZoneId.of("Asia/Rangoon")
                    val createdAtDateTime =
                        LocalDateTime.ofInstant(createdAtParseDateTime, zonedDateTime)
                    add(
                        NotificationEntity(
                            (it.id ?: 0),
                            notificationBody,
                            notificationDeepLink,
                            notificationPreviewImage,
                            // first letter upper case, the rest lower case
                            buildString {
                                // Example: a footer of MYANMAR becomes Myanmar, and an empty
                                // footer stays empty.
                                notificationCountry.forEachIndexed { index, letter ->
                                    append(if (index == 0) letter.uppercaseChar() else letter.lowercaseChar())
                                }
                            },
                            notificationImage,
                            (it.type.orEmpty()),
                            notificationTitle,
                            notificationHasOrder,
                            it.updatedAt.orEmpty(),
                            createdAtDateTime,
                            notificationPurchasePackageId,
                            notificationChatChannelId,
                        )
                    )
                }
            }
        }
        // Items are added in the order the server sent them.
        return dataList
    }
}
