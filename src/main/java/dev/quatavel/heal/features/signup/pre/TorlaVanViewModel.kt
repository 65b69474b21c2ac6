/*
 * Backs the pre-sign-up screen with two observable checks: an NRC list lookup by id and a referral
 * code validation. Each public call launches a coroutine in viewModelScope and casts the use case
 * result to the expected type. It then writes a loading, result or error value into a private
 * MutableStateFlow, which the screen reads through a read-only StateFlow. Any failure becomes a
 * string through the error mapper. The use case and mapper are internal so the checkUser extension
 * in this package can use them.
 */
package dev.quatavel.heal.features.signup.pre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import model.CheckReferralCode
import app.signup.SignUpFlowUseCase
import app.result2.LanguageState
import app.result2.Resource
import app.general.usecase.GeneralSuspendUseCase

class TorlaVanViewModel(
    internal val checkUserUseCase: SignUpFlowUseCase,
    private val nrcListUseCase: GeneralSuspendUseCase,
    private val referralUseCase: GeneralSuspendUseCase,
    internal val exceptionToStringMapper: ErrorMapper,
) : ViewModel() {

    /**
     * Starts Idle and stays there until the first getNrcById call.
     */
    private val _nrcListState: MutableStateFlow<LanguageState<List<*>>> = MutableStateFlow(LanguageState.Idle())
    val nrcListFlow: StateFlow<LanguageState<List<*>>> = _nrcListState.asStateFlow()
    private val _referralState: MutableStateFlow<Resource<Unit>> = MutableStateFlow(
        Resource.Initial(),
    )
    val referralFlow: StateFlow<Resource<Unit>> = _referralState.asStateFlow()
    /** The screen resets the referral check to Initial through this. */
    val referralState: MutableStateFlow<Resource<Unit>> get() = _referralState

    fun checkReferralCode(code: String) {
        viewModelScope.launch {
            try {
                val result = referralUseCase.execute(
                    code
                ) as CheckReferralCode
                val data = result.data
                // A null or empty data field means the code was rejected, and the result's message
                // is shown.
                if (data.isNullOrEmpty()) {
                    _referralState.value = Resource.Error(result.message.toString())
                } else if (data.contains("null")) {
                    _referralState.value = Resource.Error(result.message.toString())
                } else {
                    _referralState.value = Resource.Success(Unit)
                }
            } catch (exception: Throwable) {
                _referralState.value = Resource.Error(
                    exceptionToStringMapper.map(exception)
                )
            }
        }
    }

    fun getNrcById(id: String) {
        // Set before launching, so observers see Loading at once, even before the use case runs.
        _nrcListState.value = LanguageState.Loading()
        viewModelScope.launch {
            try {
                val result = nrcListUseCase.execute(
                    id
                ) as List<*>
                _nrcListState.value =
                    LanguageState.LanguageList(result)
            } catch (exception: Exception) {
                _nrcListState.value = LanguageState.Error(
                    exceptionToStringMapper.map(exception)
                )
            }
        }
    }

    /**
     * Plain mutable form fields with no flow behind them, so changes to them are not observed.
     */
    val uiData = UIData()

    data class UIData(
        var nrcNo: String = "",
        var nrcType: String = "",
        var nrcCode: String = "",
        var dob: String = "",
    )
}
