/*
 * Loads clinic records page by page from ClinicService and caches them in Room for a Paging 3
 * pager. Each cached clinic gets a remote key row holding the previous and next page numbers. load
 * works out which page to fetch from the load type and those stored keys. It then writes that
 * page's keys and entities in one transaction, and a refresh first clears both tables. initialize
 * requests a refresh whenever paging starts.
 */
package dev.quatavel.heal.cache.findhospital.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import dev.quatavel.heal.cache.database.AppDatabase
import app.data.FindClinicDbEntity
import localizedmappers.LocalizedMapper
import util.unwrap
import remotekeys.ClinicRemoteKeys
import api.ClinicService

@ExperimentalPagingApi
class FindClinicRemoteMediator(
    private val service: ClinicService,
    private val database: AppDatabase,
    private val mapperClinic: LocalizedMapper
) : RemoteMediator<Int, FindClinicDbEntity>() {

    /**
     * Sent as the third argument on every getClinics request.
     */
    private val category = "clinic"

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FindClinicDbEntity>
    ): MediatorResult {

        val page = when (loadType) {
            LoadType.REFRESH -> {
                Log.i("my-tag", "load::type=> REFRESH")
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                Log.i("my-tag", (remoteKeys == null).toString())
                // Refresh reloads the page holding the anchor item, which is its nextKey minus
                // one: a stored nextKey of 4 fetches page 3. Page 1 is fetched when there is no
                // anchor, no stored key, or the key's nextKey is null.
                remoteKeys?.nextKey?.minus(1) ?: kotlin.run {
                    Log.i("my-tag", "nextKey: 1")
                    1
                }
            }
            LoadType.PREPEND -> {
                Log.i("my-tag", "load::type=> PREPEND")
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // If a key exists but its prevKey is null, the first page is already loaded, so
                // the end is reported. If no key was found, Success is returned with
                // endOfPaginationReached false.
                val prevKey = remoteKeys?.prevKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                prevKey
            }
            LoadType.APPEND -> {
                Log.i("my-tag", "load::type=> APPEND")
                val remoteKeys = getRemoteKeyForLastItem(state)
                // Mirrors PREPEND. A null nextKey on an existing key means the last page is
                // loaded.
                val nextKey = remoteKeys?.nextKey
                    ?: return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                nextKey
            }
        }

        return try {

            val findClinicResponse = service.getClinics(page, state.config.pageSize,
                category)
            val clinics = findClinicResponse.unwrap().data?.data ?: listOf()
            // A null data field counts as an empty page, and an empty page marks the end of the
            // list.
            val isEndOfList = clinics.isEmpty()

            database.withTransaction {
                // clear all tables in the database
                if (loadType == LoadType.REFRESH) {
                    database.getClinicRemoteKeysDao().deleteAll()
                    database.getClinicDao().deleteAll()
                }

                // Every item on a page shares the same keys. For example, a non-empty page 3 gets
                // prev 2 and next 4. Page 1 gets no prev, and an empty page gets no next.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (isEndOfList) null else page + 1
                val keys = clinics.map {
                    // An item with no id is keyed under 0.
                    ClinicRemoteKeys(it.id ?: 0, prevKey, nextKey)
                }
                database.getClinicRemoteKeysDao().insertAll(keys)

                // Name and address go through the localizer with their Mm variants. Other null
                // fields become "" or 0.
                val items = clinics.map { findHospitalSource ->
                    FindClinicDbEntity(
                        0L,
                        findHospitalSource.id ?: 0,
                        mapperClinic.textFormatter.localize(findHospitalSource.address, findHospitalSource.addressMm),
                        findHospitalSource.addressMm ?: "",
                        findHospitalSource.createdAt ?: "",
                        findHospitalSource.email ?: "",
                        findHospitalSource.emrId ?: 0,
                        findHospitalSource.facilityType ?: "",
                        findHospitalSource.facilityTypeId ?: 0,
                        findHospitalSource.latitude ?: "",
                        findHospitalSource.location ?: "",
                        findHospitalSource.longitude ?: "",
                        mapperClinic.textFormatter.localize(findHospitalSource.name, findHospitalSource.nameMm),
                        findHospitalSource.nameMm ?: "",
                        findHospitalSource.phone ?: "",
                        findHospitalSource.photo ?: "",
                        findHospitalSource.website ?: ""
                    )
                }
                database.getClinicDao().insertAll(items)
            }

            MediatorResult.Success(endOfPaginationReached = isEndOfList)

        } catch (e: Throwable) {
            e.printStackTrace()
            MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, FindClinicDbEntity>
    ): ClinicRemoteKeys? {
        // anchorPosition is null until data has been shown. closestItemToPosition picks the loaded
        // item nearest the anchor, and that item's id is used to look up its key.
        return state.anchorPosition?.let { position ->
            Log.i("my-tag", "anchorPosition: $position")
            state.closestItemToPosition(position)?.id?.let { repoId ->
                val remoteKey = database.getClinicRemoteKeysDao().findById(repoId)
                if (remoteKey != null) {
                    Log.i("my-tag", "remoteKey: nextKey ${remoteKey.nextKey} prevKey ${remoteKey.prevKey} repoId: $repoId")
                }
                remoteKey
            }
        }
    }

    /**
     * get the first remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, FindClinicDbEntity>
    ): ClinicRemoteKeys? {
        // Pages with no data are skipped, so the key comes from the first item actually loaded.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
            ?.let { repo ->
                val remoteKey = database.getClinicRemoteKeysDao().findById(repo.id)
                if (remoteKey != null) {
                    Log.i("my-tag", "remoteKey: nextKey ${remoteKey.nextKey} prevKey ${remoteKey.prevKey} first item: ${repo.name}" )
                }
                remoteKey
            }
    }

    /**
     * get the last remote key inserted which had the data
     */
    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, FindClinicDbEntity>
    ): ClinicRemoteKeys? {
        // Same as the first-item lookup, but starts from the last non-empty page and its last
        // item.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let { repo ->
                val remoteKey = database.getClinicRemoteKeysDao().findById(repo.id)
                if (remoteKey != null) {
                    Log.i("my-tag", "remoteKey: nextKey ${remoteKey.nextKey} prevKey ${remoteKey.prevKey} last item: ${repo.name}" )
                }
                remoteKey
            }
    }

     override suspend fun initialize(): InitializeAction {
        Log.i("my-tag", "RemoteMediator:: initialize")
        // LAUNCH_INITIAL_REFRESH makes a REFRESH load run each time paging starts, so cached rows
        // are replaced with server data rather than reused as-is.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
}
