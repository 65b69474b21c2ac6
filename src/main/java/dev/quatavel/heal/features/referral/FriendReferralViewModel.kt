/*
 * Loads the referral code through a general use case and exposes it as a StateFlow of Resource,
 * which starts as Empty.
 */
package dev.quatavel.heal.features.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.medical.ReferralCode
import app.result2.Resource
import state.emitError
import app.general.usecase.GeneralSuspendUseCase

class FriendReferralViewModel @Inject constructor(
    private val useCase: GeneralSuspendUseCase,
    private val errorMessageMapper: ErrorMapper
) : ViewModel() {
    private val _state = MutableStateFlow<Resource<ReferralCode>>(Resource.Empty())
    val state = _state.asStateFlow()

    fun getReferralCode() {
        viewModelScope.launch {
            // The use case result is cast to ReferralCode, and a thrown error or a failed cast is
            // mapped through ErrorMapper and emitted into the same state.
            runCatching { _state.value = Resource.Success(useCase.execute(Unit) as ReferralCode) }
                .onFailure { emitError(errorMessageMapper.map(it), _state) }
        }
    }
}
