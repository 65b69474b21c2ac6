/*
 * Serves family members from the local database as domain entities. The DAO is fetched from
 * AppDatabase once. The single lookup maps one row, while the two list queries wrap an observed
 * DAO Flow in a custom Flow. Each wrapper's inner collector maps every emitted list through the
 * parent's mapper before forwarding it, so nothing is read until a caller collects.
 */
package dev.quatavel.heal.cache.profile.datasourceimpl

import datasource.FamilyMemberCacheDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import data.family.FamilyMemberDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import app.model2.FamilyMemberEntity
import familymembercache.FamilyMemberEntityMapper

class FamilyMemberCacheDataSourceImpl(
    val database: AppDatabase,
    val mapper: FamilyMemberEntityMapper
) : FamilyMemberCacheDataSource {

    /**
     * Created on the first DAO request and reused for every later call.
     */
    private val familyMemberDaoLazy by lazy { database.getEntryRepository() }
    fun getFamilyMemberDao() = familyMemberDaoLazy

        override suspend fun getMemberById(id: String): FamilyMemberEntity {
            val result = getFamilyMemberDao().findByKey(id)
            return mapper.map(result)
        }

    override fun getAllFamilyMember(): Flow<List<FamilyMemberEntity>> =
        FamilyMemberSelectAllFlow(getFamilyMemberDao().observeAll(), this)

    override fun getFamilyMemberListForSwitchProfile(): Flow<List<FamilyMemberEntity>> =
        FamilyMemberSwitchProfileFlow(getFamilyMemberDao().observeByIds(listOf("CREATED", "VERIFIED")), this)

}

// Logs every cached row, then maps the list to domain entities.
class FamilyMemberSelectAllFlow(
    private val delegate: Flow<List<FamilyMemberDbEntity>>,
    private val parent: FamilyMemberCacheDataSourceImpl
) : Flow<List<FamilyMemberEntity>> {

    private inner class InternalCollector(
        private val collector: FlowCollector<List<FamilyMemberEntity>>
    ) : FlowCollector<List<FamilyMemberDbEntity>> {

        /**
         * Runs once per database emission; an empty list is forwarded as an empty list.
         */
        override suspend fun emit(value: List<FamilyMemberDbEntity>) {
            value.forEach {
                Timber.d(it.toString())
            }
            val mapped = value.map {
                parent.mapper.map(it)
            }
            collector.emit(mapped)
        }

    }

    override suspend fun collect(collector: FlowCollector<List<FamilyMemberEntity>>) {
        // Each collect call builds its own collector, so several subscribers map independently
        // while the DAO flow keeps emitting.
        delegate.collect(InternalCollector(collector))
    }

}

// Maps each emitted list of cached rows to domain entities.
class FamilyMemberSwitchProfileFlow(
    private val delegate: Flow<List<FamilyMemberDbEntity>>,
    private val parent: FamilyMemberCacheDataSourceImpl
) : Flow<List<FamilyMemberEntity>> {

    private inner class InternalCollector(
        private val collector: FlowCollector<List<FamilyMemberEntity>>
    ) : FlowCollector<List<FamilyMemberDbEntity>> {

        /**
         * Same mapping as the select-all flow, without the per-row logging.
         */
        override suspend fun emit(value: List<FamilyMemberDbEntity>) {
            val mapped = value.map {
                parent.mapper.map(it)
            }
            collector.emit(mapped)
        }

    }

    override suspend fun collect(collector: FlowCollector<List<FamilyMemberEntity>>) {
        delegate.collect(InternalCollector(collector))
    }

}
