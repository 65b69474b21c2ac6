package hospitaldata

import androidx.paging.PagingData
import app.mapper.EntityMapper
import datasource.FindHospitalCacheDataSource
import dev.quatavel.heal.data.findhospital.repository_impl.FindHospitalClinicListFlow
import dev.quatavel.heal.data.findhospital.repository_impl.FindHospitalHospitalListFlow
import hospital.Hospital
import kotlinx.coroutines.flow.Flow

/** The hospitals and clinics the finder pages from the cache, mapped to the domain model. */
class FindHospitalRepository(private val cacheDataSource: FindHospitalCacheDataSource, val mapper: EntityMapper) {

    fun getHospitalList(): Flow<PagingData<Hospital>> = FindHospitalHospitalListFlow(cacheDataSource.getHospitalList(), this)

    fun getClinicList(): Flow<PagingData<Hospital>> = FindHospitalClinicListFlow(cacheDataSource.getClinicList(), this)
}
