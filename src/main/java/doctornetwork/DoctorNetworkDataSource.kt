/*
 * Declares the suspend calls for doctor entities: specialities, the on-demand GP, which may be
 * null, with the speciality doctors, one doctor's detail, and those speciality doctors alone.
 */
package doctornetwork

import app.doctor2.DoctorDetailEntity
import app.doctor2.DoctorSpecialityEntity
import app.doctor2.OnDemandGPDoctorEntity
import app.doctor2.OnDemandSpDoctorEntity

interface DoctorNetworkDataSource {
    suspend fun getSpecialities(): List<DoctorSpecialityEntity>

    suspend fun getOnDemandDoctors(): Pair<OnDemandGPDoctorEntity?, List<OnDemandSpDoctorEntity>>

    suspend fun getDoctorDetail(doctorId: Long): DoctorDetailEntity

    suspend fun getOnDemandSpDoctors(): List<OnDemandSpDoctorEntity>
}
