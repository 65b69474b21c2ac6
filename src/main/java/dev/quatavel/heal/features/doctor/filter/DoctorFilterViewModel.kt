/*
 * Loads doctor specialities through a use case and publishes the progress as a read-only state
 * flow, while also holding the mutable filter that the fragment reads and edits. getSpecialities
 * first emits Loading, then either Empty or the list, and logs failures through the error mapper.
 * The filter is a plain field, not a flow, so changing it does not notify observers.
 */
package dev.quatavel.heal.features.doctor.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.doctor.usecase.DoctorUseCase
import app.error2.ErrorMapper
import app.result2.LanguageState
import app.model.doctor.DoctorSpeciality2
import kotlinx.coroutines.flow.MutableStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject

@HiltViewModel
class DoctorFilterViewModel @Inject constructor(
    private val useCase: DoctorUseCase,
    private val exceptionToStringMapper: ErrorMapper
) : ViewModel() {
    /**
     * Starts Idle until getSpecialities is called.
     */
    private val specialitiesState = MutableStateFlow<LanguageState<List<DoctorSpeciality2>>>(LanguageState.Idle())
    val specialitiesFlow = specialitiesState.asStateFlow()
    @JvmField var filter = DoctorFilter()

    fun resetFilter() {
        // Creates a new instance instead of clearing the fields, so code still holding the old
        // object keeps its old values.
        filter = DoctorFilter()
    }

    fun getSpecialities() {
        viewModelScope.launch {
            specialitiesState.value = LanguageState.Loading()
            try {
                val items = useCase.execute(Unit) as List<DoctorSpeciality2>
                if (items.isEmpty()) specialitiesState.value = LanguageState.Empty()
                else specialitiesState.value = LanguageState.LanguageList(items)
            } catch (exception: Throwable) {
                specialitiesState.value = LanguageState.Loading()
                // The error only reaches the debug log as a mapped string; it is never written
                // into the state flow.
                timber.log.Timber.d(exceptionToStringMapper.map(exception))
            }
        }
    }

    /**
     * Serializable so it can be stored in a Bundle; every field defaults to null, meaning unset.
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
        /**
         * Comparing with == true treats both null and false as inactive, while specialityKey
         * counts whenever it is present, whatever its Boolean. For example, femaleSelected = false
         * with specialityKey = Pair(5L, false) returns true. speciality, specialityName and
         * packageServiceId are not checked.
         */
        fun hasActiveFilter() =
            maleSelected == true || femaleSelected == true || online == true || inPerson == true || specialityKey != null
    }

}
