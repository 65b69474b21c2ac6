/*
 * Collects the view model's timeslotFlow. For each non-null emission it switches the fragment
 * between timeslot and time range modes, labels the field to match, and preselects the first time.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import com.punhlaing.healapp.R
import app.binding.FragmentOnlineAppointmentBinding
import kotlinx.coroutines.flow.collectIndexed
import timber.log.Timber

internal class TimeslotFlowCollector(
    private val fragment: OnlineAppointmentFragment,
    private val binding: FragmentOnlineAppointmentBinding
) {
    suspend fun collect() {
        val it = fragment.onlineAppointmentViewModel.timeslotFlow
        // The emission index is unused, and null emissions leave the view unchanged.
        it.collectIndexed { _, value ->
            val timeSlot = value ?: return@collectIndexed
            // Timber.tag applies only to the next log call.
            Timber.tag("TDT")
            Timber.d("Time=" + timeSlot.isTimeslotOn + " " + timeSlot.times.size)
            val label = if (timeSlot.isTimeslotOn) {
                fragment.enableTimeSlot()
                "Timeslot"
            } else {
                fragment.disableTimeSlot()
                "Time Range"
            }
            binding.tvTimeLabel.setText(label)
            // When the list is empty, the text is cleared and the hint shown, but selectedTimeSlot
            // and attachmentItems keep their earlier values.
            if (timeSlot.times.isNotEmpty()) {
                fragment.attachmentItems = timeSlot.times.toCollection(ArrayList())
                binding.tvTimeSlot.setText(fragment.attachmentItems.get(0).time)
                fragment.selectedTimeSlot = fragment.attachmentItems.get(0)
            } else {
                binding.tvTimeSlot.setText("")
                binding.tvTimeSlot.setHint(R.string.hint_select)
            }
        }
    }
}
