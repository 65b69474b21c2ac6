/*
 * Turns the reschedule button off by disabling it, hiding it with hideGone and tinting it with the
 * disabled colour. rescheduleDeniedBlock wraps this in a suspend block.
 */
package dev.quatavel.heal.features.appointment.detail

import com.punhlaing.healapp.R
import app.ui2.hideGone
import androidx.core.content.ContextCompat

fun disableReschedule(fragment: AppointmentDetailFragment) {
  fragment.binding.btnReschedule.setEnabled(false)
  fragment.binding.btnReschedule.hideGone()
  // enableReschedule later re-tints this same background with colorPrimary.
  fragment.binding.btnReschedule.background.setTint(
      ContextCompat.getColor(fragment.requireContext(), R.color.disabledButtonColor)
  )
}

/** The main-thread block RescheduleCollector runs when it may not. */
internal fun rescheduleDeniedBlock(fragment: AppointmentDetailFragment): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { disableReschedule(fragment) }
