/*
 * Exposes the user profile and family-member lists to callers as StateFlows. A network refresh is
 * launched without reporting its outcome. The two cache loaders each collect a cache flow, map
 * every member through the mapper and write the result into their own state. The switch-profile
 * loader also records the position of the active member. The cache getters carry mapped data only
 * after the matching load call has started collecting.
 */
package dev.quatavel.heal.features.profile.delegate

import base.BaseDelegate
import delegate.ProfileDelegate
import dev.quatavel.heal.domain.profile.model.User
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import dispatch.AdsMapper
import app.family2.FamilyMemberViewItem
import flows.toStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.family.repository.FamilyRepository
import app.result2.Resource
import state.resourceStateFlow
import profile.usecase.FamilyMemberFlowUseCase
import profile.SwitchProfileSource
import profile.usecase.ProfileRepositoryUseCase

internal class ProfileDelegateImpl(
    private val coroutineScope: CoroutineScope,
    private val familyMemberFromNetwork: GetFamilyMemberFromNetwork,
    private val familyMemberCache: FamilyMemberFlowUseCase,
    private val switchProfileCache: FamilyMemberFlowUseCase,
    familyMemberUseCase: ProfileRepositoryUseCase,
    private val dataRepository: FamilyRepository,
    private val mapper: AdsMapper,
) : BaseDelegate(), SwitchProfileSource {
    val isLoading = MutableStateFlow(false)

    // A new shared flow is created on every access.
    override val currentUser
        get() = dataRepository.getUserProfileFlow().toStateFlow(coroutineScope, SharingStarted.WhileSubscribed())


    /**
     * Like currentUser, each access builds a fresh shared StateFlow, so a caller should keep the
     * returned instance rather than re-reading the property.
     */
    val user
        get() = dataRepository.getUserFlow().toStateFlow(coroutineScope, SharingStarted.WhileSubscribed())

    private val familyMembers: MutableStateFlow<Resource<List<FamilyMemberViewItem>>> = resourceStateFlow()

    override fun getFamilyMembers(): StateFlow<Resource<List<FamilyMemberViewItem>>> =
        familyMembers

    override fun fetchFamilyMembersFromNetwork() {
        coroutineScope.launch {
            // Failures are caught and the result is discarded.
            runCatching {
                familyMemberFromNetwork.invoke(Unit)
            }
        }
    }

    override fun loadFamilyMembersFromCache() {
        coroutineScope.launch {
            // map is used only for its side effect, and the empty collect drives it. The collector
            // lives as long as coroutineScope, so each call adds another collector writing to the
            // same state.
            familyMemberCache.flow().map { members ->
                val mappedMembers = members.map { mapper.map(it) }
                familyMembers.value = Resource.Success(mappedMembers)
            }.collect { }
        }
    }

    private val switchProfileMembers: MutableStateFlow<Resource<List<FamilyMemberViewItem>>> =
        resourceStateFlow()

    override fun loadSwitchProfileMembersFromCache() {
        coroutineScope.launch {
            switchProfileCache.flow().map { members ->
                val mappedMembers = members.map { mapper.map(it) }
                switchProfileMembers.value = Resource.Success(mappedMembers)
                // indexOfFirst gives -1 when no member is active. For example, [a, b(active)]
                // yields 1, while a list with no active member yields -1.
                switchProfileIndex.value = mappedMembers.indexOfFirst { it.active }.toLong()
            }.collect { }
        }
    }

    override fun getSwitchProfileMembers(): StateFlow<Resource<List<FamilyMemberViewItem>>> {
        return switchProfileMembers
    }

    /**
     * Holds 0 until the first switch-profile cache emission overwrites it.
     */
    private val switchProfileIndex = MutableStateFlow(0L)
    override fun getSwitchProfileIndex(): StateFlow<Long> =
        switchProfileIndex

    /**
     * After a switch, only the network fetch is started here. Any cache-backed lists update only
     * through their already running collectors.
     */
    override fun onProfileSwitched() = fetchFamilyMembersFromNetwork()

}
