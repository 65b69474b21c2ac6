/*
 * Wraps an EntityMapper as a suspend function, so PagingData.map can turn each HospitalEntity into
 * a Hospital.
 */
package dev.quatavel.heal.data.findhospital.repository_impl

import app.hospital.HospitalEntity
import hospital.Hospital
import app.mapper.EntityMapper

class FindHospitalClinicListMapping(
    private val mapper: EntityMapper
) : suspend (HospitalEntity) -> Hospital {
    override suspend fun invoke(value: HospitalEntity): Hospital {
        return mapper.map(value)
    }
}
