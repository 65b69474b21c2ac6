/*
 * Holds the profile screen's state: the user, their health-care record, family members and a
 * privacy flag. The user flow and family-member loading come from the delegate, which also
 * supplies the ProfileDelegate members by delegation. Each backend call runs in viewModelScope.
 * Failures are turned into mapped error strings, either placed in a Resource state or passed to a
 * callback.
 */
package dev.quatavel.heal.features.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import delegate.ProfileDelegate
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.features.profile.delegate.ProfileDelegateImpl
import state.emitError
import app.family.model.HealthCare
import app.family.model.RemoveFamilyMemberData
import flows.collectFlow
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import timber.log.Timber
import app.error2.ErrorMapper
import app.result2.PaymentViewState
import app.result2.Resource
import state.resourceStateFlow as mutableResourceFlow
import profile.usecase.ProfileRepositoryUseCase

class ProfileViewModel(
    private val user: FetchUser,
    private val removeFamilyMemberUseCase: ProfileRepositoryUseCase,
    private val healthCareUseCase: ProfileRepositoryUseCase,
    private val profileDelegate: ProfileDelegate,
    private val exceptionToStringMapper: ErrorMapper,
) : ViewModel(),
    ProfileDelegate by profileDelegate {
    val nameState = MutableStateFlow("")
    /**
     * Records only whether fetchUser succeeded; success carries null rather than user data.
     */
    val userState: MutableStateFlow<Resource<Any?>> = mutableResourceFlow()
    val healthCareState: MutableStateFlow<Resource<HealthCare>> = mutableResourceFlow()
    var initialized = false

    /** Whether the family list shows its remove actions (the Remove/Cancel toggle). */
    @JvmField
    var isEditMode = false
    val isPrivate = MutableStateFlow<Boolean>(false)

    /**
     * Throws ClassCastException when the view model is built unless the delegate is a
     * ProfileDelegateImpl.
     */
    val userFlow = (profileDelegate as ProfileDelegateImpl).user

    init {
        viewModelScope.launch {
            // Runs for every user the flow emits while the scope is alive; for example, type
            // "PUBLIC" lowercases to "public", so isPrivate becomes false.
            userFlow.collectFlow { user ->
                // An empty account type or any type other than "public" counts as private
                isPrivate.value = !(user.type.isNotEmpty() && user.type.lowercase(Locale.ROOT) == "public")
                Timber.tag("profile-collect")
                Timber.i("init = ${user.dateOfBirth} ${user.status}")
            }
        }
    }

    fun fetchUser() {
        viewModelScope.launch {
            runCatching {
                user.execute(Unit)
                // Success is set only after execute returns; anything it throws is mapped into an
                // Error instead.
                userState.value = Resource.Success(null)
            }.onFailure { userState.value = Resource.Error(exceptionToStringMapper.map(it)) }
        }
    }

    private fun getHealthCare(id: Long) {
        viewModelScope.launch {
            try {
                // A result that is not a HealthCare throws here and ends up as an error state
                // through the catch below.
                val healthCare = healthCareUseCase(id) as HealthCare
                healthCareState.value = Resource.Success(healthCare)
            } catch (e: Throwable) {
                Timber.i(exceptionToStringMapper.map(e))
                emitError(exceptionToStringMapper.map(e), healthCareState)
            }
        }
    }

    fun removeFamilyMember(
        data: RemoveFamilyMemberData,
        onResult: (PaymentViewState<String>) -> Unit
    ) {
        viewModelScope.launch {
            runCatching {
                removeFamilyMemberUseCase(data)
                // The callback runs in the launched coroutine, not in the caller's frame, so
                // removeFamilyMember returns before any result arrives.
                onResult(PaymentViewState.Success("Success"))
            }.onFailure {
                onResult(PaymentViewState.Error(exceptionToStringMapper.map(it)))
            }
        }
    }


    /** Whether the profile is private, shown by the profile screen's switch. */
    val privacyState get() = isPrivate

    /** The family members once loaded; loading and error states are left out. */
    val familyMembers get() = getFamilyMembers().mapNotNull { (it as? Resource.Success)?.value }

    /**
     * Unlike familyMembers, this passes on loading and error resources unchanged.
     */
    fun familyFlow() = getFamilyMembers()

    /** Loads the signed-in patient's health-care information. */
    fun load() {
        // Suspends until the delegate emits a non-null user; if none ever arrives, no health-care
        // request is made.
        viewModelScope.launch { getHealthCare(userFlow.filterNotNull().first().patientId) }
    }

    /** Syncs the family members from the backend and shows them again. */
    fun refresh() {
        // The network sync is started before the cache read; both calls go to the delegate.
        fetchFamilyMembersFromNetwork()
        loadFamilyMembersFromCache()
    }

    fun loadProfile() = refresh()
}
