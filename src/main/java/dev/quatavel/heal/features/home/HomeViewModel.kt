/*
 * Loads ads into a state flow as soon as the view model is constructed, and pushes the biometric
 * setting through a shared flow only when getMobileSetting is called. The family-member and
 * appointment lookups return their results through caller-supplied callbacks rather than flows.
 * Every request runs in viewModelScope, so pending work is cancelled when the view model is
 * cleared.
 */
package dev.quatavel.heal.features.home

import app.usecase.RepositoryUseCase
import app.data.model.AdsModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appointment.AppointmentDetail
import app.appointment.params.AppointmentUseCase
import dev.quatavel.heal.domain.general.model.MobileSetting
import app.error2.ErrorMapper
import app.general.usecase.GeneralSuspendUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getUpcomingAppointmentUseCase: AppointmentUseCase,
    private val exceptionToStringMapper: ErrorMapper,
    private val getAdsUseCase: RepositoryUseCase,
    private val getMobileSettingsUseCase: GeneralSuspendUseCase,
    private val isFamilyMemberUseCase: GeneralSuspendUseCase,
) : ViewModel() {
    /**
     * Starts empty and is reset to empty on failure, so collectors always get a list, never a
     * null.
     */
    private val adsState = MutableStateFlow<List<AdsModel>>(emptyList())
    val adsFlow = adsState.asStateFlow()
    val ads get() = adsFlow
    /**
     * A shared flow with no replay drops any value emitted while nobody is collecting, so
     * collectors must subscribe before getMobileSetting is called.
     */
    private var biometricSetting = MutableSharedFlow<Boolean?>()
    val biometricSettingFlow: SharedFlow<Boolean?> = biometricSetting

    init {
        viewModelScope.launch {
            try {
                val ads = getAdsUseCase("Home Page")
                adsState.value = ads as List<AdsModel>
            } catch (e: Throwable) {
                // The mapped message is discarded here, so a failed load only shows up as an empty
                // list.
                exceptionToStringMapper.map(e)
                adsState.value = emptyList()
            }
        }
    }

    companion object {
        private const val BIOMETRIC = "biometric"
    }

    /**
     * Any failure, including a result that is not a Boolean, is reported as false instead of being
     * surfaced.
     */
    fun checkIfFamilyMember(onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val isFamilyMember = isFamilyMemberUseCase(Unit) as Boolean
                onResult(isFamilyMember)
            } catch (e: Throwable) {
                onResult(false)
            }
        }
    }

    fun getMobileSetting() {
        viewModelScope.launch {
            val mobileSettings = try {
                getMobileSettingsUseCase(Unit) as List<MobileSetting>
            } catch (e: Throwable) {
                return@launch
            }
            // Only the first entry keyed "biometric" counts; its value may be null and is emitted
            // unchanged, while a missing entry emits false.
            // A failed request emits nothing: false would open the records without a check.
            val setting = mobileSettings.find { it.key == BIOMETRIC }
            if (setting != null) {
                biometricSetting.emit(setting.value)
            } else {
                biometricSetting.emit(false)
            }
        }
    }

    fun getUpcomingAppointment(
        appointmentId: Long,
        onSuccess: (AppointmentDetail) -> Unit,
        onError: (String) -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val appointment =
                    getUpcomingAppointmentUseCase(appointmentId) as AppointmentDetail
                onSuccess(appointment)
            } catch (e: Exception) {
                // Only Exception is caught, so an Error still propagates; a result of the wrong
                // type arrives here as a ClassCastException.
                onError(exceptionToStringMapper.map(e))
            }
        }
    }

}
