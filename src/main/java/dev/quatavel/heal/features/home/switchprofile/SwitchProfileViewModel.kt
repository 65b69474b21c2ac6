/*
 * Loads a family member into familyMember and asks a use case to make a member active, publishing
 * the result through switchProfile. Both actions run on viewModelScope, so callers only observe
 * the StateFlows. Any thrown error is mapped to a message and posted to the switch-profile state.
 * The profile list and the active position come through the SwitchProfileSource that this class
 * delegates to.
 */
package dev.quatavel.heal.features.home.switchprofile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Pair2
import app.family.model.FamilyMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import app.family2.FamilyMemberViewItem
import app.error2.ErrorMapper
import profile.SwitchProfileSource
import app.result2.Resource
import app.di2.BuilderHelpers
import timber.log.Timber
import profile.usecase.ProfileRepositoryUseCase
import state.emitError as postError

class SwitchProfileViewModel(
    private val delegate: SwitchProfileSource,
    private val exceptionToStringMapper: ErrorMapper,
    private val getFamilyMemberUseCase: ProfileRepositoryUseCase,
    private val setActiveMemberUseCase: ProfileRepositoryUseCase
) : ViewModel(), SwitchProfileSource by delegate {

    private val familyMemberState = MutableStateFlow<FamilyMember?>(null)
    val familyMember = familyMemberState.asStateFlow()

    private val switchProfileState: MutableStateFlow<Resource<String>>
            = BuilderHelpers.createResourceStateFlow()
    val switchProfile = switchProfileState.asStateFlow()

    fun getFamilyMemberById(memberId: String) {
        viewModelScope.launch {
            try {
                // A result of any other type fails the cast and ends up in the catch below, like
                // any other error.
                familyMemberState.value = getFamilyMemberUseCase.execute(memberId) as FamilyMember
            } catch (e: Throwable) {
                // Lookup failures are posted to switchProfileState, not familyMemberState, so
                // familyMember keeps its previous value.
                postError(exceptionToStringMapper.map(e), switchProfileState)
            }
        }
    }

    fun setActiveMemberBy(member: FamilyMember) {
        viewModelScope.launch {
            try {
                val status =
                    setActiveMemberUseCase.execute(Pair2(member.id, true)) as Int
                Timber.tag("switch_profile")
                Timber.d("Switching on ViewModel status : %d", status)
                // Only a status of 1 counts as success; for example, 0 or 2 produce the fixed
                // Error message instead.
                if (status == 1) {
                    switchProfileState.value = Resource.Success(member.name)
                    // The source is notified only after the Success value has been set.
                    delegate.onProfileSwitched()
                } else{
                    switchProfileState.value = Resource.Error("You can't switch profile right now!")
                }
            } catch (e: Throwable) {
                postError(exceptionToStringMapper.map(e), switchProfileState)
            }
        }
    }

    /** The members one can act as, read again from the cache. */
    fun getProfileList(): StateFlow<Resource<List<FamilyMemberViewItem>>> {
        // Loading starts before the flow is returned, so the returned flow is refreshed from the
        // cache.
        loadSwitchProfileMembersFromCache()
        return getSwitchProfileMembers()
    }

    /** The position of the active member among them. */
    fun getActiveMemberId() = getSwitchProfileIndex()
}
