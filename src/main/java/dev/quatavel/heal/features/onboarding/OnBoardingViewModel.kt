/*
 * Forwards the onboarding screen's terms-acceptance choice to the AcceptTermsAndConditions use
 * case.
 */
package dev.quatavel.heal.features.onboarding

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.quatavel.heal.domain.config.AcceptTermsAndConditions
import kotlinx.coroutines.launch

class OnBoardingViewModel @ViewModelInject constructor(
        val acceptTermsAndConditions: AcceptTermsAndConditions
) : ViewModel() {

    /**
     * Each call launches in viewModelScope, so pending work is cancelled when the view model is
     * cleared.
     */
    fun acceptTermsAndConditions(accepted: Boolean) {
        viewModelScope.launch {
            acceptTermsAndConditions.execute(accepted)
        }
    }
}
