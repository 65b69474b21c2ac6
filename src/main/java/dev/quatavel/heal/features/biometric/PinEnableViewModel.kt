/*
 * Writes a PIN through SetPinNumber and reads the stored one back as the first value of
 * GeneralFlowUseCase's flow.
 */
package dev.quatavel.heal.features.biometric

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.general.usecase.GeneralFlowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dev.quatavel.heal.domain.general.usecase.SetPinNumber
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import model.Pin
import java.util.NoSuchElementException

@HiltViewModel
class PinEnableViewModel @Inject constructor(
    private val setPinNumber: SetPinNumber,
    private val pinStore: GeneralFlowUseCase,
): ViewModel() {

    /**
     * The launched Job is returned. The write runs in viewModelScope and lasts until the ViewModel
     * is cleared.
     */
    fun setPin(pin: Int) = viewModelScope.launch {
        setPinNumber.execute(
            Pin(pin)
        )
    }

    /**
     * If the flow emits nothing, or null first, this throws NoSuchElementException. A non-null
     * value that isn't a Pin fails the cast with ClassCastException.
     */
    suspend fun getPinValue(): Pin = pinStore.flow().firstOrNull() as Pin? ?: throw NoSuchElementException("Pin value not emitted.")
}
