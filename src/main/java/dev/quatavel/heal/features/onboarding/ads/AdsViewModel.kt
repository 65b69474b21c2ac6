/*
 * A Hilt-injected view model with no dependencies or state.
 */
package dev.quatavel.heal.features.onboarding.ads

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdsViewModel @Inject constructor(

): ViewModel() {


}
