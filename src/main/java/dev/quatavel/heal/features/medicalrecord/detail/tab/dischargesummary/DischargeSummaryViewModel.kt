/*
 * Holds an injected ErrorMapper as a public property for the discharge summary screen and keeps no
 * other state.
 */
package dev.quatavel.heal.features.medicalrecord.detail.tab.dischargesummary

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ErrorMapper
import javax.inject.Inject

@HiltViewModel
class DischargeSummaryViewModel @Inject constructor(
    val exception :ErrorMapper
) : ViewModel() {

}
