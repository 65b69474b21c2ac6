/*
 * Holds the screen's app-version state. It starts as Loading with no data. A coroutine started at
 * construction runs the use case once, then replaces the state with Success or, if anything is
 * thrown, with an Error carrying the mapped message. Observers read only the read-only state.
 */
package dev.quatavel.heal.features.setting

import kotlinx.coroutines.flow.asStateFlow
import android.util.Log
import androidx.lifecycle.ViewModel
import app.error2.ErrorMapper
import flows.MutableStateHolder
import app.flow.ReadOnlyStateFlow
import helpers.CoreHelpers
import model.AppVersion
import app.general.usecase.GeneralSuspendUseCase
import app.result2.PaymentViewState
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SettingViewModel(
    val useCase: GeneralSuspendUseCase,
    val exceptionToStringMapper: ErrorMapper
) : ViewModel() {


    private val mutableState: MutableStateHolder<PaymentViewState<AppVersion>>
    val state: ReadOnlyStateFlow<PaymentViewState<AppVersion>>

    init {
        mutableState = CoreHelpers.mutableStateFlowOf(PaymentViewState.Loading(null))
        state = mutableState.asStateFlow()
        // Loads the app version and publishes it as a success or error state
        this.viewModelScope.launch{
            try {
                // The result is cast to AppVersion. A result of another type throws
                // ClassCastException, which the catch below turns into an Error state.
                val appVersionResponse = useCase.execute(Unit) as AppVersion
                Log.d("TestingVerData",appVersionResponse.toString())
                mutableState.value = PaymentViewState.Success(data = appVersionResponse)
            }catch(t:Throwable){
                val errorMessage  = exceptionToStringMapper.map(t)
                mutableState.value = PaymentViewState.Error(message = errorMessage)
            }

        }
    }
}
