/*
 * Adapts a flow of paged HospitalEntity data into a flow of paged Hospital data. Each collect
 * collects the upstream through a new FindHospitalClinicListCollector. That collector maps the
 * items of each page with the repository's mapper.
 */
package dev.quatavel.heal.data.findhospital.repository_impl

import app.hospital.HospitalEntity
import hospital.Hospital
import hospitaldata.FindHospitalRepository
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FindHospitalClinicListFlow(
    private val upstream: Flow<PagingData<HospitalEntity>>,
    private val repository: FindHospitalRepository
) : Flow<PagingData<Hospital>> {

    override suspend fun collect(downstream: FlowCollector<PagingData<Hospital>>) {
        upstream.collect(
            FindHospitalClinicListCollector(
                downstream = downstream,
                repository = repository
            )
        )
    }
}
