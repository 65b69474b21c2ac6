/*
 * Feeds a Room cache of doctor search results from the paged search API, as the Paging library's
 * RemoteMediator for DoctorData. The library calls load with a load type, and load turns the
 * remote keys stored for visible rows into a page number. It fetches ten doctors for the current
 * search filters and stores them together with one remote-key row per doctor. The doctor table and
 * the remote-keys table must change together, because the next page number is read back from the
 * keys of rows already cached.
 */
package dev.quatavel.heal.cache.doctor

import android.util.Log
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import data.doctor.DoctorData
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.exception.NetworkException
import timber.log.Timber
import localizedmappers.LocalizedMapper
import app.doctor2.DoctorQueryEntity
import remotekeys.DoctorRemoteKeys
import java.io.IOException
import javax.net.ssl.HttpsURLConnection
import util.unwrap
import retrofit2.HttpException
import sm.DoctorApi

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class DoctorRemoteMediator(
    private val searchParams: DoctorQueryEntity,
    private val service: DoctorApi,
    private val database: AppDatabase,
    private val searchDoctorNetworkToCacheMapper: LocalizedMapper
) : RemoteMediator<Int, DoctorData>() {


    fun logInitialize() {
        Log.i("my-tag", "RemoteMediator:: initialize")
    }

    /**
     * Returns Success when the page is stored or there is nothing to load, and Error when a
     * network or HTTP failure is caught.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, DoctorData>
    ): MediatorResult {

        @Suppress("IMPLICIT_CAST_TO_ANY")
        val page = when (loadType) {
            LoadType.REFRESH -> {
                Log.i("my-tag", "load::type=> REFRESH")
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                Log.i("my-tag", (remoteKeys == null).toString())
                // For example, if the anchored row has nextKey 4, it came from page 3, so page 3
                // is reloaded; with no anchor or no stored key, loading starts at page 1.
                remoteKeys?.nextKey?.minus(1) ?: run {
                    Log.i("my-tag", "nextKey: 1")
                    1
                }
            }
            LoadType.PREPEND -> {
                Log.i("my-tag", "load::type=> PREPEND")
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                if (prevKey == null) {
                    // When keys exist but prevKey is null, the first row is from page 1, so
                    // prepending ends. When no keys are found yet, the result does not mark the
                    // end, so a later call can try again after a refresh has stored keys.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }else{
                    prevKey
                }
            }
            LoadType.APPEND -> {
                Log.i("my-tag", "load::type=> APPEND")
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                if (nextKey == null) {
                    // The same rule as prepend applies at the tail: a stored key with a null
                    // nextKey means the last page was already reached.
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }else{
                    nextKey
                }
            }
        }

        // An empty name is sent as null, so the search is not filtered by name.
        val searchWord = searchParams.name.takeIf { it.isNotEmpty() }

        try {
            val response = service.searchDoctors(
                pageToLoad = page,
                pageSize = 10,
                name = searchWord,
                specialityId = searchParams.specialityId,
                gender = searchParams.gender,
                inPersonAvailable = searchParams.inPersonBooking,
                onlineAvailable = searchParams.onlineBooking,
                packageServiceId = searchParams.packageServiceId
            ).unwrap()

            val doctors = response.data?.data ?: emptyList()
            // A page with fewer than the requested 10 rows is taken as the last one; for example,
            // 7 rows ends pagination.
            val noMoreData = doctors.size < 10
            val endOfPaginationReached = doctors.isEmpty() || noMoreData

            // The transaction lets the refresh wipe and the new inserts reach the database
            // together, so readers never see emptied tables between the two.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getDoctorRemoteKeysDao().deleteAll()
                    database.getDoctorDao().deleteAllDoctors()
                }

                // For example, page 3 with a full 10 rows stores prevKey 2 and nextKey 4 on each
                // of its doctors; page 1 stores prevKey null.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPaginationReached) null else page + 1

                database.getDoctorRemoteKeysDao().insertAll(doctors.map {
                    DoctorRemoteKeys(it.id ?: 0L, prevKey, nextKey)
                })

                database.getDoctorDao().insertDoctors(doctors.map { doctorResponse ->
                    searchDoctorNetworkToCacheMapper.mapSearchDoctor(doctorResponse)
                })
            }

            return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)

        }catch (e: NetworkException){
            // A 404 on a later page only means there are no more pages. On page 1 it means the
            // search has no results, so both cached tables are cleared before an error is
            // returned.
            return if (e.errorCode == HttpsURLConnection.HTTP_NOT_FOUND) {
                if (page != 1){
                    MediatorResult.Success(endOfPaginationReached = true)
                }else{
                    database.getDoctorRemoteKeysDao().deleteAll()
                    database.getDoctorDao().deleteAllDoctors()

                    MediatorResult.Error(NetworkException("Doctor not found", errorCode = HttpsURLConnection.HTTP_NOT_FOUND))
                }
            }else{
                MediatorResult.Error(e)
            }
        }
        catch(e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * Finds the remote keys of the first cached item in the first non-empty loaded page, matched
     * by its rowId.
     */
    private suspend fun getRemoteKeyForFirstItem(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {
        return state.pages
            .firstOrNull { it.data.isNotEmpty() }
            ?.data?.firstOrNull()
            ?.let { doctor ->
                database.getDoctorRemoteKeysDao().findById(doctor.rowId)?.also {
                    Log.i(
                        "my-tag",
                        "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} first item: ${doctor.name}"
                    )
                }
            }
    }

    /**
     * Finds the remote keys of the last item in the last non-empty loaded page, used to choose the
     * next page to append.
     */
    private suspend fun getRemoteKeyForLastItem(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {
        return state.pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.lastOrNull()
            ?.let { doctor ->
                database.getDoctorRemoteKeysDao().findById(doctor.rowId)?.also {
                    Timber.tag("my-tag")
                    Timber.d(
                        "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} last item: ${doctor.name}"
                    )
                }
            }
    }

    /**
     * Returns null when the Paging state has no anchor position, for example on the first load, so
     * refresh falls back to page 1.
     */
    private suspend fun getRemoteKeyClosestToCurrentPosition(state: PagingState<Int, DoctorData>): DoctorRemoteKeys? {
        return state.anchorPosition?.let { position ->
            Log.i("my-tag", "anchorPosition: $position")
            state.closestItemToPosition(position)?.let { doctor ->
                database.getDoctorRemoteKeysDao().findById(doctor.rowId)?.also {
                    Log.i(
                        "my-tag",
                        "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} repoId: ${doctor.rowId}"
                    )
                }
            }
        }
    }
}
