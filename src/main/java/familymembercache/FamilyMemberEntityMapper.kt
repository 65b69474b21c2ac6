/*
 * Converts a family member from its stored row to the data layer's entity and back, copying field
 * by field with no defaults or transforms. The two classes name and order their parameters
 * differently, so each call must match its own constructor.
 */
package familymembercache

import app.model2.FamilyMemberEntity
import data.family.FamilyMemberDbEntity

/** Maps family_member rows to the data layer's entities and back. */
class FamilyMemberEntityMapper {
    /**
     * The copy into FamilyMemberEntity is positional, and its order differs from the reverse call:
     * relationship is the fifth argument here but the fourteenth in mapFamilyMemberEntity.
     */
    fun map(item: FamilyMemberDbEntity) = FamilyMemberEntity(
        item.id, item.userId, item.patientId, item.name, item.relationship, item.profileUrl, item.status, item.hrn,
        item.hri, item.hospitalName, item.gender, item.dob, item.title, item.type, item.deletable, item.active,
        item.isOwner, item.rejectReason, item.titleName, item.titleFatherName, item.fatherName, item.nationality,
        item.idType, item.idNumber, item.country, item.state, item.city, item.township, item.address,
        item.familyPhoto, item.birthCertificate, item.contactNumber, item.contactPerson, item.mobileCode,
        item.mobileNumber
    )

    /**
     * On the entity, the id, name and owner flag are named memberId, memberName and owner. Many
     * neighbouring arguments are Strings, so a misordered pair still compiles.
     */
    fun mapFamilyMemberEntity(item: FamilyMemberEntity) = FamilyMemberDbEntity(
        item.memberId, item.userId, item.patientId, item.memberName, item.hri, item.profileUrl, item.hrn,
        item.hospitalName, item.gender, item.dob, item.title, item.type, item.status, item.relationship,
        item.deletable, item.active, item.owner, item.rejectReason, item.titleName, item.titleFatherName,
        item.fatherName, item.nationality, item.idType, item.idNumber, item.country, item.state, item.city,
        item.township, item.address, item.familyPhoto, item.birthCertificate, item.contactNumber,
        item.contactPerson, item.mobileCode, item.mobileNumber
    )
}
