/*
 * Sets up the online appointment screen from its navigation arguments. It shows the loading
 * dialog, then sets the fee, facility and appointment type views according to the appointment
 * type. Referral and any type other than consultation show the fee views, hide facilities and
 * label the type "Online"; consultation does the reverse and labels it "In-person". Only referral
 * and consultation call fetchDoctorDetail, with "online" or "inperson". The doctor's details are
 * then requested, and the final collectLatest suspends for as long as the user flow keeps
 * emitting.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FragmentOnlineAppointmentBinding
import dev.quatavel.heal.domain.profile.model.User
import app.ui2.hideGone
import app.ui2.show
import kotlinx.coroutines.flow.collectLatest

internal suspend fun launchViewsByNavArgDoctorIdJob(fragment: OnlineAppointmentFragment, binding: FragmentOnlineAppointmentBinding) {
    fragment.loadingDialog.show()

    // This local shadows the binding parameter with the fragment's own binding.
    val binding = OnlineAppointmentFragment.getBinding(fragment)
    // The appointment type decides which fee and facility views are visible
    when (fragment.navArgs.type) {
        CreateAppointmentType.REFERRAL -> {
            fragment.fetchDoctorDetail("online")
            fragment.binding!!.tvAppType.setText("Online")
            fragment.binding!!.tvFacilitiesLbl.hideGone()
            fragment.binding!!.llFacilities.hideGone()
            binding.includeRefer.tvFeeLbl.show()
            binding.includeRefer.tvFeeAmount.show()
            binding.includeRefer.ivFee.show()
        }
        CreateAppointmentType.CONSULTATION -> {
            fragment.fetchDoctorDetail("inperson")
            fragment.binding!!.tvFacilitiesLbl.show()
            fragment.binding!!.llFacilities.show()
            fragment.binding!!.tvAppType.setText("In-person")
            binding.includeRefer.tvFeeLbl.hideGone()
            binding.includeRefer.tvFeeAmount.hideGone()
            binding.includeRefer.ivFee.hideGone()
        }
        else -> {
            binding.includeRefer.tvFeeLbl.show()
            binding.includeRefer.tvFeeAmount.show()
            binding.includeRefer.ivFee.show()
            fragment.binding!!.tvFacilitiesLbl.hideGone()
            fragment.binding!!.llFacilities.hideGone()
            fragment.binding!!.tvAppType.setText("Online")
        }
    }

    fragment.doctorId = fragment.navArgs.doctorId
    if (fragment.doctorId != null) {
        // The doctor details are requested only when navArgs supplied a doctor ID.
        fragment.onlineAppointmentViewModel.getDoctorDetail(fragment.doctorId!!)
    }

    // A new UserLoadedHandler handles each emitted user, and collectLatest cancels an unfinished
    // run when a newer user arrives.
    fragment.commonViewModel.user.collectLatest { user: User -> UserLoadedHandler(fragment, binding)(user) }
}
