/*
 * Serves doctor search results as paged flows read from the Room doctor table, while a remote
 * mediator fills that table from the network, and it can clear that cache. Both list methods turn
 * the query name into a LIKE pattern. Each gives a Pager a mediator plus a factory that asks
 * DoctorDao.searchDoctors for a paging source, then maps every row to DoctorSearchEntity through
 * doctorMapper. deleteAllDoctors clears doctor rows and their remote keys together.
 */
package dev.quatavel.heal.cache.doctor.datasourceImpl

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import androidx.room.withTransaction
import sm.DoctorApi
import doctorcache.DoctorCacheDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.doctor.DoctorByFacilityIdRemoteMediator
import dev.quatavel.heal.cache.doctor.DoctorRemoteMediator
import modelmappers.ModelMapper
import app.doctor2.DoctorQueryEntity
import app.doctor2.DoctorSearchEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import localizedmappers.LocalizedMapper

/**
 * Needed because the Pager constructor that takes a RemoteMediator is marked experimental in
 * Paging.
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class DoctorCacheDataSourceImpl(
    private val apiService: LocalizedMapper,
    private val doctorMapper: ModelMapper,
    private val sessionManager: DoctorApi,
    private val appDatabase: AppDatabase
) : DoctorCacheDataSource {

    /**
     * For a name of "ann lee" the pattern is "%ann%lee%", which matches "ann marie lee". An empty
     * name gives "%%", which applies no name filter.
     */
    override fun getDoctorList(query : DoctorQueryEntity) : Flow<PagingData<DoctorSearchEntity>> {
        Log.d("getDoctorInFlow", "New query: ${query.gender}")
        // SQL LIKE pattern in which spaces match any characters
        val searchPattern = "%${
            query.name.replace(
                ' ',
                '%'
            )
        }%"

        // Pages hold 20 items with no placeholders. The factory runs again on every invalidation,
        // so each call must build a new paging source.
        return Pager(
            config = PagingConfig(20, enablePlaceholders = false),
            remoteMediator = DoctorRemoteMediator(
                searchDoctorNetworkToCacheMapper = apiService,
                searchParams = query,
                service = sessionManager,
                database = appDatabase
            ),
            pagingSourceFactory = {
                appDatabase.getDoctorDao().searchDoctors(
                    searchPattern, query.specialityName, query.gender,query.onlineBooking,query.inPersonBooking
                )
            }
        ).flow.map { pagingData ->
            pagingData.map {
                doctorMapper.mapDoctor(it)
            }
        }
    }

     /**
      * Differs from getDoctorList only in the mediator, which receives facilityId.
      */
     override fun getDoctorListByFacilityId(facilityId: Long,query: DoctorQueryEntity) : Flow<PagingData<DoctorSearchEntity>> {
        // SQL LIKE pattern in which spaces match any characters
        val searchPattern = "%${
            query.name.replace(
                ' ',
                '%'
            )
        }%"

        return Pager(
            config = PagingConfig(20, enablePlaceholders = false),
            remoteMediator = DoctorByFacilityIdRemoteMediator(
                facilityId = facilityId,
                searchDoctorNetworkToCacheMapper = apiService,
                searchParams = query,
                service = sessionManager,
                database = appDatabase
            ),
            pagingSourceFactory = {
                appDatabase.getDoctorDao().searchDoctors(
                    searchPattern, query.specialityName, query.gender,query.onlineBooking,query.inPersonBooking
                )
            }
        ).flow.map { pagingData ->
            pagingData.map {
                doctorMapper.mapDoctor(it)
            }
        }
    }

    override suspend fun deleteAllDoctors() {
        // Both deletes run in one transaction, so doctor rows and their remote keys are removed
        // together or not at all.
        appDatabase.withTransaction {
            appDatabase.getDoctorDao().deleteAllDoctors()
            appDatabase.getDoctorRemoteKeysDao().deleteAll()
        }
    }

}
