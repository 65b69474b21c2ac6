package dev.quatavel.heal.features.referral.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import delegate.ProfileDelegate
import app.error2.ErrorMapper
import repository.GeneralRepository
import kotlinx.coroutines.flow.flow
import model.Referee2

class RefereeViewModel(
    generalRepository: GeneralRepository,
    exceptionToStringMapper: ErrorMapper,
    profileDelegate: ProfileDelegate,
) : ViewModel() {

    private val exceptionMapper = exceptionToStringMapper

    var pagingDataFlow = flow<PagingData<Referee2>> { }

    val currentUser = profileDelegate.currentUser

    init {
        // cachedIn ties the cache to viewModelScope, so loaded pages survive configuration changes
        // and are shared by every collector until the ViewModel is cleared.
        pagingDataFlow =
            generalRepository.getReferees().cachedIn(viewModelScope)
    }
}
