package doctormapper

import app.doctor2.OnDemandSpDoctorEntity
import app.model.doctor.OnDemandSpDoctor2

/** Maps an on-demand speciality entity into its domain model. */
class NetworkToDomainDoctorMapper {

    fun mapSgItem(networkDto: OnDemandSpDoctorEntity) = OnDemandSpDoctor2(
        networkDto.entityId, networkDto.emrSpecialityId, networkDto.name, networkDto.nameMm, networkDto.photoUrl, networkDto.active
    )
}
