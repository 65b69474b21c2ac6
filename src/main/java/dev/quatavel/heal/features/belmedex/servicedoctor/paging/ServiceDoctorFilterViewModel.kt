/*
 * Loads the speciality list into a state flow and keeps the user's mutable doctor filter. The
 * fragment calls getSpecialities() and then observes specialitiesFlow.
 */
package dev.quatavel.heal.features.belmedex.servicedoctor.paging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error2.ErrorMapper
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.result2.LanguageState
import app.doctor.usecase.DoctorUseCase

@HiltViewModel
class ServiceDoctorFilterViewModel @Inject constructor(
    private val specialityUseCase: DoctorUseCase, private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {

    /**
     * Holds Idle until the first load is launched.
     */
    private val specialitiesState = MutableStateFlow<LanguageState<List<Any>>>(LanguageState.Idle())
    val specialitiesFlow = specialitiesState.asStateFlow()

    /**
     * Returns the launched Job. Each call restarts the sequence: first Loading, then Empty or
     * LanguageList.
     */
    fun getSpecialities() = viewModelScope.launch {
        specialitiesState.value = LanguageState.Loading()
        try {
            // Unchecked cast: a non-list result throws here and is handled by the catch block.
            val items = specialityUseCase.execute(Unit) as List<Any>
            if (items.isEmpty()) {
                specialitiesState.value = LanguageState.Empty()
            } else {
                specialitiesState.value = LanguageState.LanguageList(items)
            }
        } catch (e: Throwable) {
            specialitiesState.value = LanguageState.Loading()
            Timber.e(exceptionToStringMapper.map(e))
        }
    }

    /**
     * A plain mutable field, so UI code changes it in place without going through a flow.
     */
    @JvmField var filter = DoctorFilter()

    /**
     * Serializable so it can be stored in a Bundle. Null and false both mean a criterion is unset.
     */
    data class DoctorFilter(
        @JvmField var maleSelected: Boolean? = null,
        @JvmField var femaleSelected: Boolean? = null,
        @JvmField var online: Boolean? = null,
        @JvmField var inPerson: Boolean? = null,
        @JvmField var speciality: String? = null,
        @JvmField var specialityName: String? = null,
        @JvmField var specialityKey: Pair<Long, Boolean>? = null,
        var packageServiceId: Long? = null,
    ) : Serializable {
        // Counts each boolean only when it is true, and counts specialityKey whenever it is
        // non-null, even as (id, false). The fields speciality, specialityName and
        // packageServiceId are ignored, so a filter with only speciality set returns false.
        fun hasActiveFilter(): Boolean {
            return maleSelected == true || femaleSelected == true || online == true || inPerson == true || specialityKey != null
        }
    }
}
