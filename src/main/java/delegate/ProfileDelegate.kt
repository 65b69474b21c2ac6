package delegate

import app.family2.FamilyMemberViewItem
import app.result2.Resource
import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user and the family members, shared by the profile screens' view models. */
interface ProfileDelegate {
    val currentUser: Flow<User>

    fun getFamilyMembers(): StateFlow<Resource<List<FamilyMemberViewItem>>>

    /** Syncs the family members from the backend into the cache. */
    fun fetchFamilyMembersFromNetwork()

    fun loadFamilyMembersFromCache()

    fun loadSwitchProfileMembersFromCache()

    fun getSwitchProfileMembers(): StateFlow<Resource<List<FamilyMemberViewItem>>>

    /** The position of the active member among the switch-profile members, -1 when none is active. */
    fun getSwitchProfileIndex(): StateFlow<Long>
}
