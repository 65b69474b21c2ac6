/*
 * Shows each label that the view model's labelFlow emits in the selected time slot view, for as
 * long as collect runs.
 */
package dev.quatavel.heal.features.appointment.create.onlineinperson

import app.binding.FragmentOnlineAppointmentBinding

internal class SelectedLabelCollector(
    private val fragment: OnlineAppointmentFragment,
    private val binding: FragmentOnlineAppointmentBinding
) {
    suspend fun collect() {
        val it = fragment.onlineAppointmentViewModel.labelFlow
        it.collect { label ->
            binding.tvSelectedTimeSlot.setText(label)
        }
    }
}
