/*
 * Builds this screen's NavDirections: an inline action that carries the doctor id to the reviews,
 * and a booking action whose appointment type is derived from the doctor's detail.
 */
package dev.quatavel.heal.features.findhospitalclinic.doctor

import android.os.Bundle
import androidx.navigation.NavDirections
import com.punhlaing.healapp.R
import dev.quatavel.heal.domain.doctor.model.DoctorDetail
import dev.quatavel.heal.features.doctor.paging.DoctorAppointmentType
import features.doctor.navigation.ActionHospitalDoctorProfileFragmentToAppointmentBookingNavGraph

/** The hospital doctor profile sheet's actions: the doctor's reviews, and booking with the doctor. */
object HospitalDoctorProfileFragmentDirections {

    /**
     * A fresh Bundle is built for each call, holding only "doctor_id" as a Long.
     */
    fun actionToReviewList(doctorId: Long): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_hospitalDoctorProfileFragment_to_reviewFragment
        override val arguments: Bundle = Bundle().apply { putLong("doctor_id", doctorId) }
    }

    /** The booking kind follows what the detail says the doctor takes. */
    fun actionToBooking(doctorId: Long, detail: DoctorDetail): NavDirections =
        ActionHospitalDoctorProfileFragmentToAppointmentBookingNavGraph(
            doctorId,
            when {
                // Both must be tested first, or a doctor with both booking kinds would match the
                // online-only branch. For example, online true and in-person true give Both; false
                // and true give InPerson; false and false give None.
                detail.onlineBookingAvailable && detail.inPersonBookingAvailable -> DoctorAppointmentType.Both
                detail.onlineBookingAvailable -> DoctorAppointmentType.Online
                detail.inPersonBookingAvailable -> DoctorAppointmentType.InPerson
                else -> DoctorAppointmentType.None
            }
        )
}
