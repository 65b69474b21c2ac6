/*
 * Mirrors a Boolean stream into the flag that the paging callback exposes, and works out from the
 * patient's trial status whether a package purchase is required. From construction, each Boolean
 * from GetUserUseCase is copied into a StateFlow that observeLoading hands out read-only.
 * checkTrialFamilyChatExpiration collects deduplicated users from the family repository, checks
 * each patient's trial and writes the outcome through SetHasToBuyPackage. Each call starts another
 * collector in the injected scope, and a thrown error ends that collection silently.
 */
package dev.quatavel.heal.features

import app.chat.paging.PagingLoadStateCallback
import dev.quatavel.heal.domain.general.usecase.SetHasToBuyPackage
import dev.quatavel.heal.domain.profile.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.family.repository.FamilyRepository
import usecase.GetUserUseCase
import usecase.PatientTrialStatusUseCase

class FamilyChatDeleteImpl(
    private val setHasToBuyPackageUseCase: SetHasToBuyPackage,
    private val userRepository: GetUserUseCase,
    private val trialStatusUseCase: PatientTrialStatusUseCase,
    private val dataRepository: FamilyRepository,
    private val scope: CoroutineScope
) : PagingLoadStateCallback {

    /**
     * Starts false, which observers see until GetUserUseCase first emits.
     */
    private val hasToBuyPackageFlow = MutableStateFlow(false)
    private val userFlow = dataRepository.getUserFlow().distinctUntilChanged()

    init {
        scope.launch {
            userRepository.execute().collectLatest { hasToBuyPackage ->
                hasToBuyPackageFlow.value = hasToBuyPackage
            }
        }
    }

    override fun observeLoading(): StateFlow<Boolean> {
        return hasToBuyPackageFlow.asStateFlow()
    }

    override fun checkTrialFamilyChatExpiration() {
        scope.launch {
            runCatching {
                userFlow.collect {
                    updateUser(it)
                }
            }
        }
    }

    override suspend fun setHasToBuyPackage(hasToBuyPackage: Boolean) {
        runCatching {
            setHasToBuyPackageUseCase.execute(hasToBuyPackage)
        }
    }

    private suspend fun updateUser(user: User) {
        val k = trialStatusUseCase.execute(user.patientId)
        // Only an expired trial without an activated chat package yields true; an active trial, or
        // an expired one with the package active, yields false.
        if (k.expired) {
            if (!k.chatPackageActivated) {
                setHasToBuyPackage(true)
            } else {
                setHasToBuyPackage(false)
            }
        } else {
            setHasToBuyPackage(false)
        }
    }
}
