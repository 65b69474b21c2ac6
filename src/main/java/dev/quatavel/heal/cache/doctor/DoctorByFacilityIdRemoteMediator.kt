/*
 * Acts as a Paging 3 remote mediator that fetches one facility's doctors from the network, ten per
 * page, and caches them in the Room database together with a remote-key row per doctor. load picks
 * the page number from the remote keys of the anchor, first or last loaded item, calls the search
 * endpoint with the stored query filters, and then stores the keys and mapped doctors in one
 * transaction. Each key records the pages before and after the page its doctor came from, and a
 * refresh clears both tables before inserting. initialize always asks for a refresh at launch.
 */
package dev.quatavel.heal.cache.doctor

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.doctor.response.SearchDoctorResponse
import dev.quatavel.heal.network.exception.NetworkException
import timber.log.Timber
import remotekeys.DoctorRemoteKeys
import java.io.IOException
import localizedmappers.LocalizedMapper
import data.doctor.DoctorData
import util.unwrap
import retrofit2.HttpException
import sm.DoctorApi
import app.doctor2.DoctorQueryEntity

@OptIn(ExperimentalPagingApi::class)
class DoctorByFacilityIdRemoteMediator(
    private val facilityId: Long,
    private val searchParams: DoctorQueryEntity,
    private val service: DoctorApi,
    private val database: AppDatabase,
    private val searchDoctorNetworkToCacheMapper: LocalizedMapper
) : RemoteMediator<Int, DoctorData>() {


    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DoctorData>
    ): MediatorResult {

        // Branches that return directly report success without a network call.
        val page: Int = when (loadType) {
            LoadType.REFRESH -> {
                Log.i("my-tag", "load::type=> REFRESH")
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                Log.i("my-tag", (remoteKeys == null).toString())
                // nextKey minus one is the page the anchor item came from, so nextKey 4 reloads
                // page 3; with no key the refresh starts at page 1.
                remoteKeys?.nextKey?.minus(1) ?: run {
                    Log.i("my-tag", "nextKey: 1")
                    1
                }
            }
            LoadType.PREPEND -> {
                Log.i("my-tag", "load::type=> PREPEND")
                val remoteKeys = getRemoteKeyForFirstItem(state)
                // No key at all gives success without ending pagination, while a key whose prevKey
                // is null (page 1) ends prepending.
                remoteKeys?.prevKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
            LoadType.APPEND -> {
                Log.i("my-tag", "load::type=> APPEND")
                val remoteKeys = getRemoteKeyForLastItem(state)
                remoteKeys?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
            }
        }

        try {

            val response = service.searchDoctorsByFacility(
                facilityId,
                page,
                10,
                searchParams.name.ifEmpty { null },
                searchParams.specialityId,
                searchParams.gender,
                searchParams.inPersonBooking,
                searchParams.onlineBooking
            ).unwrap()
            // A null outer or inner data field becomes an empty list, which counts as the end of
            // pagination.
            val repos = (response as SearchDoctorResponse).data?.data.orEmpty()
            val endOfPaginationReached = repos.isEmpty()

            database.withTransaction {
                // Clearing inside the same transaction as the insert means the cache never holds
                // old and new results mixed.
                if (loadType == LoadType.REFRESH) {
                    Timber.d("Load refresh")
                    database.getDoctorRemoteKeysDao().deleteAll()
                    database.getDoctorDao().deleteAllDoctors()
                }
                // Every doctor of a page shares the same keys, so page 3 stores prev 2 and next 4,
                // while an empty page would store next null.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1
                database.getDoctorRemoteKeysDao().insertAll(repos.map {
                    DoctorRemoteKeys(
                        it.id ?: 0,
                        prevKey,
                        nextKey
                    )
                })

                database.getDoctorDao().insertDoctors(repos.map { searchDoctorNetworkToCacheMapper.mapSearchDoctor(it) })

            }
            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
        } catch (e: NetworkException) {
            return when (e.errorCode) {
                // A 404 past page 1 is treated as the end of the list; on page 1 it empties the
                // cache and reports a not-found error.
                404 -> {
                    if (page != 1) {
                        MediatorResult.Success(endOfPaginationReached = true)
                    } else {
                        // These deletes run outside a transaction, unlike the refresh path.
                        database.getDoctorRemoteKeysDao().deleteAll()
                        database.getDoctorDao().deleteAllDoctors()
                        MediatorResult.Error(NetworkException("Doctor not found", 404))
                    }
                }
                else -> MediatorResult.Error(e)
            }
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }

    }


    /**
     * Looks up the key of the loaded item nearest the anchor position, via the item's rowId,
     * giving null when there is no anchor, no nearby item or no stored key.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {
        // Get the item closest to the anchor position
        return state.anchorPosition?.let { position ->
            Log.i("my-tag", "anchorPosition: $position")
            state.closestItemToPosition(position)?.rowId?.let { repoId ->
                database.getDoctorRemoteKeysDao().findById(repoId)?.also {
                    Log.i("my-tag", "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} repoId: $repoId")
                }
            }
        }
    }

    /**
     * Uses the first item of the first non-empty loaded page, so empty pages are skipped.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {

        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { repo ->
                database.getDoctorRemoteKeysDao().findById(repo.rowId)?.also {
                    Log.i(
                        "my-tag",
                        "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} first item: ${repo.name}"
                    )
                }
            }
    }

    /**
     * Mirrors the first-item lookup from the end, giving the key whose nextKey drives APPEND.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {
        // Get the last page that was retrieved, that contained items.
        // From that last page, get the last item

        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { repo ->
                database.getDoctorRemoteKeysDao().findById(repo.rowId)?.also {
                    Log.i(
                        "my-tag",
                        "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} last item: ${repo.name}"
                    )
                }
            }
    }

    /**
     * Launching a refresh every time makes load begin with REFRESH and replace cached rows from
     * the network.
     */
    override suspend fun initialize(): InitializeAction {
        Log.i("my-tag", "RemoteMediator:: initialize")
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
}
