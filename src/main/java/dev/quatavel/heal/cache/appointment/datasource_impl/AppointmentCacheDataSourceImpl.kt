/*
 * Builds paged appointment streams that read from the local database, while a remote mediator
 * loads pages from the remote api into that database. getAppointments pages through rows selected
 * by the query's dbStatus, and getAppointmentsFilter pages through rows matching a search pattern,
 * status, patient and date range. The two methods use different mediators and mediator mappers,
 * but both convert every paged item with the same mapper before emitting it.
 */
package dev.quatavel.heal.cache.appointment.datasource_impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import datasource.AppointmentCacheDataSource
import dev.quatavel.heal.cache.appointment.mediator.AppointmentFilterRemoteMediator
import dev.quatavel.heal.cache.appointment.mediator.AppointmentRemoteMediator
import dev.quatavel.heal.cache.database.AppDatabase
import app.appointment.model.AppointmentEntity
import app.appointment.model.AppointmentQueryEntity
import dispatch.AdsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.mapper2.ItemMapper
import app.mapper2.ResponseMapper
import api.AppointmentRemoteApi

@OptIn(ExperimentalPagingApi::class)
class AppointmentCacheDataSourceImpl(
    private  val remoteService: AppointmentRemoteApi,
    private val database: AppDatabase,
    private val remoteKeys: AdsMapper,
    private val entityMapper: ResponseMapper,
    private val mapper: ItemMapper
):AppointmentCacheDataSource {

    override fun getAppointments(query: AppointmentQueryEntity): Flow<PagingData<AppointmentEntity>> {
        // Pages hold 10 items, and with placeholders disabled, items that are not loaded yet are
        // not counted as null entries. The paging source factory is called again whenever a new
        // source is needed, for example after the mediator writes to the database and the old
        // source is invalidated.
        var pager = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            remoteMediator = AppointmentRemoteMediator(
                filter = query,
                service = remoteService,
                database = database,
                mapper = remoteKeys,

                ),
            pagingSourceFactory = { database.getListingDao().pagingSourceByIds(query.dbStatus) }
        ).flow

        // The outer map transforms each PagingData emitted by the flow, and the inner map converts
        // each of its items through mapper.
        return pager.map { pagingData ->
            pagingData.map { entity ->
                mapper.map(entity)
            }
        }
    }

    override fun getAppointmentsFilter(query: AppointmentQueryEntity): Flow<PagingData<AppointmentEntity>> {
        // Spaces become SQL LIKE wildcards; a null search becomes "%%" and matches any text
        var search1 = "%${query.search?.replace(' ', '%') ?: ""}%"
        // For example, a search of "ann lee" gives the pattern "%ann%lee%", which matches any text
        // with "ann" followed later by "lee".
        var pager = Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            remoteMediator = AppointmentFilterRemoteMediator(
                filter = query,
                service = remoteService,
                database = database,
                mapper = entityMapper,
                ),
            pagingSourceFactory = { database.getListingDao().pagingSourceByFilter(search1, query.status , query.patientId ,query.from , query.to ) }
        ).flow

        // Items are converted the same way as in getAppointments.
        return pager.map { pagingData ->
            pagingData.map { entity ->
                mapper.map(entity)
            }
        }
    }
}
