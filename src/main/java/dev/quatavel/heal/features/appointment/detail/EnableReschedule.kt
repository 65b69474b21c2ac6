package dev.quatavel.heal.features.appointment.detail

import com.punhlaing.healapp.R
import app.ui2.show
import x.b_2

/**
 * Reverses disableReschedule: button enabled, shown and tinted primary.
 */
fun enableReschedule(fragment: AppointmentDetailFragment) {
  fragment.binding.btnReschedule.setEnabled(true)
  fragment.binding.btnReschedule.show()
  fragment.binding.btnReschedule.background.setTint(
      b_2.getColor(fragment.requireContext(), R.color.colorPrimary)
  )
}
