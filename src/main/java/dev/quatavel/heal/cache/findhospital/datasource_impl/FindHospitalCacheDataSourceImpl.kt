/*
 * Builds two paged Flow streams of HospitalEntity, one for clinics and one for hospitals, with the
 * database as their source. For each stream, a remote mediator loads data from ClinicService into
 * AppDatabase. The Pager reads rows back through a DAO paging source, and the matching mapper
 * converts each item. Both streams share the API client and the database.
 */
package dev.quatavel.heal.cache.findhospital.datasource_impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import api.ClinicService
import datasource.FindHospitalCacheDataSource
import dev.quatavel.heal.cache.database.AppDatabase
import dev.quatavel.heal.cache.findhospital.mediator.FindClinicRemoteMediator
import dev.quatavel.heal.cache.findhospital.mediator.FindHospitalRemoteMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.FindClinicMapper
import mapper.FindHospitalMapper
import app.hospital.HospitalEntity
import localizedmappers.LocalizedMapper

class FindHospitalCacheDataSourceImpl(
    private val apiService: ClinicService,
    private val database: AppDatabase,
    private val hospitalService: LocalizedMapper,
    private val clinicService: LocalizedMapper,
    private val clinicMapper: FindClinicMapper,
    private val hospitalMapper: FindHospitalMapper
) : FindHospitalCacheDataSource {

    @OptIn(ExperimentalPagingApi::class)
    override fun getClinicList() : Flow<PagingData<HospitalEntity>> {
        // The first load asks for 50 items, five pages of 10, and later loads ask for 10 each.
        // Placeholders are off, so the list holds only loaded items.
        return Pager (
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 50,
            ),
            remoteMediator = FindClinicRemoteMediator(
                apiService,
                database,
                clinicService
            ),
            pagingSourceFactory = {
                database.getClinicDao().pagingSource()
            }
        ).flow.map { pagingData ->
            pagingData.map(clinicMapper::map)
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun getHospitalList() : Flow<PagingData<HospitalEntity>> {
        return Pager (
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 50,
            ),
            remoteMediator = FindHospitalRemoteMediator(
                apiService,
                database,
                hospitalService
            ),
            pagingSourceFactory = {
                database.getHospitalDao().pagingSource()
            }
        ).flow.map { pagingData ->
            pagingData.map(hospitalMapper::map)
        }
    }

}
