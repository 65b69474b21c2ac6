/*
 * Fills a Room-backed hospital cache from ClinicService one page at a time for the Paging library.
 * load first picks a page number from the load type, using remote keys that are stored per
 * hospital id. Refresh uses the key of the item nearest the anchor, prepend uses the first loaded
 * item and append uses the last. It then fetches that page and maps each result to a
 * FindHospitalDbEntity with a localized name and address. In one transaction it clears both tables
 * on refresh and writes the keys and entities.
 */
package dev.quatavel.heal.cache.findhospital.mediator

import android.util.Log
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import api.ClinicService
import dev.quatavel.heal.cache.database.AppDatabase
import app.data.FindHospitalDbEntity
import localizedmappers.LocalizedMapper
import remotekeys.HospitalRemoteKeys
import util.unwrap

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class FindHospitalRemoteMediator(
    private val service : ClinicService,
    private val database: AppDatabase,
    private val mapperHospital : LocalizedMapper
) : RemoteMediator<Int, FindHospitalDbEntity>() {
    /**
     * Passed as the third argument of every getHospitals call.
     */
    val cacheName = "hospital"

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, FindHospitalDbEntity>
    ): MediatorResult {
        val currentPage =
            when (loadType) {
                LoadType.REFRESH -> {
                    Log.i("my-tag", "load::type=> REFRESH")
                    val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                    Log.i("my-tag", (remoteKeys == null).toString())
                    // Reloads the anchor item's own page. A stored nextKey of 4 means the item
                    // came from page 3, so page 3 is fetched. With no key found, paging restarts
                    // at page 1.
                    remoteKeys?.nextKey?.minus(1) ?: kotlin.run {
                        Log.i("my-tag", "nextKey: 1" )
                        1
                    }
                }
                LoadType.PREPEND -> {
                    Log.i("my-tag", "load::type=> PREPEND")
                    val remoteKeys = getRemoteKeyForFirstItem(state)
                    val prevKey = remoteKeys?.prevKey
                    // With no key row for the first item, it returns Success with
                    // endOfPaginationReached false. If the row exists but prevKey is null, as on
                    // page 1, it reports that the start has been reached.
                    if (remoteKeys == null || prevKey == null) return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    prevKey
                }
                LoadType.APPEND -> {
                    Log.i("my-tag", "load::type=> APPEND")
                    val remoteKeys = getRemoteKeyForLastItem(state)
                    val nextKey = remoteKeys?.nextKey
                    // Mirrors the prepend case. A missing key row does not end paging, while a
                    // stored null nextKey does.
                    if (remoteKeys == null || nextKey == null) return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                    nextKey
                }
            }

        return try {
            // Any Throwable raised here, in the mapping or in the transaction is caught below and
            // returned as MediatorResult.Error.
            val result = service.getHospitals(currentPage, state.config.pageSize, cacheName).unwrap()
            val pageResponse = result.data
            // A missing body gives an empty list, which then counts as the end of pagination.
            val movies = pageResponse?.data ?: listOf()
            val moviesDbEntities = movies.map {
                // Null response fields become empty strings or 0. Name and address go through
                // localize together with their Mm variants, and the raw Mm text is also kept.
                FindHospitalDbEntity(
                    0L,
                    it.id ?: 0,
                    mapperHospital.textFormatter.localize(it.address, it.addressMm),
                    it.addressMm ?: "",
                    it.createdAt ?: "",
                    it.email ?: "",
                    it.emrId ?: 0,
                    it.facilityType ?: "",
                    it.facilityTypeId ?: 0,
                    it.latitude ?: "",
                    it.location ?: "",
                    it.longitude ?: "",
                    mapperHospital.textFormatter.localize(it.name, it.nameMm),
                    it.nameMm ?: "",
                    it.phone ?: "",
                    it.photo ?: "",
                    it.website ?: ""

                )
            }

            val endOfPaginationReached = moviesDbEntities.isEmpty()
            // Running this as one transaction means a refresh's deletes and the new inserts are
            // seen together. On REFRESH, both tables are emptied first.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getHospitalRemoteKeysDao().deleteAll()
                    database.getHospitalDao().deleteAll()
                }
                // For page 3, when it is not empty, prevKey is 2 and nextKey is 4. Page 1 gets a
                // null prevKey.
                val prevKey = if (currentPage == 1) null else currentPage - 1
                val nextKey = if (endOfPaginationReached) null else currentPage + 1
                val keys = movies.map {
                    // Every hospital on the page shares the same pair of keys. A null id is stored
                    // as 0.
                    HospitalRemoteKeys(it.id ?: 0, prevKey, nextKey)
                }
                database.getHospitalRemoteKeysDao().insertAll(keys)
                database.getHospitalDao().insertAll(moviesDbEntities)
            }
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: Throwable) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, FindHospitalDbEntity>): HospitalRemoteKeys? {
        // anchorPosition is null before any data has loaded, so the caller falls back to page 1.
        return state.anchorPosition?.let {
            Log.i("my-tag", "anchorPosition: $it" )
            state.closestItemToPosition(it)?.id?.let { repoId ->
                val remoteKeys =database.getHospitalRemoteKeysDao().findById(repoId)
                if (remoteKeys != null) {
                    Log.i("my-tag", "remoteKey: nextKey ${remoteKeys.nextKey} prevKey ${remoteKeys.prevKey} repoId: $repoId" )
                }
                remoteKeys
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, FindHospitalDbEntity>): HospitalRemoteKeys? {
        // Skips empty pages so that the key lookup uses a real item.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let {
            val remoteKeys = database.getHospitalRemoteKeysDao().findById(it.id)
            if (remoteKeys != null) {
                Log.i("my-tag", "remoteKey: nextKey ${remoteKeys.nextKey} prevKey ${remoteKeys.prevKey} first item: ${it.name}" )
            }
            remoteKeys
        }
    }

    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, FindHospitalDbEntity>): HospitalRemoteKeys? {
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
            ?.let {
                val remoteKeys = database.getHospitalRemoteKeysDao().findById(it.id)
                if (remoteKeys != null) {
                    Log.i("my-tag", "remoteKey: nextKey ${remoteKeys.nextKey} prevKey ${remoteKeys.prevKey} last item: ${it.name}" )
                }
                remoteKeys
            }
    }

    /**
     * Only logs, then returns RemoteMediator's default action, which launches an initial refresh.
     */
    override suspend fun initialize(): InitializeAction {
        Log.i("my-tag", "RemoteMediator:: initialize")

        return super.initialize()
    }
}
