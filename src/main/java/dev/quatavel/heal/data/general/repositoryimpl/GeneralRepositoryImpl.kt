/*
 * Adapts data from a network source, a notification cache, a general cache and a user data store
 * into the domain models named by GeneralRepository. Observable data (notifications, referees,
 * pin, chat queue) comes back as flows that re-map each emission, while one-shot lookups are
 * suspend functions that call the network source once and map its reply. There is no try/catch, so
 * any exception from a data source reaches the caller unchanged.
 */
package dev.quatavel.heal.data.general.repositoryimpl

import androidx.paging.map
import config.ApiConfig
import datasource.GeneralCacheDataSource
import datasource.NotificationCacheDataSource
import provider.UserDataStoreProvider
import dev.quatavel.heal.domain.general.model.Advertisement
import dev.quatavel.heal.domain.general.model.MobileSetting
import dispatch.AdsMapper
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import model.AppVersion
import model.ChatQueue2
import model.CheckReferralCode
import model.FirebaseCredential
import model.NotificationModel
import model.Nrc
import model.Pin
import model.Referee2
import model.TrialFamilyChatPackage
import datasource.GeneralNetworkDataSource
import repository.GeneralRepository
import shape.DataMapper
import util.formatDateTime
import dev.quatavel.heal.helper.reformatDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The network source and both caches are only read by the methods below, never written.
 */
internal class GeneralRepositoryImpl(
    val api: GeneralNetworkDataSource,
    private val adsMapper: AdsMapper,
    dataMapper: DataMapper,
    private val apiConfig: ApiConfig,
    private val generalLocalDataSource: NotificationCacheDataSource,
    val generalCacheDataSource: GeneralCacheDataSource,
    val userDataStoreProvider: UserDataStoreProvider,
) : GeneralRepository {

    /**
     * Reads from the notification cache, not the network, and maps each emitted snapshot item by
     * item. A null createdAt becomes an empty string, and the same formatted value fills both date
     * slots of NotificationModel, whose arguments are positional, so their order must match its
     * constructor.
     */
    override fun getNotifications(type: String) = generalLocalDataSource.getNotifications()
        .map { snapshot ->
            snapshot.map { entity ->
                NotificationModel(
                    entity.id,
                    entity.message,
                    entity.title,
                    entity.deepLink,
                    entity.image,
                    entity.type,
                    entity.footer,
                    entity.hasOrder,
                    entity.updatedAt,
                    entity.createdAt?.let { formatDateTime(it) }.orEmpty(),
                    entity.purchasePackageId,
                    entity.createdAt?.let { formatDateTime(it) }.orEmpty(),
                    entity.previewImage,
                    entity.chatChannelId
                )
            }
        }

    override fun getReferees() = generalCacheDataSource.getReferees()
        .map { snapshot ->
            snapshot.map { entity ->
                Referee2(entity.id, entity.createdAt, entity.name, entity.avatar)
            }
        }

    /**
     * filterNotNull holds back emissions until a pin is stored, so collectors never see a null and
     * may see nothing at all.
     */
    override fun getPin() = userDataStoreProvider.getPin()
        .filterNotNull()
        .map {
            Pin(it)
        }

    /**
     * Same pattern as getPin; only the id of the stored queue entry is carried over.
     */
    override fun getChatQueue() = userDataStoreProvider.getChatQueue()
        .filterNotNull()
        .map {
            ChatQueue2(it.id)
        }

    override suspend fun getMobileSetting(): List<MobileSetting> {
        return api.getMobileSetting().map {
            MobileSetting(
                id = it.id,
                name = it.name,
                key = it.key,
                value = it.value
            )
        }
    }

    override suspend fun getAdvertisement(type: String): List<Advertisement> {
        return api.getAdvertisement(type).map {
            Advertisement(
                id = it.id,
                title = it.title,
                space = it.space,
                type = it.type,
                typeModuleId = it.typeModuleId,
                priority = it.priority,
                status = it.status,
                photo = it.photo
            )
        }
    }

    /**
     * Network variant of getNotifications: the first date slot gets createdAt as its raw string,
     * while the later slot gets the formatDateTime result passed through reformatDate, with a null
     * result turned into an empty string.
     */
    override suspend fun getNotification(type: String): List<NotificationModel> {
        return api.getNotification(type).map {
            // A null createdAt yields an empty string here, which is trimmed before reformatDate
            // sees it.
            val createdAt = it.createdAt?.let { date -> formatDateTime(date) }.orEmpty()
            // In this pattern a single d accepts a one- or two-digit day when parsing and prints
            // the day without a leading zero.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-d", Locale.ENGLISH)
            val parser = DateTimeFormatter.ofPattern("yyyy-MM-d", Locale.ENGLISH)
            NotificationModel(
                it.id,
                it.message,
                it.title,
                it.deepLink,
                it.image,
                it.type,
                it.footer,
                it.hasOrder,
                it.updatedAt,
                it.createdAt?.toString().orEmpty(),
                it.purchasePackageId,
                reformatDate(formatter, parser, createdAt.trim()).orEmpty(),
                it.previewImage,
                it.chatChannelId
            )
        }
    }

    override suspend fun checkVersion(): AppVersion {
        val response = api.checkVersion()
        return AppVersion(
            response.versionCode,
            response.versionName,
            response.isForceUpdate
        )
    }

    /**
     * Only the data field of the response is kept.
     */
    override suspend fun getFirebaseAuthCredential(): FirebaseCredential {
        val response = api.getFirebaseAuthCredential()
        return FirebaseCredential(response.data)
    }

    /**
     * The four location lookups share one shape: fetch a list and convert each element to a String
     * through adsMapper, keeping the order.
     */
    override suspend fun getCountriesList(): List<String> {
        return api.getCountries().map { adsMapper.mapFromEntity(it) }
    }

    override suspend fun getStatesList(countryCode: String): List<String> {
        return api.getStates(countryCode).map { adsMapper.mapFromEntity(it) }
    }

    override suspend fun getCitiesList(stateCode: String): List<String> {
        return api.getCities(stateCode).map { adsMapper.mapFromEntity(it) }
    }

    override suspend fun getTownshipsList(stateCode: String): List<String> {
        return api.getTownships(stateCode).map { adsMapper.mapFromEntity(it) }
    }

    /**
     * Each entry keeps its id, display name and serverUsedNrcName.
     */
    override suspend fun getNrcById(id: String): List<Nrc> {
        return api.getNrcById(id).map {
            Nrc(it.id, it.name, it.serverUsedNrcName)
        }
    }

    /**
     * Copies data and message from the response unchanged.
     */
    override suspend fun checkReferralCode(code: String): CheckReferralCode {
        return api.checkReferralCode(code).let {
            CheckReferralCode(it.data, it.message)
        }
    }

    /**
     * Copies the fields one to one; no expiry check happens here, since expired is taken straight
     * from the response.
     */
    override suspend fun fetchTrialFamilyChatExpiration(userId: Long): TrialFamilyChatPackage {
        return api.fetchTrialFamilyChatExpiration(userId).let {
            TrialFamilyChatPackage(
                it.expireIn,
                it.expired,
                it.chatPackageActivated
            )
        }
    }
}
