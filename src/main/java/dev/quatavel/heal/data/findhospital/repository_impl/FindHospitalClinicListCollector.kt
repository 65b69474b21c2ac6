package dev.quatavel.heal.data.findhospital.repository_impl

import app.hospital.HospitalEntity
import hospital.Hospital
import hospitaldata.FindHospitalRepository
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.map

class FindHospitalClinicListCollector<T>(
    private val downstream: FlowCollector<PagingData<Hospital>>,
    private val repository: FindHospitalRepository
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // Built on each emit, so repository.mapper is read per value.
        val mapper = FindHospitalClinicListMapping(repository.mapper)
        // The cast checks only the PagingData class; element types stay unchecked until used.
        downstream.emit((value as PagingData<HospitalEntity>).map(mapper))
    }
}
