package localizedmappers

import app.doctor2.OnDemandSpDoctorEntity
import app.locale.TextFormatter
import data.doctor.DoctorData
import dev.quatavel.heal.network.doctor.response.OnDemandSpDoctor
import dev.quatavel.heal.network.doctor.response.SearchDoctor

/** Maps doctor responses into cache entities, with each English/Myanmar pair resolved by the text formatter. */
class LocalizedMapper(val textFormatter: TextFormatter) {

    fun toData(item: OnDemandSpDoctor) = OnDemandSpDoctorEntity(
        item.id, item.emrSpecialityId ?: 0, textFormatter.localize(item.name, item.nameMm),
        item.nameMm.orEmpty(), item.photo.orEmpty(), item.active ?: false
    )

    fun mapSearchDoctor(item: SearchDoctor) = DoctorData(
        0L, item.id ?: 0L, item.userId ?: 0L,
        textFormatter.localize(item.user?.name ?: item.name, item.user?.nameMM),
        item.user?.title.orEmpty(), item.degree.orEmpty(), item.avatar.orEmpty(), item.user?.email.orEmpty(),
        item.gender.orEmpty(), item.user?.username.orEmpty(),
        textFormatter.localize(item.speciality?.name, item.speciality?.nameMm), item.status.orEmpty(),
        item.user?.mobileCountryCode.orEmpty(), item.user?.mobileNumber.orEmpty(),
        item.inPersonBookingAvailable ?: false, item.onlineBookingAvailable ?: false, item.onlineBookingFee.orEmpty(),
        item.onlineOnDemandAvailable ?: false, item.onlineOnDemandFee.orEmpty()
    )
}
