package modelmappers

import app.doctor2.DoctorSearchEntity
import data.doctor.DoctorData

/** Maps a cached doctor row into the search entity the data layer pages. */
class ModelMapper {

    fun mapDoctor(item: DoctorData) = DoctorSearchEntity(
        item.rowId, item.userId, item.name, item.degree, item.avatar, item.email, item.gender, item.username,
        item.specialityName, item.status, item.mobileCountryCode, item.mobileNumber, item.inPersonBookingAvailable,
        item.onlineBookingAvailable, item.onlineBookingFee, item.onlineOnDemandAvailable, item.onlineOnDemandFee, item.title
    )
}
