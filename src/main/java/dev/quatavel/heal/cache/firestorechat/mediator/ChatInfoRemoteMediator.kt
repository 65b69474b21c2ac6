/*
 * Pages a patient's chat list from a chat API into the Room database and keeps a remote-keys row
 * for each chat so later loads know which page number to request. The paging library calls
 * initialize, then load for refresh, prepend or append. load reads the stored keys of the anchor,
 * first or last loaded item to choose a page number, then fetches that page. It writes the keys
 * and chat rows in one transaction, and the key lookups depend on those two tables being filled
 * together.
 */
package dev.quatavel.heal.cache.firestorechat.mediator

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.chat3.ChatApi
import provider.UserDataStoreProvider
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.network.datastore.UserDataStoreProviderImpl
import chat.entity.ChatInfoEntity
import mapper.ChatInfoMapper
import util.unwrap
import remotekeys.ChatInfoRemoteKeys

@OptIn(ExperimentalPagingApi::class)
class ChatInfoRemoteMediator(
    private val api: ChatApi,
    private val database: AppDatabase,
    private val mapper: ChatInfoMapper,
    private val userDataStoreProvider: UserDataStoreProvider
) : RemoteMediator<Int, ChatInfoEntity>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatInfoEntity>
    ): MediatorResult {
        val loadKey = when (loadType) {
            LoadType.REFRESH -> {
                Log.i("my-tag", "load::type=> REFRESH")
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                Log.i("my-tag", (remoteKeys == null).toString())
                // The anchor's page is one below its nextKey: a stored nextKey of 4 reloads page
                // 3. With no key, or a null nextKey on the last page, refresh starts again at page
                // 1.
                remoteKeys?.nextKey?.minus(1) ?: 1.also { Log.i("my-tag", "nextKey: 1") }
            }

            LoadType.PREPEND -> {
                Log.i("my-tag", "load::type=> PREPEND")
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // Missing keys report that the end was not reached, so the load can run again
                // later. Stored keys with a null prevKey mean page 1 is already loaded, so the end
                // is reported.
                if (remoteKeys == null || prevKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                prevKey
            }

            LoadType.APPEND -> {
                Log.i("my-tag", "load::type=> APPEND")
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey

                // Same rule as prepend: a stored null nextKey means an earlier fetch came back
                // empty.
                if (remoteKeys == null || nextKey == null) {
                    return MediatorResult.Success(endOfPaginationReached = remoteKeys != null)
                }
                nextKey
            }
        }

        try {
            val pageSize = state.config.pageSize

            // Any other provider implementation throws here, and the catch below turns that into
            // an Error result.
            val patientId =
                (userDataStoreProvider as UserDataStoreProviderImpl).getPatientId()

            val response = api.getChatList(loadKey, pageSize, patientId).unwrap().data
            val chats = response?.data.orEmpty()

            // Only an empty page ends paging, so a short final page still leads to one more
            // request.
            val isTheEnd = chats.isEmpty()

            database.withTransaction {
                // Clearing both tables inside the transaction lets the refreshed page replace the
                // old rows in one atomic step.
                if (loadType == LoadType.REFRESH) {
                    database.getChatInfoRemoteKeysDao().deleteAll()
                    database.getChatInfoDao().deleteAll()
                }

                // Every chat on a page gets the same keys. For example, loadKey 3 with results
                // gives prevKey 2 and nextKey 4.
                val prevKey = if (loadKey == 1) null else loadKey - 1
                val nextKey = if (isTheEnd) null else loadKey + 1

                // Chats with a null id are all keyed under 0, so they share a single key row.
                val keys = chats.map {
                    ChatInfoRemoteKeys(
                        it.id ?: 0L,
                        prevKey,
                        nextKey
                    )
                }

                database.getChatInfoRemoteKeysDao().insertAll(keys)
                database.getChatInfoDao().insertAll(
                    chats.map {
                        // Null fields from the API are stored as 0, an empty string or false.
                        ChatInfoEntity(
                            0L,
                            it.id ?: 0L,
                            it.doctorId ?: 0L,
                            it.patientId ?: 0L,
                            it.doctorName.orEmpty(),
                            it.doctorAvatar.orEmpty(),
                            it.patientName.orEmpty(),
                            it.patientAvatar.orEmpty(),
                            it.activate ?: false
                        )
                    }
                )
            }

            return MediatorResult.Success(endOfPaginationReached = isTheEnd)
        } catch (error: Throwable) {
            error.printStackTrace()
            // If a failure happens inside withTransaction, the transaction rolls back and cached
            // rows stay as they were.
            return MediatorResult.Error(error)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, ChatInfoEntity>
    ): ChatInfoRemoteKeys? {
        // Before any item has been shown there is no anchor, so refresh falls back to page 1.
        val anchorPosition = state.anchorPosition ?: return null
        Log.i("my-tag", "anchorPosition: $anchorPosition")
        // The keys of the item closest to the anchor position.
        val item = state.closestItemToPosition(anchorPosition) ?: return null
        val repoId = item.id
        val key = database.getChatInfoRemoteKeysDao().findById(repoId)

        key?.let {
            Log.i("my-tag", "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} repoId: $repoId")
        }
        return key
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, ChatInfoEntity>
    ): ChatInfoRemoteKeys? {
        // Pages with no data are skipped, so the first real item is found even after empty loads.
        val item =
            state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull() ?: return null
        val key = database.getChatInfoRemoteKeysDao().findById(item.id)
        key?.let {
            Log.i(
                "my-tag",
                "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} first item: ${item.doctorName}"
            )
        }
        return key
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, ChatInfoEntity>
    ): ChatInfoRemoteKeys? {

        val item = state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull() ?: return null
        val key = database.getChatInfoRemoteKeysDao().findById(item.id)
        key?.let {
            Log.i(
                "my-tag",
                "remoteKey: nextKey ${it.nextKey} prevKey ${it.prevKey} last item: ${item.doctorName}"
            )
        }
        return key
    }

    override suspend fun initialize(): InitializeAction {
        Log.i("my-tag", "RemoteMediator:: initialize")
        // Every start triggers a full refresh, which clears any cached chats before page 1 is
        // fetched again.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
}
