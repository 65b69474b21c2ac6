/*
 * Drives the gift receiver screen: on creation it loads the user's recent receivers once, and
 * findGiftReceiver looks up a single receiver by id. Both publish Loading first, then a result
 * into their own state flow, and errors are mapped to strings.
 */
package dev.quatavel.heal.features.home.belmedex.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ProfileSource
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import app.error2.ErrorMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.result2.Resource
import belmedex.usecase.BelmeDexUseCase

class PackageGiftViewModel(
    private val recentReceiversUseCase: BelmeDexUseCase,
    private val findReceiverUseCase: BelmeDexUseCase,
    private val exception: ErrorMapper,
    data: ProfileSource
) : ViewModel(), ProfileSource by data {

    private val _recentReceiversState = MutableStateFlow<Resource<List<GiftReceiver>>>(Resource.Initial())
    var recentReceiversFlow = _recentReceiversState.asStateFlow()

    private val _receiverState = MutableStateFlow<Resource<GiftReceiver>>(Resource.Initial())
    /**
     * Success and Error pass only if compareAndSet resets the state to Initial, so each result is
     * delivered once and then replaced, and a repeated lookup emits again; Loading, Initial and
     * Empty pass freely.
     */
    var receiverFlow = _receiverState.filter { it !is Resource.Success && it !is Resource.Error || _receiverState.compareAndSet(it, Resource.Initial()) }

    init {
        viewModelScope.launch {
            // Loading carries no data here, whereas the history screen passes an empty list.
            _recentReceiversState.value = Resource.Loading(null)

            try {
                val user = getUser().first()
                val receivers = recentReceiversUseCase.execute(user.patientId) as List<GiftReceiver>
                if (receivers.isNotEmpty()) {
                    _recentReceiversState.value = Resource.Success(receivers)
                } else {
                    _recentReceiversState.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                _recentReceiversState.value = Resource.Error(exception.map(e))
            }
        }
    }

    fun findGiftReceiver(receiverId: String) {
        viewModelScope.launch {
            _receiverState.value = Resource.Loading(null)
            try {
                // The nullable cast lets a missing receiver reach the explicit 404 branch instead
                // of throwing.
                val receiver = findReceiverUseCase.execute(receiverId) as GiftReceiver?
                if (receiver == null) {
                    // No receiver matches the given id
                    _receiverState.value = Resource.Error("404")
                } else {
                    _receiverState.value = Resource.Success(receiver)
                }
            } catch (e: Throwable) {
                _receiverState.value = Resource.Error(exception.map(e))
            }
        }
    }
}
