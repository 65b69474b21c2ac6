package mutationmapper

import app.family.model.AddFamilyData
import family.FamilyMember

/** The backend's answer to adding or removing a family member, as the screens read it. */
class FamilyMutationMapper {
    fun mapFamilyData(item: FamilyMember) = AddFamilyData(
        item.patientId, item.parentId, item.title, item.name, item.fatherTitle, item.fatherName, item.relationship,
        item.status, item.id
    )
}
