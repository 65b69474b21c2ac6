/*
 * Keeps the Room notification cache filled for Paging by fetching pages of notifications from the
 * service and storing them along with per-item remote keys. load first turns the load type into a
 * page number, using stored keys for the items already loaded. It then fetches ten items for the
 * patient and writes keys and mapped rows in one transaction. A refresh first clears both tables.
 * The keys record the neighbouring page numbers, so prepend and append read the key of the first
 * or last loaded item to choose the next page. Pages start at 1.
 */
package dev.quatavel.heal.cache.notification.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.data.notification.NotificationDbEntity
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import dev.quatavel.heal.network.general.response.NotificationResponse
import timber.log.Timber
import remotekeys.NotificationRemoteKeys
import util.unwrap
import provider.UserDataStoreProvider
import service.NotificationService
import org.json.JSONException
import org.json.JSONObject
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

@OptIn(ExperimentalPagingApi::class)
class NotificationRemoteMediator(
    private val service: NotificationService,
    private val database: AppDatabase,
    private val notificationNetworkToCacheMapper : Any,
    private val userDataStoreProvider: UserDataStoreProvider
) : RemoteMediator<Int, NotificationDbEntity>() {

    /**
     * Makes Paging run a REFRESH load as soon as it starts, so the cached rows are replaced with
     * server data before they are shown.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, NotificationDbEntity>
    ): MediatorResult {

        val page = when (loadType) {
            LoadType.REFRESH -> {
                // anchorPosition is null before any item has been displayed, so the first refresh
                // finds no keys and falls back to page 1.
                val remoteKeys = state.anchorPosition?.let { anchorPosition ->
                    Timber.d("anchorPosition: $anchorPosition")
                    // Example: an anchor item stored with nextKey 4 came from page 3, so the
                    // refresh reloads page 3. A null nextKey also gives page 1.
                    state.closestItemToPosition(anchorPosition)?.id?.let { id ->
                        database.getRemoteKeysDao().findById(id)
                    }
                }
                Timber.d("${remoteKeys == null}")
                // Reload the page holding the anchor item, or start from the first page
                remoteKeys?.nextKey?.minus(1) ?: 1
            }


            LoadType.PREPEND -> {
                // The first item of the first non-empty loaded page carries the prevKey of the
                // earliest page already loaded.
                val remoteKeys = state.pages.firstOrNull {
                    it.data.isNotEmpty()
                }?.data?.firstOrNull()?.let { item ->
                    database.getRemoteKeysDao().findById(item.id)
                }

                val prevKey = remoteKeys?.prevKey
                if (prevKey == null) {
                    // With no key found, nothing is loaded yet, so this succeeds without ending
                    // pagination and a later prepend can try again. A key whose prevKey is null
                    // means page 1 is loaded, so prepending ends.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }

            LoadType.APPEND -> {
                // Mirrors the prepend lookup, using the last item of the last non-empty loaded
                // page.
                val remoteKeys = state.pages.lastOrNull {
                    it.data.isNotEmpty()
                }?.data?.lastOrNull()?.let { item ->
                    database.getRemoteKeysDao().findById(item.id)
                }

                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    // Same rule as prepend: a found key with a null nextKey ends appending, and a
                    // missing key leaves it open.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }

                nextKey
            }
        }

        return try {

            // A failure in the call, the unwrap or either cast throws into the catch below and
            // becomes MediatorResult.Error.
            val response = service.getNotifications(
                page,
                10,
                (userDataStoreProvider as UserDataStoreProviderImpl).getPatientId(),
                "calling"
            ).unwrap() as NotificationResponse

            val notiList  = response.page?.notiList?.data ?: listOf()
            // Only an empty page ends pagination; a page shorter than ten items does not.
            val endOfPaginationReached = notiList.isEmpty()
            

            // Clearing, key inserts and row inserts commit together, and an exception inside rolls
            // all of them back.
            database.withTransaction {

                // Append and prepend add to the existing rows; only a refresh clears them first.
                if (loadType == LoadType.REFRESH) {
                    database.getRemoteKeysDao().deleteAll()
                    database.getNotificationDao().deleteAll()
                }

                // Example: a non-empty page 3 gives prevKey 2 and nextKey 4, while page 1 gives
                // prevKey null.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                // Every item on the page gets the same keys, stored under its id, or under 0 when
                // the id is null.
                val keys = notiList.map {
                    NotificationRemoteKeys(
                        it.id ?: 0,
                        prevKey,
                        nextKey
                    )
                }
                database.getRemoteKeysDao().insertAll(keys)

                // If item.data does not parse as a JSON object, the constructor throws outside the
                // per-field tries, and the whole load fails.
                val notificationDbList = notiList.map {item ->

                    val dataMap = JSONObject(item.data)
                    // Each field read is wrapped so that a missing or wrongly typed key yields a
                    // default: an empty string, false, or null for the two ids.
                    val title = try {
                        dataMap.getString("title")
                    } catch (e: JSONException) {
                        ""
                    }
                    val message = try {
                        dataMap.getString("message")
                    } catch (e: JSONException) {
                        ""
                    }
                    val footer = try {
                        dataMap.getString("footer")
                    } catch (e: JSONException) {
                        ""
                    }
                    val image = try {
                        dataMap.getString("image")
                    } catch (e: JSONException) {
                        ""
                    }
                    val previewImage = try {
                        dataMap.getString("preview_image")
                    } catch (e: JSONException) {
                        ""
                    }
                    val deepLink = try {
                        dataMap.getString("deep_link")
                    } catch (e: JSONException) {
                        ""
                    }
                    val hasOrder = try {
                        dataMap.getBoolean("has_order")
                    } catch (e: JSONException) {
                        false
                    }
                    val chatChannelId = try {
                        dataMap.getLong("chat_channel_id")
                    } catch (e: JSONException) {
                        null
                    }
                    val purchasePackageId = try {
                        dataMap.getLong("purchase_package_id")
                    } catch (e: JSONException) {
                        null
                    }
                    // Instant.parse throws on text that is not an ISO-8601 instant, which fails
                    // the load. The stored dateTime is that instant as local time in the fixed
                    // zone.
                    val instantFromISO = Instant.parse(item.createdAt)
                    val zoneId = ZoneId.of("Asia/Rangoon")
                    val zonedDateTime = ZonedDateTime.ofInstant(instantFromISO, zoneId)
                    val dateTime = LocalDateTime.ofInstant(instantFromISO, zoneId)
                    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.FULL)
                    // The arguments are positional, so their order must match the
                    // NotificationDbEntity constructor.
                    NotificationDbEntity(
                        0,
                        item.id ?: 0,
                        // Footer text with only its first character capitalised
                        footer?.mapIndexed { index, char ->
                            if (index == 0) char.uppercaseChar() else char.lowercaseChar()
                        }?.joinToString("") ?: "",
                        deepLink,
                        image,
                        item.type ?: "",
                        message,
                        title,
                        hasOrder,
                        dateTime,
                        item.updatedAt ?: "",
                        purchasePackageId,
                        previewImage,
                        chatChannelId
                    )
                }
                database.getNotificationDao().insertAll(notificationDbList)
            }

            MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            // Catching Throwable turns service, parsing, cast and database failures alike into an
            // Error result that Paging reports and can retry.
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }
}
