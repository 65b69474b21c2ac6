/*
 * Declares the suspending backend calls behind the profile and family screens. The two update
 * calls return Unit, so their caller gets no entity back.
 */
package datasource

import app.family.model.AddFamilyMemberData
import app.family.model.UpdateUserInputData
import app.family.model.UpdateUserRequest
import app.model2.HealthCareEntity
import app.model2.UploadProfileEntity
import family.FamilyMember
import model.CheckHrnEntity
import model.FamilyMemberDetailEntity

interface ProfileNetworkDataSource {
    suspend fun addFamilyMember(addfamilymemberdata: AddFamilyMemberData): FamilyMember

    suspend fun checkHRN(hrn: String): CheckHrnEntity

    suspend fun getFamilyMemberDetail(familyMemberId: String): FamilyMemberDetailEntity

    suspend fun getHealthCareInformation(patientId: Long): HealthCareEntity

    /**
     * Takes a Long patient id, not the string member id that getFamilyMemberDetail uses.
     */
    suspend fun removeFamilyMember(patientId: Long): FamilyMember

    suspend fun updateFamilyMember(updateUserInputData: UpdateUserInputData)

    suspend fun updateUser(updateUserRequest: UpdateUserRequest)

    /**
     * patientId is a String here, unlike the Long patient ids of the other calls.
     */
    suspend fun uploadProfilePhoto(filePath: String, patientId: String): UploadProfileEntity
}
