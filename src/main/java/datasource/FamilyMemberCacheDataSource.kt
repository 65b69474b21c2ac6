package datasource

import app.model2.FamilyMemberEntity
import kotlinx.coroutines.flow.Flow

interface FamilyMemberCacheDataSource {
    suspend fun getMemberById(id: String): FamilyMemberEntity

    /** Every cached family member, the active one first. */
    fun getAllFamilyMember(): Flow<List<FamilyMemberEntity>>

    /** The cached members a profile can be switched to (status CREATED or VERIFIED). */
    fun getFamilyMemberListForSwitchProfile(): Flow<List<FamilyMemberEntity>>
}
