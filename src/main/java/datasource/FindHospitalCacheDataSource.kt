/*
 * Offers clinics and hospitals as two separate Paging flows of HospitalEntity.
 */
package datasource

import androidx.paging.PagingData
import app.hospital.HospitalEntity
import kotlinx.coroutines.flow.Flow

interface FindHospitalCacheDataSource {
    fun getClinicList(): Flow<PagingData<HospitalEntity>>

    fun getHospitalList(): Flow<PagingData<HospitalEntity>>
}
