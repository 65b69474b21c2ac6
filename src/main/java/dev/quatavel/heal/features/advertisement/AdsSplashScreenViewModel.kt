/*
 * Loads the advertisements for "Splash Screen" through one general use case and exposes them as
 * two read-only state flows. One is a plain list that stays null until a load succeeds; the other
 * is a Resource wrapper that moves from Initial to Loading to Success or Error. The list is
 * requested once at construction, while getAdvertisements runs on demand and onScreenResumed
 * repeats it only after an error.
 */
package dev.quatavel.heal.features.advertisement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.result2.Resource
import state.emitError
import app.general.usecase.GeneralSuspendUseCase
import dev.quatavel.heal.domain.general.model.Advertisement

class AdsSplashScreenViewModel(
    private val useCase: GeneralSuspendUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    // Started before the state flows below are created.
    init {
        getSplashAdvertisements()
    }

    /**
     * onCleared puts this flow back to Initial.
     */
    private val _advertisements = MutableStateFlow<Resource<List<Advertisement>>?>(Resource.Initial())
    val advertisements = _advertisements.asStateFlow()

    private val _splashAdvertisements = MutableStateFlow<List<Advertisement>?>(null)
    val splashAdvertisements = _splashAdvertisements.asStateFlow()

    override fun onCleared() {
        _advertisements.value = Resource.Initial()
    }

    private fun getSplashAdvertisements() {
        viewModelScope.launch {
            try {
                // On failure the list keeps its previous value, and the mapped message is not
                // stored in either flow.
                _splashAdvertisements.value = useCase.execute("Splash Screen") as List<Advertisement>
            } catch (e: Throwable) {
                val errorMessageString = exceptionToStringMapper.map(e)
            }
        }
    }

    fun getAdvertisements() {
        viewModelScope.launch {
            // Loading is emitted with null, so collectors get no earlier list during a reload.
            _advertisements.value = Resource.Loading(null)
            try {
                val advertises = useCase.execute("Splash Screen") as List<Advertisement>
                _advertisements.value = Resource.Success(advertises)
                // The plain flow is also updated here, so both flows hold the same list after a
                // success.
                _splashAdvertisements.value = advertises
            } catch (e: Throwable) {
                // Only the wrapper flow receives the error; splashAdvertisements keeps its last
                // value.
                emitError(exceptionToStringMapper.map(e), _advertisements)
            }
        }
    }

    /** On each return to the ad screen, a load that failed is tried again. */
    fun onScreenResumed() {
        if (_advertisements.value is Resource.Error) getAdvertisements()
    }
}
