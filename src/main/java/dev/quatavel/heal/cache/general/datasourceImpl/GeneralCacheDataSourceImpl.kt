/*
 * Stores and reads app cache state, paging referees from a Room database with a remote mediator
 * and keeping chat, queue and pin settings in three proto DataStores reached through Context
 * extensions. Setters rewrite a single field of a stored message, and getters wrap each
 * DataStore's data flow in a small private Flow that turns every emitted message into one value.
 * clearAppData wipes only Room tables, so DataStore values survive it unless cleared or
 * overwritten through their own setters.
 */
package dev.quatavel.heal.cache.general.datasourceImpl

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import app.datastore.chatDataStore
import app.datastore.chatQueueDataStore
import app.datastore.pinDataStore
import datasource.GeneralCacheDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.general.mediator.RefereeRemoteMediator
import data.entity.ChatQueueEntity
import data.entity.RefereeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import service.NotificationService
import provider.UserDataStoreProvider
import app.proto.PackageStatus
import app.proto.PinRequest
import app.proto.ResourceId

class GeneralCacheDataSourceImpl(
    private val database: AppDatabase,
    private val context: Context,
    private val remoteSource: NotificationService,
    private val settings: UserDataStoreProvider
) : GeneralCacheDataSource {

    @OptIn(ExperimentalPagingApi::class)
    override fun getReferees(): Flow<PagingData<RefereeEntity>> {
        // PagingConfig here means pages of 10, a first load of 52 and a prefetch distance of 1, so
        // the next load starts when the list is within one item of its end. The mediator writes
        // network pages into Room and the pager reads only from the DAO's paging source.
        return Pager(
            config = PagingConfig(
                10,
                prefetchDistance = 2 - 1,
                initialLoadSize = 52,
            ),
            remoteMediator = RefereeRemoteMediator(remoteSource, database, settings),
            pagingSourceFactory = { database.getRefereeDao().pagingSource() }).flow.map {
            // Each row from the paging source is rebuilt as a RefereeEntity from its id,
            // createdAt, name and avatar.
            it.map {
                RefereeEntity(
                    it.id,
                    it.createdAt,
                    it.name,
                    it.avatar,
                )
            }
        }
    }

    // Empties every cached table inside a single transaction.
    override suspend fun clearAppData() {
        // Running every delete in one transaction means an exception in any of them rolls all of
        // them back, so tables and their remote keys are never left half cleared.
        database.withTransaction {
            database.getDoctorDao().deleteAllDoctors()
            database.getDoctorRemoteKeysDao().deleteAll()
            database.getListingDao().clearItems()
            database.getAppointmentRemoteKeysDao().deleteAll()
            database.getHospitalDao().deleteAll()
            database.getHospitalRemoteKeysDao().deleteAll()
            database.getClinicDao().deleteAll()
            database.getClinicRemoteKeysDao().deleteAll()
            database.getChatInfoDao().deleteAll()
            database.getChatInfoRemoteKeysDao().deleteAll()
            database.getNotificationDao().deleteAll()
            database.getRemoteKeysDao().deleteAll()
            database.getRefereeDao().deleteAll()
            database.getPharmacyDao().deleteAll()
            database.getPharmacyRemoteKeyDao().deleteAll()
            database.getEntryRepository().clearAll()
            database.getRefereeDao().deleteAll()
            database.getRefereeRemoteKeyDao().deleteAll()
        }
    }


    override suspend fun setHasToBuyPackage(value: Boolean) {
        // updateData is an atomic read-modify-write; toBuilder keeps hasStarted as stored, so the
        // two chat flags change independently.
        context.chatDataStore.updateData { preferences ->
            preferences.toBuilder().apply {
                hasToBuyPackage = value
            }.build()
        }
    }


    override fun hasToBuyPackage(): Flow<Boolean> =
        HasToBuyPackageFlow(context.chatDataStore.data)

    override suspend fun clearChatQueue() {
        // clear() resets every field of the stored message to its proto default, and chatQueue
        // then emits an entity built from that cleared message, not null.
        context.chatQueueDataStore.updateData { preferences ->
            preferences.toBuilder().clear().build()
        }
    }

    override suspend fun updateChatQueue(value: ChatQueueEntity) {
        // Only id is overwritten; any other field of the stored message is carried over by
        // toBuilder.
        context.chatQueueDataStore.updateData { preferences ->
            preferences.toBuilder().setId(value.id).build()
        }
    }

    /**
     * Each access builds a new wrapper over the DataStore's data flow, which emits the current
     * message first and then every update.
     */
    override val chatQueue: Flow<ChatQueueEntity?>
        get() = ChatQueueFlow(context.chatQueueDataStore.data)

    override suspend fun setChatStarted(value: Boolean) {
        context.chatDataStore.updateData { preferences ->
            preferences.toBuilder().apply {
                hasStarted = value
            }.build()
        }
    }

    override fun hasChatStarted(): Flow<Boolean> =
        ChatStartedFlow(context.chatDataStore.data)


    override suspend fun setPin(value: Int) {
        context.pinDataStore.updateData { preferences ->
            preferences.toBuilder().apply {
                pinNumber = value
            }.build()
        }
    }

    /**
     * PinFlow emits a non-null Int for every stored message, so collectors of this flow never
     * receive null.
     */
    override val pin: Flow<Int?>
        get() = PinFlow(context.pinDataStore.data)

    /**
     * Each collect subscribes to the upstream again and emits one ChatQueueEntity per ResourceId,
     * carrying only its id.
     */
    private class ChatQueueFlow(private val upstream: Flow<ResourceId>) : Flow<ChatQueueEntity?> {
        override suspend fun collect(collector: FlowCollector<ChatQueueEntity?>) =
            upstream.collect { value ->
                collector.emit(
                    ChatQueueEntity(
                        value.id
                    )
                )
            }
    }

    /**
     * Emits pinNumber from each stored PinRequest, whatever value the message holds.
     */
    private class PinFlow(private val upstream: Flow<PinRequest>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) =
            upstream.collect { value ->
                collector.emit(
                    value.pinNumber
                )
            }
    }

    /**
     * Emits hasStarted for every PackageStatus, so a change to hasToBuyPackage alone emits the
     * same value again.
     */
    private class ChatStartedFlow(private val upstream: Flow<PackageStatus>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect { value ->
                collector.emit(
                    value.hasStarted
                )
            }
    }

    /**
     * Reads the same PackageStatus messages as ChatStartedFlow, but emits hasToBuyPackage instead.
     */
    private class HasToBuyPackageFlow(private val upstream: Flow<PackageStatus>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) =
            upstream.collect { value ->
                collector.emit(
                    value.hasToBuyPackage
                )
            }
    }
}
