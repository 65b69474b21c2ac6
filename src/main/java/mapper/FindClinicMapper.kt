package mapper

import app.data.FindClinicDbEntity
import app.hospital.HospitalEntity

/** Maps a cached clinic row into the facility entity the finder pages. */
class FindClinicMapper {

    fun map(item: FindClinicDbEntity) = HospitalEntity(
        item.id, item.address, item.createdAt, item.email, item.emrId, item.facilityType, item.facilityTypeId,
        item.latitude, item.location, item.longitude, item.name, item.phone, item.photo, item.website
    )
}
