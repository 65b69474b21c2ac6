/*
 * Turns the reschedule button back on by enabling it, showing it and tinting it with colorPrimary.
 * rescheduleAllowedBlock wraps this in a suspend block.
 */
package dev.quatavel.heal.features.appointment.detail

import com.punhlaing.healapp.R
import app.ui2.show
import androidx.core.content.ContextCompat

fun enableReschedule(fragment: AppointmentDetailFragment) {
  fragment.binding.btnReschedule.setEnabled(true)
  fragment.binding.btnReschedule.show()
  // This undoes the grey tint that disableReschedule applies to the same background.
  fragment.binding.btnReschedule.background.setTint(
      ContextCompat.getColor(fragment.requireContext(), R.color.colorPrimary)
  )
}

/** The main-thread block RescheduleCollector runs when the appointment may be rescheduled. */
internal fun rescheduleAllowedBlock(fragment: AppointmentDetailFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { enableReschedule(fragment) }
