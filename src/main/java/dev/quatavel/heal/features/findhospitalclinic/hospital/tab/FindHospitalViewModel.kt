/*
 * Exposes paged hospital and clinic lists from the repository, each cached in viewModelScope so
 * loaded pages are shared and survive configuration changes.
 */
package dev.quatavel.heal.features.findhospitalclinic.hospital.tab

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.ui.common.BaseViewModel
import hospitaldata.FindHospitalRepository

class FindHospitalViewModel (dependencies: FindHospitalRepository) : BaseViewModel() {

    val hospitalList = dependencies.getHospitalList().cachedIn(viewModelScope)

    val clinicList = dependencies.getClinicList().cachedIn(viewModelScope)
}
