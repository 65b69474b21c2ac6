package dev.quatavel.heal.cache.general.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.MediatorResult
import androidx.room.withTransaction
import service.NotificationService
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import app.referee.RefereeDbEntity
import remotekeys.RefereeRemoteKeys
import timber.log.Timber
import provider.UserDataStoreProvider
import util.unwrap

/**
 * Paging mediator that fills the Room referee and remote-key tables from the notification service,
 * one numbered page per load, so a PagingSource over the database can read them.
 */
@ExperimentalPagingApi
class RefereeRemoteMediator(
    private val service: NotificationService,
    private val database: AppDatabase,
    private val userDataStoreProvider: UserDataStoreProvider
) : RemoteMediator<Int, RefereeDbEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, RefereeDbEntity>
    ): MediatorResult {
        // Each branch yields the page number to fetch, or returns a result early without any
        // network call.
        val page = when (loadType) {
            LoadType.REFRESH ->{
                val latestPage = state.anchorPosition?.let { anchorPosition ->
                    Log.i("my-tag", "anchorPosition: $anchorPosition")
                    state.closestItemToPosition(anchorPosition)
                }

                // Keys of the item nearest the anchor give the page to reload: nextKey 4 means
                // that item came from page 3, so page 3 is fetched again.
                val remoteKeys = latestPage?.let { it ->

                    database.getRefereeRemoteKeyDao().getById(it.id)
                }
                Timber.tag("my-tag").d("%s", (remoteKeys == null).toString())
                // Reload the page around the anchor, or start from the first page
                remoteKeys?.nextKey?.minus(1) ?: 1


            }
            // If the first loaded item has keys but a null prevKey (it came from page 1), loading
            // stops with end reached; if there is no item or no keys, it returns success without
            // marking the end.
            LoadType.PREPEND -> {
                val latestPage =
                    state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()
                val remoteKeys = latestPage?.let { database.getRefereeRemoteKeyDao().getById(it.id) }
                remoteKeys?.prevKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
            // Mirrors PREPEND, using the last loaded item and its nextKey, which is null once an
            // empty page was seen.
            LoadType.APPEND -> {

                val latestPage =
                    state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()
                val remoteKeys = latestPage?.let { database.getRefereeRemoteKeyDao().getById(it.id) }
                remoteKeys?.nextKey ?: return MediatorResult.Success(
                    endOfPaginationReached = remoteKeys != null
                )
            }
        }

        // Any throwable from the fetch or from the database writes is caught and returned as
        // MediatorResult.Error instead of propagating.
        try {
            val patientId = (userDataStoreProvider as UserDataStoreProviderImpl).getPatientId()
            val response =
                service.getReferees(
                            page = page ,
                            pageSize = state.config.pageSize,
                            patientId = patientId
                        ).unwrap()
            // A null payload counts as an empty page, which is taken as the end of pagination.
            val refereeList = response.data?.data ?: emptyList()
            val endOfPagination = refereeList.isEmpty()


            // Clearing on refresh and inserting the new page run in one transaction, so readers
            // never see the tables between the two steps.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    database.getRefereeRemoteKeyDao().deleteAll()
                    database.getRefereeDao().deleteAll()
                }

                // For page 3 with items, prevKey is 2 and nextKey is 4; page 1 gets no prevKey.
                val prevKey = if (page == 1) null else page - 1
                val nextKey = if (endOfPagination) null else page + 1

                // Every item on the page gets the same keys, so any loaded item can locate its
                // page.
                val keys = refereeList.map {
                    RefereeRemoteKeys(it.id, prevKey, nextKey)
                }

                database.getRefereeRemoteKeyDao().insertAll(keys)
                val dbevent = refereeList.map {
                    Timber.tag("referee").d("mediator source = ${it.id} ${it.referee.user.name}")
                    RefereeDbEntity(
                        0,
                        it.id,
                        it.createdAt,
                        it.referee.user.name,
                        it.referee.avatar,
                    )
                }
                database.getRefereeDao().insertAll(dbevent)

            }


            return MediatorResult.Success(endOfPaginationReached = endOfPagination)
        } catch (e: Throwable) {
            e.printStackTrace()
            return MediatorResult.Error(e)
        }
    }

}
