package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FragmentOnlineAppointmentBinding
import dev.quatavel.heal.domain.profile.model.User
import app.ui2.hideGone
import app.ui2.show
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the loading dialog and sets the type-specific views. It then requests the doctor's detail
 * when the nav args carry a doctor id.
 */
internal suspend fun launchViewsByNavArgDoctorIdJob(t: OnlineAppointmentFragment, binding: FragmentOnlineAppointmentBinding) {
    t.loadingDialog.show()

    val binding = OnlineAppointmentFragment.getBinding(t)
    // The appointment type decides which fee and facility views are visible
    when (t.navArgs.type) {
        // REFERRAL fetches as "online" and shows the referral fee views. CONSULTATION fetches as
        // "inperson", shows facilities and hides the fee.
        CreateAppointmentType.REFERRAL -> {
            t.fetchDoctorDetail("online")
            t.binding!!.tvAppType.setText("Online")
            t.binding!!.tvFacilitiesLbl.hideGone()
            t.binding!!.llFacilities.hideGone()
            binding.includeRefer.tvFeeLbl.show()
            binding.includeRefer.tvFeeAmount.show()
            binding.includeRefer.ivFee.show()
        }
        CreateAppointmentType.CONSULTATION -> {
            t.fetchDoctorDetail("inperson")
            t.binding!!.tvFacilitiesLbl.show()
            t.binding!!.llFacilities.show()
            t.binding!!.tvAppType.setText("In-person")
            binding.includeRefer.tvFeeLbl.hideGone()
            binding.includeRefer.tvFeeAmount.hideGone()
            binding.includeRefer.ivFee.hideGone()
        }
        else -> {
            binding.includeRefer.tvFeeLbl.show()
            binding.includeRefer.tvFeeAmount.show()
            binding.includeRefer.ivFee.show()
            t.binding!!.tvFacilitiesLbl.hideGone()
            t.binding!!.llFacilities.hideGone()
            t.binding!!.tvAppType.setText("Online")
        }
    }

    t.doctorId = t.navArgs.doctorId
    // A null id skips the detail request.
    if (t.doctorId != null) {
        t.onlineAppointmentViewModel.getDoctorDetail(t.doctorId!!)
    }

    // collectLatest suspends until the user flow completes, so nothing placed after it runs before
    // then.
    t.commonViewModel.user.collectLatest { user: User -> UserLoadedHandler(t, binding)(user) }
}
