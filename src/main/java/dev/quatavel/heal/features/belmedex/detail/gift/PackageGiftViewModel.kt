/*
 * Loads recent gift receivers once when the model is created, and looks up single receivers on
 * request. Each load runs in viewModelScope, sets Loading, then ends in Success, Empty (recent
 * list only) or Error. The two results live in separate Resource states.
 */
package dev.quatavel.heal.features.belmedex.detail.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.belmedex.model.GiftReceiver
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.error2.ErrorMapper
import app.dashboard.ProfileSource
import app.result2.Resource
import belmedex.usecase.BelmeDexUseCase

/**
 * Takes two BelmeDexUseCase instances: the first lists recent receivers by patientId, the
 * second looks up one receiver by key.
 */
class PackageGiftViewModel(
    private val recentReceiversUseCase: BelmeDexUseCase,
    private val findReceiverUseCase: BelmeDexUseCase,
    private val exception: ErrorMapper,
    private val data: ProfileSource
) : ViewModel(), ProfileSource by data {
    private val _recentReceiversState: MutableStateFlow<Resource<List<GiftReceiver>>> = MutableStateFlow(Resource.Initial())
    var recentReceiversFlow = _recentReceiversState.asStateFlow()
    private val _receiverState: MutableStateFlow<Resource<GiftReceiver>> = MutableStateFlow(Resource.Initial())
    /**
     * Initial and Loading pass straight through. A Success or Error passes only if compareAndSet
     * still finds it current and swaps in Initial, so one collector gets each lookup result once.
     * A second collector, or a later one, sees Initial instead.
     */
    var receiverFlow = _receiverState.filter { it !is Resource.Success && it !is Resource.Error || _receiverState.compareAndSet(it, Resource.Initial()) }

    init {
        viewModelScope.launch {
            // Loading carries null here, where the history screen passes an empty list.
            _recentReceiversState.value = Resource.Loading(null)
            try {
                val user = getUser().first()
                // A result that is not a List throws and is mapped to Error.
                val result = recentReceiversUseCase.execute(user.patientId) as List<GiftReceiver>
                if (result.isNotEmpty()) {
                    _recentReceiversState.value = Resource.Success(result)
                } else {
                    _recentReceiversState.value = Resource.Empty()
                }
            } catch (e: Throwable) {
                _recentReceiversState.value = Resource.Error(exception.map(e))
            }
        }
    }

    fun findGiftReceiver(receiverKey: String) {
        viewModelScope.launch {
            _receiverState.value = Resource.Loading(null)

            try {
                // The nullable cast lets a missing receiver come back as null, which becomes the
                // "404" Error. A result of another type throws and goes to the catch below.
                val result = findReceiverUseCase.execute(receiverKey) as GiftReceiver?
                if (result == null) {
                    // No receiver matches the given key
                    _receiverState.value = Resource.Error("404")
                } else {
                    _receiverState.value = Resource.Success(result)
                }
            } catch (e: Throwable) {
                _receiverState.value = Resource.Error(exception.map(e))
            }
        }
    }
}
