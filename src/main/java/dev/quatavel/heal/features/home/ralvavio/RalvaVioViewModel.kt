/*
 * Keeps an ambulance list in a state flow; fetchAmbulanceList fills it from the use case on the
 * view-model scope, or empties it if the fetch throws.
 */
package dev.quatavel.heal.features.home.ralvavio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import usecase.FetchAmbulanceListUseCase
import model.Ambulance

class RalvaVioViewModel(
    val useCase: FetchAmbulanceListUseCase
) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first fetch finishes.
     */
    val ambulanceList = MutableStateFlow<MutableList<Ambulance>>(ArrayList())
    val ambulanceListFlow: StateFlow<MutableList<Ambulance>> = ambulanceList.asStateFlow()

    fun fetchAmbulanceList() {
        viewModelScope.launch {
            try {
                ambulanceList.value = useCase.execute(Unit).toMutableList()
            } catch (th: Throwable) {
                Timber.e(th)
                // StateFlow drops equal values, so an already empty list emits nothing new here.
                ambulanceList.value = ArrayList()
            }
        }
    }

}
