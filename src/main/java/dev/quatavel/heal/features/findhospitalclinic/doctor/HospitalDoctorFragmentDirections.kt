package dev.quatavel.heal.features.findhospitalclinic.doctor

import android.os.Bundle
import androidx.navigation.NavDirections
import app.model.doctor.DoctorSearch
import com.punhlaing.healapp.R
import dev.quatavel.heal.features.doctor.filter.DoctorFilterViewModel
import features.doctor.navigation.ActionHospitalDoctorFragmentToAppointmentBookingNavGraph
import features.doctor.navigation.NavigateToDoctorProfileAction
import utils.toAppointmentType

/** The hospital doctor list's actions: its filter, a doctor's profile sheet, and booking with a doctor. */
object HospitalDoctorFragmentDirections {

    /** The filter screen takes the facility; the current filter rides along under "doctorFilter". */
    fun doctorFilterAction(
        facilityId: Long,
        facilityName: String?,
        filter: DoctorFilterViewModel.DoctorFilter
    ): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_hospitalDoctorFragment_to_hospitalDoctorFilterFragment
        override val arguments: Bundle = Bundle().apply {
            putLong("facility_id", facilityId)
            putString("facility_name", facilityName)
            putSerializable("doctorFilter", filter)
        }
    }

    /** The profile sheet of the selected doctor. */
    fun commonSymptomAction(uid: DoctorSearch): NavDirections = NavigateToDoctorProfileAction(uid.id)

    /** Booking with the doctor, in the kinds the doctor takes. */
    fun globalDoctorAction(uid: DoctorSearch): NavDirections =
        ActionHospitalDoctorFragmentToAppointmentBookingNavGraph(uid.id, uid.toAppointmentType())
}
