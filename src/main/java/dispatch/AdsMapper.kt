package dispatch

import app.appointment.model.CreatedResultAppointmentEntity
import appointment.CreatedResultAppointment
import app.family.model.FamilyMember
import app.family2.FamilyMemberViewItem
import data.entity.AdvertisementEntity
import dev.quatavel.heal.domain.appointment.utils.AppointmentPaymentStatus
import data.entity.GeneralDataEntity
import dev.quatavel.heal.network.general.response.AdvertisementSourceResponse

/**
 * The mapper that data sources and repositories are handed under this one type; type tells the
 * instances apart as the dependency graph builds them.
 */
class AdsMapper(val type: Int) {

    /** Splash and banner ads, in the order the server sent them; missing fields become empty or 0. */
    fun map(items: List<AdvertisementSourceResponse>): List<AdvertisementEntity> = items.map {
        AdvertisementEntity(
            it.id ?: 0L, it.title.orEmpty(), it.space.orEmpty(), it.type.orEmpty(), it.typeModuleId.orEmpty(),
            it.priority ?: 0, it.status.orEmpty(), it.photo.orEmpty()
        )
    }

    /** The name a pick-list shows for an entry. */
    fun mapFromEntity(item: GeneralDataEntity): String = item.name

    /** A booking's result as the booking screens read it; an unknown payment status is UNKNOWN (AppointmentRepositoryImpl). */
    fun mapCreatedResult(item: CreatedResultAppointmentEntity): CreatedResultAppointment = CreatedResultAppointment(
        item.appointmentId, item.appointmentDate, item.appointmentFromTime, item.appointmentToTime, item.appointmentType,
        item.doctorId, item.doctorName, item.doctorAvatar, item.doctorExperience, item.doctorLanguage,
        item.emrSpecialityId, item.specialityName, item.reasonForVisit, item.attachments,
        AppointmentPaymentStatus.entries.firstOrNull { it.code == item.status } ?: AppointmentPaymentStatus.UNKNOWN,
        item.paymentEntity
    )

    /** A family member as the profile lists show it, not yet in remove mode. */
    fun map(item: FamilyMember) = FamilyMemberViewItem(
        item.id, item.dob, item.patientId.toString(), item.gender, item.name, item.relationship, item.profileUrl,
        item.status, item.deletable, false, item.active, item.isOwner, item.rejectReason, item.titleName,
        item.titleFatherName, item.fatherName, item.nationality, item.idType, item.idNumber, item.country, item.state,
        item.city, item.township, item.address, item.familyPhoto, item.birthCertificate, item.hrn, item.hri,
        item.contactNumber, item.contactPerson
    )
}
