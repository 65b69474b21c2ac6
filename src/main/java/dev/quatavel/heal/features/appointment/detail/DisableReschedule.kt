package dev.quatavel.heal.features.appointment.detail

import com.punhlaing.healapp.R
import app.ui2.hideGone
import x.b_2

/**
 * The disabled tint stays on the background until enableReschedule tints it again.
 */
fun disableReschedule(fragment: AppointmentDetailFragment) {
  fragment.binding.btnReschedule.setEnabled(false)
  fragment.binding.btnReschedule.hideGone()
  fragment.binding.btnReschedule.background.setTint(
      b_2.getColor(fragment.requireContext(), R.color.disabledButtonColor)
  )
}
