/*
 * Handles a time slot pick. It always records a "continue" booking event first. For a disabled
 * slot it then clears the time field and shows a toast. Otherwise it shows the slot's time and
 * stores the slot as the fragment's selectedTimeSlot.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import events.AppointmentBooking
import appointment.TimeSlot
import app.binding.FragmentOnlineAppointmentBinding
import dev.quatavel.heal.appbase.extensions.showToast

internal class TimeslotSelectedCallback(private val fragment: OnlineAppointmentFragment, private val binding: FragmentOnlineAppointmentBinding) : (Any, Any?) -> Unit {

    override fun invoke(position: Any, item: Any?) {
        val position = position as Int
        val item = item as TimeSlot

        fragment.onlineAppointmentViewModel.trackAppointmentBooking(AppointmentBooking(status = "continue"))
        if (item.disable) {
            // Only the field is cleared, so a previously stored selectedTimeSlot is left
            // unchanged.
            binding.etSelectTimeslot.setText("")
            fragment.requireContext().showToast("This timeslot is disabled!")
        } else {
            OnlineAppointmentFragment.getBinding(fragment).etSelectTimeslot.setText(item.time)
            fragment.selectedTimeSlot = item
        }
    }
}
