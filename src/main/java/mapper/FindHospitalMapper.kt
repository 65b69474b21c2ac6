package mapper

import app.data.FindHospitalDbEntity
import app.hospital.HospitalEntity

/** Maps a cached hospital row into the facility entity the finder pages. */
class FindHospitalMapper {

    fun map(item: FindHospitalDbEntity) = HospitalEntity(
        item.id, item.address, item.createdAt, item.email, item.emrId, item.facilityType, item.facilityTypeId,
        item.latitude, item.location, item.longitude, item.name, item.phone, item.photo, item.website
    )
}
