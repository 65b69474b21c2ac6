package dispatch

import app.family.model.FamilyMember
import app.family2.FamilyMemberViewItem
import data.entity.AdvertisementEntity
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

    /** A family member as the profile lists show it, not yet in remove mode. */
    fun map(item: FamilyMember) = FamilyMemberViewItem(
        item.id, item.dob, item.patientId.toString(), item.gender, item.name, item.relationship, item.profileUrl,
        item.status, item.deletable, false, item.active, item.isOwner, item.rejectReason, item.titleName,
        item.titleFatherName, item.fatherName, item.nationality, item.idType, item.idNumber, item.country, item.state,
        item.city, item.township, item.address, item.familyPhoto, item.birthCertificate, item.hrn, item.hri,
        item.contactNumber, item.contactPerson
    )
}
