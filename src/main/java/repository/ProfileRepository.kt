/*
 * Declares the family-profile calls. Member lists come as Flows; the rest are suspend calls for
 * lookups, HRN checks, health-care detail, switching the active member, adding, removing and
 * updating members, and uploading a profile photo.
 */
package repository

import app.core.UnitValue
import app.family.model.AddFamilyData
import app.family.model.AddFamilyMemberData
import app.family.model.CheckHrnData
import app.family.model.FamilyMember
import app.family.model.FamilyMemberDetail
import app.family.model.HealthCare
import app.family.model.UpdateUserInputData
import app.family.model.UpdateUserRequest
import app.family.model.UploadProfilePhoto
import kotlinx.coroutines.flow.Flow

interface ProfileRepository {
    /**
     * Two separate member streams exist, one for the family list and one for the switch-profile
     * picker.
     */
    fun getFamilyMemberListAsFlow(): Flow<List<FamilyMember>>

    suspend fun checkHRN(nrc: String): CheckHrnData

    fun getFamilyMemberListForSwitchProfileAsFlow(): Flow<List<FamilyMember>>

    suspend fun getActiveMember(): FamilyMember

    /**
     * patientId is a String here, in getFamilyMemberById and in removeFamilyMember, but a Long in
     * getHealthCareInformation.
     */
    suspend fun getFamilyMemberDetail(patientId: String): FamilyMemberDetail

    suspend fun getHealthCareInformation(patientId: Long): HealthCare

    /** Makes the member the active profile; returns how many cached rows were marked. */
    suspend fun setActiveMember(patientId: String, isMember: Boolean): Int

    suspend fun uploadProfilePhoto(path: String, hrn: String): UploadProfilePhoto

    suspend fun addFamilyMember(data: AddFamilyMemberData): AddFamilyData

    suspend fun getFamilyMemberById(patientId: String): FamilyMember

    suspend fun removeFamilyMember(userId: Long, patientId: String): AddFamilyData

    suspend fun updateUserProfile(input: UpdateUserRequest): UnitValue

    suspend fun updateFamilyMember(input: UpdateUserInputData): UnitValue
}
