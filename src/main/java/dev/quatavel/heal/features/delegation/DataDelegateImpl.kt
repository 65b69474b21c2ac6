package dev.quatavel.heal.features.delegation

import app.dashboard.ProfileSource
import app.family.repository.FamilyRepository
import dev.quatavel.heal.domain.data.usecase.FetchUser
import dev.quatavel.heal.domain.profile.usecase.GetFamilyMemberFromNetwork
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import usecase.RefreshRescheduleDataUseCase

/**
 * Shares the user flows and refreshes the user and family members for the active patient.
 */
class DataDelegateImpl (
    private val fetchUserUseCase: FetchUser,
    private val refreshRescheduleDataUseCase: RefreshRescheduleDataUseCase,
    private val getFamilyMemberUseCase: GetFamilyMemberFromNetwork,
    private val dataRepository: FamilyRepository,
    private val coroutineScope: CoroutineScope,
) : ProfileSource {

    private val contactPhones = MutableStateFlow(emptyList<String>())

    init {
        coroutineScope.launch {
            // A failed or empty result leaves the list as it was, starting empty; failures are
            // only logged.
            runCatching { refreshRescheduleDataUseCase.execute(Unit) }
                .onSuccess { v -> if (v.isNotEmpty()) contactPhones.value = v }
                .onFailure { Timber.d(it) }
        }

        // Re-fetch the user and family members for each active patient id
        coroutineScope.launch {
            // A repeated patient id emits once, so the same id never triggers a second refresh in
            // a row.
            dataRepository.getActivePatientFlow().distinctUntilChanged().collect {
                // Each fetch runs in its own coroutine, so a slow fetch doesn't hold up collecting
                // the next id.
                coroutineScope.launch { runCatching { fetchUserUseCase.execute(Unit) }.onFailure { Timber.d(it) } }
                coroutineScope.launch { runCatching { getFamilyMemberUseCase.execute(Unit) }.onFailure { Timber.d(it) } }
            }
        }
    }

    /**
     * Each call builds a separate shared flow, which stops its upstream when its last subscriber
     * leaves; while it runs it replays the last user, so a screen's later collectors get the user too.
     */
    override fun getUser() = dataRepository.getUserFlow()
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(replayExpirationMillis = 0),
            replay = 1,
        )
    override fun getUserId() = dataRepository.getLastSyncTimeFlow()
        .shareIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(),
        )
    override fun getCategories() = contactPhones.asStateFlow()
}
