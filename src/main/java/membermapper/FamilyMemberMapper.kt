/*
 * Copies each field of a cached family member into the screens' model, with no defaults or
 * conversion.
 */
package membermapper

import app.family.model.FamilyMember
import app.model2.FamilyMemberEntity

/** A cached family member as the screens show it. */
class FamilyMemberMapper {
    /**
     * The arguments are positional, so a field added to either type must go in at the same
     * position here.
     */
    fun map(item: FamilyMemberEntity) = FamilyMember(
        item.memberId, item.userId, item.patientId, item.gender, item.dob, item.memberName, item.relationship,
        item.profileUrl, item.status, item.deletable, item.active, item.owner, item.rejectReason, item.titleName,
        item.titleFatherName, item.fatherName, item.nationality, item.idType, item.idNumber, item.country,
        item.state, item.city, item.township, item.address, item.familyPhoto, item.birthCertificate, item.hrn,
        item.hri, item.contactNumber, item.contactPerson
    )
}
