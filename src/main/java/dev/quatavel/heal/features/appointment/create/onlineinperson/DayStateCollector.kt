package dev.quatavel.heal.features.appointment.create.onlineinperson

import com.punhlaing.healapp.R
import app.binding.FragmentOnlineAppointmentBinding
import app.ui2.hideGone
import app.ui2.show
import kotlinx.coroutines.delay
import timber.log.Timber

internal class DayStateCollector(
    private val fragment: OnlineAppointmentFragment,
    private val binding: FragmentOnlineAppointmentBinding
) {
    suspend fun collect() {
        val it = fragment.onlineAppointmentViewModel.dayFlow
        it.collect { timeSlot ->
            val timeSlot2 = timeSlot ?: return@collect
            val label = if (timeSlot2.isTimeslotOn) {
                fragment.enableTimeSlot()
                "Timeslot"
            } else {
                this@DayStateCollector.fragment.disableTimeSlot()
                "Time Range"
            }
            binding.tvTimeLabel.setText(label)
            val selectedTimeSlotItem = timeSlot2.firstTimeSlot
            // With no first slot, selectedTimeSlot keeps its previous value, and only the text is
            // cleared to show the hint.
            if (selectedTimeSlotItem != null) {
                binding.tvTimeSlot.setText(selectedTimeSlotItem.time)
                this@DayStateCollector.fragment.selectedTimeSlot = selectedTimeSlotItem
            } else {
                binding.tvTimeSlot.setText("")
                binding.tvTimeSlot.setHint(R.string.hint_select)
            }
            this@DayStateCollector.fragment.selectedTimeSlotLabel = timeSlot2.date
            val appointmentDateAdapter = this@DayStateCollector.fragment.appointmentDateAdapter
            appointmentDateAdapter.submitList(ArrayList<Any>(timeSlot2.days))
            Timber.d("InPerson Day = " + timeSlot2.days.size)
            // An empty day list hides both the date list and its label.
            if (timeSlot2.days.isEmpty()) {
                binding.rvAppointmentDate.hideGone()
                binding.tvAppointmentDateLbl.hideGone()
            } else {
                binding.rvAppointmentDate.show()
                binding.tvAppointmentDateLbl.show()
                // Selection happens 500 ms after submitList, and this collector stays suspended
                // for that time.
                delay(500L)
                // First day that is not disabled, or the first day if all are disabled
                val selectedIndex =
                    timeSlot2.days.indexOfFirst { day -> day.disabled.not() }
                        .coerceAtLeast(0)
                // The selection key is the list position as a Long. For example, days [disabled,
                // enabled] selects key 1.
                // Chosen anew (a day already chosen is cleared first), so its slots are asked for the new type or facility.
                this@DayStateCollector.fragment.appointmentDateAdapter.selectionTracker.clearSelection()
                this@DayStateCollector.fragment.appointmentDateAdapter
                    .selectionTracker
                    .select(selectedIndex.toLong())
            }
        }
    }
}
