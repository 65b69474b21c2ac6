/*
 * Declares the cached doctor listing as paged streams, for all doctors or one facility, and a
 * suspend call that deletes every cached doctor.
 */
package doctorcache

import androidx.paging.PagingData
import app.doctor2.DoctorQueryEntity
import app.doctor2.DoctorSearchEntity
import kotlinx.coroutines.flow.Flow

interface DoctorCacheDataSource {
    fun getDoctorList(params: DoctorQueryEntity): Flow<PagingData<DoctorSearchEntity>>

    fun getDoctorListByFacilityId(facilityId: Long, query: DoctorQueryEntity): Flow<PagingData<DoctorSearchEntity>>

    suspend fun deleteAllDoctors()
}
