/*
 * Exposes pharmacy results as a paged flow backed by the local database: a remote mediator loads
 * pages from the remote API into the database, the DAO serves pages filtered by the request
 * status, and every emitted item is mapped to a pharmacy entity.
 */
package dev.quatavel.heal.cache.pharmacy.datasource_impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import api.PharmacyApi
import config.ApiConfig
import datasource.PharmacyCacheDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.pharmacy.mediator.PharmacyRemoteMediator
import dev.quatavel.heal.data.pharmacy.entity.PharmacyEntity
import dev.quatavel.heal.data.pharmacy.entity.PharmacyRequest
import dispatch.AdsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.PharmacyDbEntityMapper
import mapper.PharmacyMapper
import app.device.security.MedicalRecordDetailMapper
import shape.DataMapper

/**
 * Opt-in is required because passing a remote mediator to the Pager is experimental paging API.
 */
@OptIn(ExperimentalPagingApi::class)
internal class PharmacyCacheDataSourceImpl(
    private val remoteApi: PharmacyApi,
    private val database: AppDatabase,
    private val sessionStore: MedicalRecordDetailMapper,
    apiConfig: ApiConfig,
    private val dispatcher: AdsMapper,
    private val networkMonitor: DataMapper,
    private val dbEntityMapper: PharmacyDbEntityMapper,
    private val pharmacyMapper: PharmacyMapper
) : PharmacyCacheDataSource {

    /**
     * Each call builds a new Pager, so every collector gets its own mediator and paging source;
     * pages hold 10 items without placeholders.
     */
    override fun getPharmacies(
        query: PharmacyRequest
    ): Flow<PagingData<PharmacyEntity>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        remoteMediator = PharmacyRemoteMediator(
            query = query,
            service = remoteApi,
            database = database,
            mapper = sessionStore,
            orderMapper = dispatcher,
            historyMapper = networkMonitor
        ),
        pagingSourceFactory = { database.getPharmacyDao().pagingByQueryType(query.status) }
    ).flow
        .map { pagingData ->
            if (query.status == "ALL") {
                // Only the exact, case-sensitive status "ALL" takes this mapper; any other status,
                // such as "all", takes the pharmacy mapper.
                pagingData.map(dbEntityMapper::map)
            } else {
                pagingData.map(pharmacyMapper::map)
            }
        }

}
