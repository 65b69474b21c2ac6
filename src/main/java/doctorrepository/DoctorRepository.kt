/*
 * Declares the doctor operations the domain layer uses: suspend lookups for detail, specialities
 * and on-demand doctors, paged search streams, and clearCache. Each returns domain models rather
 * than entities.
 */
package doctorrepository

import androidx.paging.PagingData
import app.model.doctor.DoctorFilter
import app.model.doctor.DoctorQuery
import app.model.doctor.DoctorSearch
import app.model.doctor.DoctorSpeciality2
import app.model.doctor.OnDemandGpDoctor
import app.model.doctor.OnDemandSpDoctor2
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import kotlinx.coroutines.flow.Flow

interface DoctorRepository {
    suspend fun getDoctorDetail(doctorId: Long): DoctorDetail

    fun getDoctorList(filter: DoctorFilter): Flow<PagingData<DoctorSearch>>

    /**
     * Paging within one facility takes the search word separately from the filter, and that filter
     * may be null.
     */
    fun getDoctorListByFacilityId(facilityId: Long, searchWord: String, filter: DoctorQuery?): Flow<PagingData<DoctorSearch>>

    suspend fun getOnDemandDoctors(): Pair<OnDemandGpDoctor?, List<OnDemandSpDoctor2>>

    suspend fun getSpecialities(): List<DoctorSpeciality2>

    suspend fun clearCache()

    suspend fun getOnDemandSpDoctors(): List<OnDemandSpDoctor2>
}
